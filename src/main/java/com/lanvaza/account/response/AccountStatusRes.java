/*
 * Read-only account flags that Gson parses from a status reply. There are no setters, so the
 * values come only from deserialization. Every flag is a primitive boolean, so a key missing from
 * the JSON reads as false, and "not reported" cannot be told apart from an explicit false.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;

public class AccountStatusRes {
    @SerializedName("emailRegistered")
    private boolean emailRegistered;
    @SerializedName("phoneRegistered")
    private boolean phoneRegistered;
    @SerializedName("emailActivated")
    private boolean emailActivated;
    @SerializedName("activated")
    private boolean activated;
    /**
     * The JSON key keeps the "is" prefix, and the getter isInvited() simply returns this field.
     */
    @SerializedName("isInvited")
    private boolean isInvited;
    @SerializedName("isBlock")
    private boolean isBlock;

    public boolean isEmailRegistered() {
        return emailRegistered;
    }

    public boolean isPhoneRegistered() {
        return phoneRegistered;
    }

    public boolean isEmailActivated() {
        return emailActivated;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public boolean isBlock() {
        return isBlock;
    }
}
