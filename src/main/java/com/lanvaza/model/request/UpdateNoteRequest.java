/*
 * Carries one note string, set only by the constructor.
 */
package com.lanvaza.model.request;

public class UpdateNoteRequest {
    private String note;

    public UpdateNoteRequest(String note) {
        this.note = note;
    }
}
