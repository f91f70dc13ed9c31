package com.lanvaza.plant.model.request;

public class UpdatePlanTitleReq {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
