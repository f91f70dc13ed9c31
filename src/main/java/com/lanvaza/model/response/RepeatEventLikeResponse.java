/*
 * Holds the same new/repeat pair of event references plus a LikeData. NewEvent and LikeData are
 * written unqualified with no import, so they resolve to top-level types in this package.
 */
package com.lanvaza.model.response;

import com.google.gson.annotations.SerializedName;

public class RepeatEventLikeResponse {
    /**
     * Maps the JSON key "new", which as a Java keyword cannot be a field name.
     */
    @SerializedName(value = "new")
    private NewEvent newEvent;
    private NewEvent repeat;
    private LikeData like;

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

    public LikeData getLike() {
        return like;
    }

    public void setLike(LikeData like) {
        this.like = like;
    }
}
