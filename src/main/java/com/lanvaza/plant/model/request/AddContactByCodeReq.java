/*
 * Request body pairing an invite code with a sign value; both are set only in the constructor and
 * readable afterwards through getters.
 */
package com.lanvaza.plant.model.request;

public class AddContactByCodeReq {
    private String inviteCode;
    private String sign;

    public AddContactByCodeReq(String inviteCode, String sign) {
        this.inviteCode = inviteCode;
        this.sign = sign;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getSign() {
        return sign;
    }
}
