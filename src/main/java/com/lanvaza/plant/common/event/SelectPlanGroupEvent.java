/*
 * Value object carrying a plan group id that is set only by the constructor, with no setter.
 */
package com.lanvaza.plant.common.event;

public class SelectPlanGroupEvent {
    private String planGroupId;

    public SelectPlanGroupEvent(String planGroupId) {
        this.planGroupId = planGroupId;
    }

    public String getPlanGroupId() {
        return planGroupId;
    }
}
