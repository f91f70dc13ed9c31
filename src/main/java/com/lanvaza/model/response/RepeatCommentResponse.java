/*
 * Pairs two event references returned together. Each NewEvent holds only an id.
 */
package com.lanvaza.model.response;

import com.google.gson.annotations.SerializedName;

public class RepeatCommentResponse {
    /**
     * Maps the JSON key "new" to newEvent, because new is a Java keyword and cannot be a field
     * name.
     */
    @SerializedName(value = "new")
    private NewEvent newEvent;
    private NewEvent repeat;

    public NewEvent getNewEvent() {
        return newEvent;
    }

    public void setNewEvent(NewEvent newEvent) {
        this.newEvent = newEvent;
    }

    public NewEvent getRepeat() {
        return repeat;
    }

    public void setRepeat(NewEvent repeat) {
        this.repeat = repeat;
    }

    /**
     * Declared static, so it can be constructed without a RepeatCommentResponse instance.
     */
    public static class NewEvent {
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
