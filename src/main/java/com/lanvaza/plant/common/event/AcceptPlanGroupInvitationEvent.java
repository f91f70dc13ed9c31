/*
 * Value object carrying an invitation id and a plan group id. Both are set only by the
 * constructor, and no setters exist.
 */
package com.lanvaza.plant.common.event;

public class AcceptPlanGroupInvitationEvent {
    private String mInvitationId;
    private String mPlanGroupId;

    public AcceptPlanGroupInvitationEvent(String invitationId, String planGroupId) {
        this.mInvitationId = invitationId;
        this.mPlanGroupId = planGroupId;
    }

    public String getInvitationId() {
        return mInvitationId;
    }

    public String getPlanGroupId() {
        return mPlanGroupId;
    }
}
