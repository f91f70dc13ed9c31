/*
 * Gson-mapped feature switches plus a few string values for the app. Every boolean starts false,
 * so a key absent from parsed data leaves that switch off. clone gives a field-by-field copy.
 */
package com.lanvaza.model;

import com.google.gson.annotations.SerializedName;

public class AppPermissionSetting implements Cloneable {
    public boolean register = false;
    public boolean registerByPhone = false;
    public boolean thirdPartyRegister = false;
    public boolean editAccount = false;
    public boolean qrLinkInvite = false;
    public boolean weixinInvite = false;
    public boolean subPersonalTask = false;
    public boolean subPersonalCalendar = false;
    public boolean subProjectTask = false;
    public boolean payInOrganization = false;
    public boolean plugins = false;
    public boolean personalProject = false;
    public boolean newOrganization = false;
    /**
     * Mapped to the "accountURL" key, whose casing differs from the field name.
     */
    @SerializedName("accountURL")
    public String accountUrl;
    public boolean anniversaryReview = false;
    public boolean customLoginStatus = false;
    public boolean thirdShare = false;
    public boolean changeServer = false;
    public boolean share = false;
    public String mobileScreen;
    public boolean wechat = false;
    public String wechat_id = "";
    public boolean editPassword = false;
    public boolean showUpgrade = false;
    public boolean showPrivacy = false;
    public boolean showConsultant = false;
    public boolean showRecommend = false;
    @SerializedName("loginByAd")
    public boolean loginByAd = false;

    /**
     * Covariant override of Object.clone giving a shallow copy; since every field is a primitive
     * or an immutable String, the copy shares nothing mutable with the original.
     */
    @Override
    public AppPermissionSetting clone() throws CloneNotSupportedException {
        return (AppPermissionSetting) super.clone();
    }
}
