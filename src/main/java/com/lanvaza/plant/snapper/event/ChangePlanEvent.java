/*
 * Carries one plan change: the plan, its id, and which field changed as one of the TYPE_CHANGE_
 * codes, all three fixed at construction and only read back.
 */
package com.lanvaza.plant.snapper.event;

import com.lanvaza.plant.model.Plan;

public class ChangePlanEvent {

  /**
   * Codes run 0 to 6; 0 to 2 also appear in ChangePlanGroupEvent with other meanings, so a code is
   * read against its own event class.
   */
  public static final int TYPE_CHANGE_DUE_DATE = 0;
  public static final int TYPE_CHANGE_TITLE = 1;
  public static final int TYPE_CHANGE_REMIND = 2;
  public static final int TYPE_CHANGE_NOTE = 3;
  public static final int TYPE_CHANGE_PARTICIPANTS = 4;
  public static final int TYPE_CHANGE_IS_DONE = 5;
  public static final int TYPE_CHANGE_POS = 6;

  private Plan plan;
  private String planId;
  private int changePlanType;

  public ChangePlanEvent(Plan plan, String planId, int changePlanType) {
    this.plan = plan;
    this.planId = planId;
    this.changePlanType = changePlanType;
  }

  public int getChangePlanType() {
    return changePlanType;
  }

  public String getPlanId() {
    return planId;
  }

  public Plan getPlan() {
    return plan;
  }
}
