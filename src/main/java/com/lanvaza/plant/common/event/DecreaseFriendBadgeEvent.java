/*
 * Value object carrying an int badgeCount, assigned only by the constructor and passed as given.
 */
package com.lanvaza.plant.common.event;

public class DecreaseFriendBadgeEvent {
    private int badgeCount;

    public DecreaseFriendBadgeEvent(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
