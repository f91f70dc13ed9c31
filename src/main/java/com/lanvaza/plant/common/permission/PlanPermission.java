package com.lanvaza.plant.common.permission;

import com.lanvaza.plant.model.Plan;

/**
 * Plan checks layered on the group checks. Creating and updating need only group membership.
 * Leaving and deleting are decided against the plan itself.
 */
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
        return checkPrecondition() && isPlanParticipants();
    }

    public boolean canPlanDel() {
        // Either the plan's creator or the group's creator may delete it.
        return checkPrecondition() && (isPlanCreator(userId) || isPlanGroupCreator());
    }

    public boolean isPlanCreator(String userId) {
        return checkPrecondition() && plan.get_creatorId().equals(userId);
    }

    public boolean isPlanParticipants() {
        return checkPrecondition() && plan.getParticipants().contains(userId);
    }

    @Override
    protected boolean checkPrecondition() {
        // This override also applies inside the inherited isPlanGroupCreator and
        // isPlanGroupParticipants. On this class, even canPlanCreate is false until a plan with a
        // participant list is set.
        return super.checkPrecondition() && plan != null && plan.getParticipants() != null;
    }
}
