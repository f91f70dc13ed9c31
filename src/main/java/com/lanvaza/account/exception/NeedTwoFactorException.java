/*
 * Unchecked exception that carries the token returned when a login needs two-factor verification.
 */
package com.lanvaza.account.exception;

public class NeedTwoFactorException extends RuntimeException {

    private String mToken;

    public NeedTwoFactorException(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
