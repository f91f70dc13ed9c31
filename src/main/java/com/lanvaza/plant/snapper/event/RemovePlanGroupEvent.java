/*
 * Carries the id of a removed plan group, fixed at construction.
 */
package com.lanvaza.plant.snapper.event;

public class RemovePlanGroupEvent {

  private String planGroupId;

  public RemovePlanGroupEvent(String planGroupId) {
    this.planGroupId = planGroupId;
  }

  public String getPlanGroupId() {
    return planGroupId;
  }
}
