/*
 * Declares the account service's HTTP endpoints as a Retrofit interface, each returning an RxJava
 * 1 Observable that carries the converted response. Paths are relative, so they resolve against
 * the base URL that AccountApiBuilder takes from AccountConfig.getAccountUrl, and instances come
 * from AccountApiFactory.getAccountApi. Several methods share a path and differ only by HTTP verb,
 * query parameters or body type.
 */
package com.lanvaza.account.client;

import com.lanvaza.account.request.AccountWechatReq;
import com.lanvaza.account.request.AutoSignUpReq;
import com.lanvaza.account.request.BindPhoneReq;
import com.lanvaza.account.request.BindWechatReq;
import com.lanvaza.account.request.EmailActiveReq;
import com.lanvaza.account.request.GetLoginVCodeReq;
import com.lanvaza.account.request.GetVCodeReq;
import com.lanvaza.account.request.JwtLoginReq;
import com.lanvaza.account.request.LoginWithVerificationCodeReq;
import com.lanvaza.account.request.ResetPasswordWithEmailReq;
import com.lanvaza.account.request.ResetPasswordWithPhoneReq;
import com.lanvaza.account.request.SignInAdReq;
import com.lanvaza.account.request.SignInEmailReq;
import com.lanvaza.account.request.SignInPhoneReq;
import com.lanvaza.account.request.SignUpWithEmailReq;
import com.lanvaza.account.request.SignUpWithPhoneReq;
import com.lanvaza.account.request.ThirdBindReq;
import com.lanvaza.account.request.TransferTokenReq;
import com.lanvaza.account.request.TwoFactorReq;
import com.lanvaza.account.response.AccountAuthRes;
import com.lanvaza.account.response.AccountStatusRes;
import com.lanvaza.account.response.AccountWechatRes;
import com.lanvaza.account.response.BindWeChatRes;
import com.lanvaza.account.response.JwtAuthRes;
import com.lanvaza.account.response.ThirdBindRes;
import com.lanvaza.account.response.VerifyVCodeRes;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {

    //////////////////////////////////////////////////// SIGN UP //////////////////////////////////////////////////////////

    @GET("vcode/verify")
    Observable<VerifyVCodeRes> verifySignUpVCode(@Query("phone") String phone, @Query("verify") String vCode);

    /**
     * Shares vcode/send with getLoginVCode, and only the body type differs; Void means the
     * response body is not read into a value, so subscribers see only success or failure.
     */
    @POST("vcode/send")
    Observable<Void> getSignUpVCode(@Body GetVCodeReq request);

    @POST("signup/auto")
    Observable<AccountAuthRes> signUpAuto(@Body AutoSignUpReq request);

    @POST("signup/email")
    Observable<AccountAuthRes> signUpWithEmail(@Body SignUpWithEmailReq request);

    @POST("signup/phone")
    Observable<AccountAuthRes> signUpWithPhone(@Body SignUpWithPhoneReq request);

    //////////////////////////////////////////////////// LOGIN  ///////////////////////////////////////////////////////////
    @GET("v2/account/status")
    Observable<AccountStatusRes> getAccountStatus(@Query("phone") String phone, @Query("email") String email);
    /**
     * Takes no arguments, so the request carries nothing beyond what the client's interceptors
     * add, and its JwtAuthRes is a different type from the AccountAuthRes that loginWithJwtAuth
     * returns.
     */
    @GET("jwt/login")
    Observable<JwtAuthRes> getJwtAuth();

    @GET("vcode/verify")
    Observable<VerifyVCodeRes> verifyLoginVCode(
            @Query("phone") String phone, @Query("verify") String vCode, @Query("type") String intention);

    @POST("vcode/send")
    Observable<Void> getLoginVCode(@Body GetLoginVCodeReq request);

    /**
     * Phone login is on a v2 path while email login stays on login/email, so changing one does not
     * move the other.
     */
    @POST("v2/login/phone")
    Observable<AccountAuthRes> signInWithPhone(@Body SignInPhoneReq request);

    @POST("login/email")
    Observable<AccountAuthRes> signInWithEmail(@Body SignInEmailReq request);

    @POST("login/two-factor")
    Observable<AccountAuthRes> signWithAuthenticatorCode(@Body TwoFactorReq request);

    @POST("login/ad")
    Observable<AccountAuthRes> signInWithAd(@Body SignInAdReq request);

    @POST("login/jwt")
    Observable<AccountAuthRes> loginWithJwtAuth(@Body JwtLoginReq request);

    @POST("login/vcode")
    Observable<AccountAuthRes> loginWithVerificationCode(@Body LoginWithVerificationCodeReq request);

    /**
     * Exchanging a code returns AccountAuthRes, the same result type as the login calls.
     */
    @POST("transferTokenByCode")
    Observable<AccountAuthRes> transferToken(@Body TransferTokenReq request);

    ////////////////////////////////////////////// RESET PASSWORD /////////////////////////////////////////////////////////

    @POST("resetpassword")
    Observable<Void> resetPasswordWithPhone(@Body ResetPasswordWithPhoneReq request);

    @POST("email/resetpassword")
    Observable<Void> resetPasswordWithMail(@Body ResetPasswordWithEmailReq request);

    ////////////////////////////////////////////// BIND ACCOUNT  //////////////////////////////////////////////////////////
    @POST("email/active")
    Observable<Object> sendActiveEmail(@Body EmailActiveReq request);

    /**
     * PUT, POST and DELETE on the same email path set the primary address, add an address and
     * remove one; delete passes the address as a query parameter instead of a body.
     */
    @PUT("email")
    Observable<Void> setAsPrimaryEmail(@Body EmailActiveReq request);

    @DELETE("email")
    Observable<Void> deleteEmail(@Query("email") String email);

    @POST("third/bind")
    Observable<ThirdBindRes> bindThirdAccount(@Body ThirdBindReq request);

    @PUT("phone")
    Observable<Void> bindPhone(@Body BindPhoneReq request);

    @POST("email")
    Observable<Void> addEmail(@Body EmailActiveReq request);

    /**
     * POST and PUT on third/wechat are likewise split by verb: this one checks the account and the
     * PUT below binds it, each with its own request and response types.
     */
    @POST("third/wechat")
    Observable<AccountWechatRes> checkWechatAccount(@Body AccountWechatReq request);

    @PUT("third/wechat")
    Observable<BindWeChatRes> bindWechatAccount(@Body BindWechatReq request);

}
