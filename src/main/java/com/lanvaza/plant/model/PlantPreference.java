/*
 * Holds a user's preference record: an id, a set of notification switches and a list of strings
 * for plan group order. The data is plain fields with getters and setters, with no checks or
 * defaults beyond Java's.
 */
package com.lanvaza.plant.model;

import java.util.List;

public class PlantPreference {
    private String _id;
    /**
     * The field is named notification while its accessors say PlantNotification. Field-based
     * serializers see the first name and bean-based ones the second.
     */
    private PlantNotification notification;
    /**
     * getPlanGroupSequence returns the stored list itself, so changing it changes this object. It
     * is null until set.
     */
    private List<String> planGroupSequence;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public PlantNotification getPlantNotification() {
        return notification;
    }

    public void setPlantNotification(PlantNotification plantNotification) {
        this.notification = plantNotification;
    }

    public List<String> getPlanGroupSequence() {
        return planGroupSequence;
    }

    public void setPlanGroupSequence(List<String> planGroupSequence) {
        this.planGroupSequence = planGroupSequence;
    }

    /**
     * Five on/off notification switches, each false until set. Several share names with
     * MessageActionType constants, but no code here links the two.
     */
    public static class PlantNotification {

        private boolean inviteToContacts;
        private boolean inviteToPlanGroup;
        private boolean acceptAnInvitationToContacts;
        private boolean acceptAnInvitationToPlanGroup;
        private boolean addUsersToPlan;

        public boolean isInviteToContacts() {
            return inviteToContacts;
        }

        public void setInviteToContacts(boolean inviteToContacts) {
            this.inviteToContacts = inviteToContacts;
        }

        public boolean isInviteToPlanGroup() {
            return inviteToPlanGroup;
        }

        public void setInviteToPlanGroup(boolean inviteToPlanGroup) {
            this.inviteToPlanGroup = inviteToPlanGroup;
        }

        public boolean isAcceptAnInvitationToContacts() {
            return acceptAnInvitationToContacts;
        }

        public void setAcceptAnInvitationToContacts(boolean acceptAnInvitationToContacts) {
            this.acceptAnInvitationToContacts = acceptAnInvitationToContacts;
        }

        public boolean isAcceptAnInvitationToPlanGroup() {
            return acceptAnInvitationToPlanGroup;
        }

        public void setAcceptAnInvitationToPlanGroup(boolean acceptAnInvitationToPlanGroup) {
            this.acceptAnInvitationToPlanGroup = acceptAnInvitationToPlanGroup;
        }

        public boolean isAddUsersToPlan() {
            return addUsersToPlan;
        }

        public void setAddUsersToPlan(boolean addUsersToPlan) {
            this.addUsersToPlan = addUsersToPlan;
        }
    }
}
