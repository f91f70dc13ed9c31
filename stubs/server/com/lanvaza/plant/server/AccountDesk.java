/*
 * Part of the backend stand-in (see BackendStandIn), not the real account server: the account API
 * under /account/ that the app's sign-in calls reach (account/client/AccountApi). Requests must
 * carry the configured client id and a JWT signed with the configured client secret. Codes that
 * an SMS or an authenticator would deliver are printed on the console.
 */
package com.lanvaza.plant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvaza.plant.server.Store.User;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import static com.lanvaza.plant.server.ApiCall.fail;

final class AccountDesk {
    /**
     * The app decides by this word in the verify token's payload whether WeChat sign-in waits for
     * the authenticator code (WXEntryActivity.checkIsTwoFactor).
     */
    private static final String TWO_FACTOR = "two-factor login";
    private static final String SIGN_UP = "signup";
    private static final String WECHAT = "wechat:";

    private final Store mStore;
    private final String mClientId;
    private final byte[] mClientSecret;
    /**
     * Signs the verify and two-factor tokens this server hands out.
     */
    private final byte[] mKey = Store.hex(32).getBytes();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    /**
     * Pending authenticator codes by user id.
     */
    private final Map<String, String> mAuthCodes = new HashMap<>();

    AccountDesk(Store store, String clientId, String clientSecret) {
        mStore = store;
        mClientId = clientId;
        mClientSecret = clientSecret.getBytes();
    }

    JsonElement handle(ApiCall c) {
        if (c.is("GET", "vcode/verify")) {
            String phone = c.query("phone");
            if (phone == null || !mSmsCodes.containsKey(phone) || !mSmsCodes.get(phone).equals(c.query("verify"))) {
                throw fail(400, "InvalidVerifyCode", "The verification code is wrong");
            }
            return object("verify", sign(Jwts.claims().setSubject(phone), "vcode"));
        }
        checkClient(c);
        if (c.is("POST", "vcode/send")) {
            String phone = c.required("phone");
            mSmsCodes.put(phone, Store.digits(6));
            System.out.println("[stand-in] SMS to " + phone + ": your code is " + mSmsCodes.get(phone));
            return PlantDesk.NONE;
        }
        if (c.is("POST", "login/vcode")) {
            String phone = c.required("phone");
            if (!phone.equals(read(c.str("verify"), "vcode").getSubject())) {
                throw fail(400, "InvalidVerify", "The verify token is for another phone");
            }
            User user = account(phone);
            return signIn(user != null ? user : addAccount(phone, null, false));
        }
        if (c.is("POST", "login/email")) {
            return signIn(password(c.required("email"), c.str("password")));
        }
        if (c.is("POST", "v2/login/phone")) {
            return signIn(password(c.required("phone"), c.str("password")));
        }
        if (c.is("POST", "login/two-factor")) {
            User user = mStore.users.get(read(c.str("verify"), TWO_FACTOR).getSubject());
            String code = user == null ? null : mAuthCodes.get(user._id);
            if (code == null || !code.equals(c.str("authcode"))) {
                throw fail(400, "InvalidAuthCode", "The authenticator code is wrong");
            }
            mAuthCodes.remove(user._id);
            return tokens(user);
        }
        if (c.is("POST", "third/wechat")) {
            String openId = c.required("code").split(":")[0];
            User user = account(WECHAT + openId);
            if (user == null) {
                Claims claims = Jwts.claims();
                claims.put("openid", openId);
                return object("verify", sign(claims, SIGN_UP));
            }
            return user.twoFactor ? object("verify", twoFactorToken(user)) : tokens(user);
        }
        if (c.is("POST", "signup/auto")) {
            String openId = read(c.str("verify"), SIGN_UP).get("openid", String.class);
            User user = account(WECHAT + openId);
            return tokens(user != null ? user : addAccount(WECHAT + openId, null, false));
        }
        throw fail(404, "NotFound", "No such account endpoint");
    }

    /**
     * Makes an account, "wechat:<openid>", an email (with "@") or a phone number, or changes the
     * password and two-factor setting of an existing one.
     */
    User addAccount(String account, String password, boolean twoFactor) {
        User user = account(account);
        if (user == null && account.startsWith(WECHAT)) {
            user = mStore.newUser("WeChat " + account.substring(WECHAT.length()).replaceAll("(.{4}).*", "$1"));
            user.openId = account.substring(WECHAT.length());
        } else if (user == null) {
            boolean email = account.contains("@");
            user = mStore.newUser(email ? account.substring(0, account.indexOf('@'))
                    : "User " + account.substring(Math.max(0, account.length() - 4)));
            user.account = account;
            if (email) {
                user.email = account;
            } else {
                user.phone = account;
            }
        }
        user.password = password;
        user.twoFactor = twoFactor;
        return user;
    }

    String lastVerificationCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /**
     * The code the authenticator of an account shows.
     */
    String authenticatorCode(String account) {
        User user = account(account);
        return user == null ? null : mAuthCodes.get(user._id);
    }

    private void checkClient(ApiCall c) {
        try {
            Object clientId = Jwts.parser().setSigningKey(mClientSecret).parseClaimsJws(c.str("token"))
                    .getBody().get("client_id");
            if (mClientId.equals(clientId) && mClientId.equals(c.str("client_id"))) {
                return;
            }
        } catch (JwtException | IllegalArgumentException e) {
            // answered below
        }
        throw fail(401, "InvalidClient", "The client id or its signature is wrong");
    }

    private User account(String account) {
        for (User user : mStore.users.values()) {
            if (account.equalsIgnoreCase(user.account) || account.equals(WECHAT + user.openId)) {
                return user;
            }
        }
        return null;
    }

    private User password(String account, String password) {
        User user = account(account);
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw fail(400, "InvalidPassword", "The account or the password is wrong");
        }
        return user;
    }

    private JsonObject signIn(User user) {
        return user.twoFactor ? object("token", twoFactorToken(user)) : tokens(user);
    }

    private String twoFactorToken(User user) {
        mAuthCodes.put(user._id, Store.digits(6));
        System.out.println("[stand-in] authenticator of " + (user.account != null ? user.account : WECHAT + user.openId)
                + ": " + mAuthCodes.get(user._id));
        return sign(Jwts.claims().setSubject(user._id), TWO_FACTOR);
    }

    private JsonObject tokens(User user) {
        String accessToken = Store.hex(16);
        mStore.tokens.put(accessToken, user._id);
        JsonObject json = object("access_token", accessToken);
        json.addProperty("refresh_token", Store.hex(16));
        json.add("user", mStore.simple(user._id));
        return json;
    }

    private String sign(Claims claims, String scope) {
        claims.put("scope", scope);
        return Jwts.builder().setClaims(claims).setExpiration(new Date(System.currentTimeMillis() + 600000))
                .signWith(SignatureAlgorithm.HS256, mKey).compact();
    }

    private Claims read(String token, String scope) {
        try {
            Claims claims = Jwts.parser().setSigningKey(mKey).parseClaimsJws(token).getBody();
            if (scope.equals(claims.get("scope"))) {
                return claims;
            }
        } catch (JwtException | IllegalArgumentException e) {
            // answered below
        }
        throw fail(400, "InvalidVerify", "The verify token is wrong or has expired");
    }

    private static JsonObject object(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }
}
