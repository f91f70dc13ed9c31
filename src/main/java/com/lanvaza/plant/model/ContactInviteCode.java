package com.lanvaza.plant.model;

/**
 * An invite code for becoming contacts, signed by the server; inviterInfo counts what the inviter
 * already has.
 */
public class ContactInviteCode {
    private String inviteCode;
    private String sign;
    private InviterInfo inviterInfo;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getSign() {
        return sign;
    }

    public InviterInfo getInviterInfo() {
        return inviterInfo;
    }

    public static class InviterInfo {
        private int plangroup;
        private int plan;
        private int contacts;

        public int getPlangroup() {
            return plangroup;
        }

        public int getPlan() {
            return plan;
        }

        public int getContacts() {
            return contacts;
        }
    }
}
