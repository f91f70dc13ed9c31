/*
 * Answers plan-group permission questions for one user id. The id is fixed at construction, and
 * setPlanGroup must be called before asking. Every check returns false while the group, its
 * participant list or a non-blank id is missing. Updating and inviting need membership, deleting
 * needs the creator, and leaving needs membership without being the creator.
 */
package com.lanvaza.plant.common.permission;

import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.utils.StringUtil;

public class PlanGroupPermission {
    protected String userId;
    protected PlanGroup planGroup;

    public PlanGroupPermission(String userId) {
        this.userId = userId;
    }

    public void setPlanGroup(PlanGroup planGroup) {
        this.planGroup = planGroup;
    }

    public boolean canPlanGroupUpdate() {
        return isPlanGroupParticipants();
    }

    public boolean canPlanGroupLeave() {
        return isPlanGroupParticipants() && !isPlanGroupCreator();
    }

    public boolean canPlanGroupInvite() {
        return isPlanGroupParticipants();
    }

    public boolean canPlanGroupDel() {
        return isPlanGroupCreator();
    }

    public boolean canPlanGroupParticipantsDel(PlantUser user) {
        // Only the creator may remove participants, and never themselves. The given user's id is
        // compared with equals, so it must not be null.
        return isPlanGroupCreator() && user != null && !user.get_id().equals(userId);
    }

    public boolean isPlanGroupCreator() {
        return checkPrecondition() && userId.equals(planGroup.get_creatorId());
    }

    public boolean isPlanGroupParticipants() {
        return checkPrecondition() && planGroup.getParticipants().contains(userId);
    }

    protected boolean checkPrecondition() {
        return planGroup != null && StringUtil.isNotBlank(userId) && planGroup.getParticipants() != null;
    }
}
