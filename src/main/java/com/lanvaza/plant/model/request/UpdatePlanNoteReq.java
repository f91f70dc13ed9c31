/*
 * Carries one plan note's text, which stays null until setNote is called.
 */
package com.lanvaza.plant.model.request;

public class UpdatePlanNoteReq {
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
