/*
 * Value object carrying a contact id, which is set only through the constructor.
 */
package com.lanvaza.plant.common.event;

public class AcceptContactInvitationEvent {
    private String contactId;

    public AcceptContactInvitationEvent(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }
}
