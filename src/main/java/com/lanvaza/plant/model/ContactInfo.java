/*
 * Extends Contact with a flag marking whether the contact is a friend.
 */
package com.lanvaza.plant.model;

public class ContactInfo extends Contact {

    private boolean isFriend;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}
