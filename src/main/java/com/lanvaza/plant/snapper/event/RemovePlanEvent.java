/*
 * Carries the id of a removed plan, set at construction.
 */
package com.lanvaza.plant.snapper.event;

public class RemovePlanEvent {

  private String planId;

  public RemovePlanEvent(String planId) {
    this.planId = planId;
  }

  public String getPlanId() {
    return planId;
  }
}
