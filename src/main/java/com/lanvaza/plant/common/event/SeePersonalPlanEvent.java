/*
 * Value object holding a Contact reference, assigned only in the constructor and exposed through
 * getContact.
 */
package com.lanvaza.plant.common.event;

import com.lanvaza.plant.model.Contact;

public class SeePersonalPlanEvent {
    private Contact mContact;

    public SeePersonalPlanEvent(Contact contact) {
        this.mContact = contact;
    }

    public Contact getContact() {
        return mContact;
    }

}
