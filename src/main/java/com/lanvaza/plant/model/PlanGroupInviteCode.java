package com.lanvaza.plant.model;

/**
 * An invite code for joining a plan group, signed by the server.
 */
public class PlanGroupInviteCode {
    private String inviteCode;
    private String sign;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getSign() {
        return sign;
    }
}
