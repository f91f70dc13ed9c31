package com.lanvaza.account.logic;

import com.lanvaza.account.exception.NeedTwoFactorException;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.client.PlantApiException;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AccountLogicTest {
    private static final String PHONE = "+8613800000000";

    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();
    private final AccountLogic account = new AccountLogic();

    @Test
    public void theSmsCodeSignsInAndMakesThePhoneAccountOnFirstUse() {
        account.sendVerifyCode2(PHONE).toBlocking().subscribe();
        String verify = account.checkVerifyCode2(PHONE, backend.server.lastVerificationCode(PHONE)).toBlocking().single().getVerify();

        account.loginWithVerificationCode(PHONE, verify).toBlocking().single();

        assertTrue(account.isLogin());
        assertEquals(PHONE, new PlantUserLogic().getUserMe().toBlocking().single().getPhone());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        account.sendVerifyCode2(PHONE).toBlocking().subscribe();
        try {
            account.checkVerifyCode2(PHONE, "wrong").toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertEquals("The verification code is wrong", e.getCause().getMessage());
            assertEquals(400, ((PlantApiException) e.getCause()).getStatusCode());
        }
    }

    @Test
    public void aTwoFactorAccountSignsInOnlyWithTheAuthenticatorCode() {
        backend.server.addAccount("ann@example.com", "secret", true);
        String token = null;
        try {
            account.loginWithEmail("ann@example.com", "secret").toBlocking().single();
            fail();
        } catch (NeedTwoFactorException e) {
            token = e.getToken();
        }
        assertFalse(account.isLogin());

        account.loginWithAuthenticatorCode(token, backend.server.authenticatorCode("ann@example.com")).toBlocking().single();

        assertTrue(account.isLogin());
    }

    @Test
    public void anUnknownWeChatUserIsSignedUpAndThenKnown() {
        AccountWechatRes first = account.loginWithWechat("openid-1:nonce-1", "YOUR_WECHAT_APP_ID").toBlocking().single();
        assertNull(first.getAccess_token());
        // WXEntryActivity signs up unless the verify token's payload says "login"
        String payload = new String(Base64.getUrlDecoder().decode(first.getVerify().split("\\.")[1]), StandardCharsets.UTF_8);
        assertFalse(payload.contains("login"));

        account.autoSignUp(first.getVerify()).toBlocking().single();
        String userId = account.getUserId();
        AccountWechatRes again = account.loginWithWechat("openid-1:nonce-2", "YOUR_WECHAT_APP_ID").toBlocking().single();

        assertTrue(account.isLogin());
        assertEquals(userId, again.getUser().get_id());
        assertEquals(again.getAccess_token(), account.getAccessToken());
    }
}
