/*
 * Holds a registration-state result: whether a user is registered, whether they are in contacts,
 * and the associated PlantUser, all exposed through plain getters and setters with no logic
 * linking them.
 */
package com.lanvaza.plant.model.reponse;

import com.lanvaza.plant.model.PlantUser;

public class RegisterStateResponse {
    private boolean isRegistered;
    private boolean isInContacts;
    private PlantUser user;

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public boolean isInContacts() {
        return isInContacts;
    }

    public void setInContacts(boolean inContacts) {
        isInContacts = inContacts;
    }

    public PlantUser getUser() {
        return user;
    }

    public void setUser(PlantUser user) {
        this.user = user;
    }
}
