/*
 * Value object carrying a contact id that is assigned only in the constructor.
 */
package com.lanvaza.plant.common.event;

public class RemoveContactEvent {
    private String contactId;

    public RemoveContactEvent(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }
}
