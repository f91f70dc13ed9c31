/*
 * Adds checks for one plan, set through setPlan, to the inherited group checks. Creating or
 * updating a plan and its participants needs only group membership. Leaving needs plan membership.
 * Deleting needs the plan's creator or the group's creator. Plan checks stay false until both
 * group and plan are set, each with a participant list.
 */
package com.lanvaza.plant.common.permission;

import com.lanvaza.plant.model.Plan;

public class PlanPermission extends PlanGroupPermission {
    private Plan plan;

    public PlanPermission(String userId) {
        super(userId);
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public boolean canPlanCreate() {
        return isPlanGroupParticipants();
    }

    public boolean canPlanUpdate() {
        return isPlanGroupParticipants();
    }

    public boolean canPlanUpdateParticipants() {
        return isPlanGroupParticipants();
    }

    public boolean canPlanLeave() {
        return checkPlanPrecondition() && isPlanParticipants();
    }

    public boolean canPlanDel() {
        return checkPlanPrecondition() && (isPlanCreator(userId) || isPlanGroupCreator());
    }

    /**
     * The parameter shadows the userId field, and canPlanDel passes the field.
     */
    public boolean isPlanCreator(String userId) {
        return checkPlanPrecondition() && plan.get_creatorId().equals(userId);
    }

    public boolean isPlanParticipants() {
        return checkPlanPrecondition() && plan.getParticipants().contains(userId);
    }

    private boolean checkPlanPrecondition() {
        // Only the plan checks need a plan with a participant list; the inherited group checks
        // keep the group precondition alone.
        return checkPrecondition() && plan != null && plan.getParticipants() != null;
    }
}
