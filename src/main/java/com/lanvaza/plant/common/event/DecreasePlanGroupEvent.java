/*
 * Value object carrying an invitation id, assigned only in the constructor, with no setter.
 */
package com.lanvaza.plant.common.event;

public class DecreasePlanGroupEvent {
    private String invitationId;

    public DecreasePlanGroupEvent(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationId() {
        return invitationId;
    }
}
