/*
 * Holds only the done flag. With no getter, setDone is its only access.
 */
package com.lanvaza.plant.model.request;

public class UpdatePlanIsDoneReq {
    private boolean isDone;

    public void setDone(boolean done) {
        isDone = done;
    }
}
