/*
 * Carries a newly created plan, set once at construction and read back.
 */
package com.lanvaza.plant.snapper.event;

import com.lanvaza.plant.model.Plan;

public class NewPlanEvent {

  private Plan plan;

  public NewPlanEvent(Plan plan) {
    this.plan = plan;
  }

  public Plan getPlan() {
    return plan;
  }
}
