/*
 * Carries a newly created plan group, set once at construction and only read back afterwards.
 */
package com.lanvaza.plant.snapper.event;

import com.lanvaza.plant.model.PlanGroup;

public class NewPlanGroupEvent {

  private PlanGroup planGroup;

  public NewPlanGroupEvent(PlanGroup planGroup) {
    this.planGroup = planGroup;
  }

  public PlanGroup getPlanGroup() {
    return planGroup;
  }
}
