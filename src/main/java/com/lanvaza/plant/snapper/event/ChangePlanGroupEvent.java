/*
 * Carries one plan group change: the group, its id, and which field changed as one of the
 * TYPE_CHANGE_ codes, all fixed at construction.
 */
package com.lanvaza.plant.snapper.event;

import com.lanvaza.plant.model.PlanGroup;

public class ChangePlanGroupEvent {

  /**
   * Codes 0 to 2; the same numbers name other fields in ChangePlanEvent.
   */
  public static final int TYPE_CHANGE_TITLE = 0;
  public static final int TYPE_CHANGE_LOGO = 1;
  public static final int TYPE_CHANGE_PARTICIPANTS = 2;

  private PlanGroup planGroup;
  private String planGroupId;
  private int changePlanGroupType;

  public ChangePlanGroupEvent(PlanGroup planGroup, String planGroupId, int changePlanGroupType) {
    this.planGroup = planGroup;
    this.planGroupId = planGroupId;
    this.changePlanGroupType = changePlanGroupType;
  }

  public String getPlanGroupId() {
    return planGroupId;
  }

  public PlanGroup getPlanGroup() {
    return planGroup;
  }

  public int getChangePlanGroupType() {
    return changePlanGroupType;
  }
}
