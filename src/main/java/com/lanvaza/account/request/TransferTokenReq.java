/*
 * Pairs a client_id with a code. Unlike the BaseJwtReq subclasses, it takes client_id straight
 * from the caller and adds no signed token.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

public class TransferTokenReq {
    @SerializedName("client_id")
    private final String client_id;
    @SerializedName("code")
    protected final String code;

    public TransferTokenReq(String client_id, String code) {
        this.client_id = client_id;
        this.code = code;
    }
}
