/*
 * Value object holding a PlanGroup reference as passed to the constructor, with no setter.
 */
package com.lanvaza.plant.common.event;

import com.lanvaza.plant.model.PlanGroup;

public class JoinPlanGroupEvent {
    private PlanGroup planGroup;

    public JoinPlanGroupEvent(PlanGroup planGroup) {
        this.planGroup = planGroup;
    }

    public PlanGroup getPlanGroup() {
        return planGroup;
    }
}
