/*
 * Value object carrying a plan id; the constructor is the only place it is assigned.
 */
package com.lanvaza.plant.common.event;

public class ClearMeMessageEvent {
    private String planId;

    public ClearMeMessageEvent(String planId) {
        this.planId = planId;
    }

    public String getPlanId() {
        return planId;
    }
}
