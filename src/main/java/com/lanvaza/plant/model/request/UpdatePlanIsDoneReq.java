package com.lanvaza.plant.model.request;

public class UpdatePlanIsDoneReq {
    private boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
