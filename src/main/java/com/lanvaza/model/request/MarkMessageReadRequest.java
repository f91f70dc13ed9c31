/*
 * Pairs an isRead flag with an unreadActivitiesCount integer, both fixed by the constructor, with
 * no accessors.
 */
package com.lanvaza.model.request;

public class MarkMessageReadRequest {
    private boolean isRead;
    private int unreadActivitiesCount;

    public MarkMessageReadRequest(boolean isRead, int unreadActivitiesCount) {
        this.isRead = isRead;
        this.unreadActivitiesCount = unreadActivitiesCount;
    }
}
