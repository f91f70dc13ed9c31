/*
 * Value object carrying an int badgeCount that is set once through the constructor.
 */
package com.lanvaza.plant.common.event;

public class DecreaseMeBadgeEvent {
    private int badgeCount;

    public DecreaseMeBadgeEvent(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
