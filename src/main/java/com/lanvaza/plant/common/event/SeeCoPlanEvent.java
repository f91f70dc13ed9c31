/*
 * Value object holding a Contact reference that is set once through the constructor.
 */
package com.lanvaza.plant.common.event;

import com.lanvaza.plant.model.Contact;

public class SeeCoPlanEvent {
    private Contact mContact;

    public SeeCoPlanEvent(Contact contact) {
        this.mContact = contact;
    }

    public Contact getContact() {
        return mContact;
    }
}
