/*
 * Value object carrying a note string that is set only by the constructor.
 */
package com.lanvaza.plant.common.event;

public class UpdatePlanNoteEvent {
    private String note;

    public UpdatePlanNoteEvent(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
