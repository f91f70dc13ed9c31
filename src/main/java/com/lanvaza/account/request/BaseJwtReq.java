/*
 * Shared base for most request bodies here. Its constructor serializes the app key as client_id,
 * and as "token" an HS256 JWT whose only claim is that key, so subclasses just add their own
 * fields.
 */
package com.lanvaza.account.request;

import com.google.gson.annotations.SerializedName;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

public class BaseJwtReq {
    @SerializedName("client_id")
    private final String client_id;
    @SerializedName("token")
    protected final String token;

    /**
     * Package-private, so only classes in this package can call it. appSecret must be non-null, or
     * getBytes throws a NullPointerException before any token exists.
     */
    BaseJwtReq(String appKey, String appSecret) {
        this.client_id = appKey;
        // JWT carrying the client id, signed with the app secret
        this.token = Jwts.builder().claim("client_id", appKey).signWith(SignatureAlgorithm.HS256, appSecret.getBytes()).compact();
    }
}
