/*
 * Wraps the WeChat SDK behind one shared instance: it creates and registers the IWXAPI on first
 * use, opens the WeChat app, starts a login authorisation request and passes incoming WeChat
 * intents to a caller's handler. Its two sharing methods pack inviter and invitation data into
 * JSON, Base64-encode it into the query of an invitation URL, shorten that URL through
 * ShortUrlAgent and send it as a webpage message to a WeChat chat. Sending goes through
 * sendWithThumbnail, which loads a picture with Picasso, crops and shrinks it into a thumbnail,
 * and sends whether or not the load succeeds. Each public method that acts on WeChat first checks
 * that the client is installed and shows a toast instead when it is not.
 */
package com.lanvaza.plant.agent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lanvaza.app.AppWrapper;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.ToastMaster;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class WXAgent {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking and always returns this
     * same object.
     */
    private static final WXAgent mInstance = new WXAgent();
    private static final int SHARE_BITMAP_WIDTH_MAX = 150;
    private static final int SHARE_BITMAP_HEIGHT_MAX = 150;
    private static final String BASE_SHARE_PLAN_GROUP_URL = "https://plant.example/invitations/plangroup?data=";
    private static final String BASE_INVITE_FRIEND_URL = "https://plant.example/invitations/contact?data=";
    private static final int SHARE_SCENE_FRIENDS = 0;
    private IWXAPI mWXApi;
    /**
     * Holds each Picasso target from the moment its load starts until send() runs. It is filled in
     * sendWithThumbnail and emptied by the target's own callbacks.
     */
    private final Set<Target> mLoadingTargets = new HashSet<>();
    /**
     * Guards only the first creation of mWXApi in getWXApi.
     */
    private Object _WXApiLock = new Object();

    private WXAgent() {
    }

    public static WXAgent getInstance() {
        return mInstance;
    }

    /**
     * Creates and registers the API on the first call; later calls return the stored instance
     * without taking the lock.
     */
    public IWXAPI getWXApi() {
        if (mWXApi == null) {
            synchronized (_WXApiLock) {
                if (mWXApi == null) {
                    mWXApi = WXAPIFactory.createWXAPI(AppWrapper.getInstance().getAppContext(), "YOUR_WECHAT_APP_ID", true);
                    // The API is registered with the same app id it was created with before any
                    // request is sent through it.
                    mWXApi.registerApp("YOUR_WECHAT_APP_ID");
                }
            }
        }
        return mWXApi;
    }

    /**
     * Starts WeChat's launcher activity by its explicit component, as if the user had tapped its
     * icon.
     */
    public void openWeChat(Context mContext) {
        IWXAPI wxApi = getWXApi();
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            ToastMaster.showToastMsg(R.string.not_install_wechat_client);
        } else {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed for starting an activity from a Context that is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mContext.startActivity(intent);
        }
    }

    /**
     * Asks WeChat for a login grant with the user-info scope. The answer does not come back here;
     * it arrives later as an intent that the receiving screen must pass to handleIntent.
     */
    public void sendAuthRequest() {
        IWXAPI wxApi = getWXApi();
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            ToastMaster.showToastMsg(R.string.not_install_wechat_client);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            wxApi.sendReq(req);
        }
    }

    /**
     * Shares a contact invitation: the inviter's profile, activity counts, invite code and
     * signature go into the URL, and the inviter's avatar becomes the thumbnail. Null arguments
     * end the call silently.
     */
    public void addFriendsByWX(Context context , PlantUser user , ContactInviteCode contactInviteCode){
        if (context==null || user==null || contactInviteCode == null) {
            return;
        }
        final IWXAPI wxAPI = getWXApi();
        if (wxAPI == null || !wxAPI.isWXAppInstalled()) {
            ToastMaster.showToastMsg(R.string.not_install_wechat_client);
            return;
        }
        JSONObject inviterData = new JSONObject();//邀请人信息
        JSONObject activityData = new JSONObject();//邀请人活动
        JSONObject shareData = new JSONObject();//所有信息

        try {
            // The name is URL-encoded before it goes into the JSON, so the page that reads the
            // link has to decode it again.
            inviterData.put("name", URLEncoder.encode(user.getName() , "utf-8"));
            inviterData.put("avatarURL", user.getAvatarUrl());
            inviterData.put("createdAt", user.getCreated());

            ContactInviteCode.InviterInfo info = contactInviteCode.getInviterInfo();
            // Without inviter info the "activity" key still appears, holding an empty object.
            if (info != null){
                activityData.put("planGroups", info.getPlangroup());
                activityData.put("plans" , info.getPlan());
                activityData.put("contacts" , info.getContacts());
            }

            shareData.put("inviter" , inviterData);
            shareData.put("activity" , activityData);
            shareData.put("inviteCode" , contactInviteCode.getInviteCode());
            shareData.put("sign" , contactInviteCode.getSign());

            final String shareJsonString = shareData.toString();
            // Base64.DEFAULT output can contain '+', '/', '=' and line breaks, so it is
            // URL-encoded again to stay intact as one query parameter.
            String encodeStr = URLEncoder.encode(Base64.encodeToString(shareJsonString.getBytes(), Base64.DEFAULT), "utf-8");

            final String inviteUrl = BASE_INVITE_FRIEND_URL + encodeStr;

            // The long URL is replaced by a short one before sharing. Errors are only logged and
            // the EmptyObserver swallows them, so a failed shortening sends nothing and shows
            // nothing to the user.
            ShortUrlAgent.getInstance().getShortUrl(inviteUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e("WXAgent", throwable.getCause(), throwable))
                    .doOnNext(shortUrl -> {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = shortUrl;
                        WXMediaMessage weChatMediaMessage = new WXMediaMessage(webpageObject);
                        // Runs on the main thread because of observeOn, which also keeps every use
                        // of mLoadingTargets on that thread.
                        weChatMediaMessage.title = context.getString(R.string.action_invite_to_contacts);
                        weChatMediaMessage.description = context.getString(R.string.view_details);

                        sendWithThumbnail(wxAPI, weChatMediaMessage, user.getAvatarUrl());

                    })
                    .subscribe(new EmptyObserver<>());
        } catch (JSONException | UnsupportedEncodingException e) {
            // An encoding failure stops the share before anything is sent.
            e.printStackTrace();
        }
    }

    //成员邀请
    public void inviteMemberByWX(Context context, PlantUser user, PlanGroup planGroup, List<Plan> plans) {
        // Shares a plan-group invitation in two async steps: first a fresh invite code from
        // PlanGroupLogic, then a short URL for the packed data; the message is sent only after
        // both succeed.
        if (context == null || user == null || planGroup == null) {
            return;
        }

        final IWXAPI wxAPI = getWXApi();
        if (wxAPI == null || !wxAPI.isWXAppInstalled()) {
            ToastMaster.showToastMsg(R.string.not_install_wechat_client);
            return;
        }

        PlanGroupLogic planGroupLogic = new PlanGroupLogic();
        planGroupLogic.generatePlanGroupInviteCode(planGroup.get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e("WXAgent", throwable.getCause(), throwable))
                .doOnNext(planGroupInviteCode -> {
                    JSONObject inviterData = new JSONObject();//邀请人的Json信息
                    JSONObject plaGroupData = new JSONObject();//计划小组的Json信息
                    JSONObject planGroupCreatorData = new JSONObject();//计划小组创建者的Json信息
                    JSONArray briefPlansJsonArray = new JSONArray();//计划Json数组
                    JSONObject shareData = new JSONObject();//所有信息
                    try {
                        inviterData.put("name", URLEncoder.encode(user.getName() , "utf-8"));
                        inviterData.put("avatarURL", user.getAvatarUrl());

                        planGroupCreatorData.put("name", URLEncoder.encode(planGroup.getCreator().getName() ,"utf-8"));
                        planGroupCreatorData.put("avatarURL", planGroup.getCreator().getAvatarUrl());

                        // Each plan is shortened to its URL-encoded title and its done flag.
                        for (Plan plan : plans) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("title", URLEncoder.encode(plan.getTitle() ,"utf-8"));
                            jsonObject.put("isDone", plan.isDone());
                            briefPlansJsonArray.put(jsonObject);
                        }

                        plaGroupData.put("title", URLEncoder.encode(planGroup.getTitle() , "utf-8"));
                        plaGroupData.put("logo", planGroup.getLogo());
                        plaGroupData.put("creator", planGroupCreatorData);
                        plaGroupData.put("createdAt", planGroup.getCreated());
                        // The member count here and the count in the message description below
                        // both come from the participants list at the time of sending.
                        plaGroupData.put("membersCount", planGroup.getParticipants().size());
                        plaGroupData.put("plans", briefPlansJsonArray);

                        shareData.put("inviter", inviterData);
                        shareData.put("planGroup", plaGroupData);
                        shareData.put("inviteCode", planGroupInviteCode.getInviteCode());
                        shareData.put("sign", planGroupInviteCode.getSign());

                        final String shareJsonString = shareData.toString();
                        Logger.i("try" , "shareJsonString==>"+shareJsonString);
                        String encodeStr = URLEncoder.encode(Base64.encodeToString(shareJsonString.getBytes(), Base64.DEFAULT), "utf-8");
                        final String inviteUrl = BASE_SHARE_PLAN_GROUP_URL + encodeStr;

                        // Nested inside the invite-code callback because the URL needs the code
                        // and its signature.
                        ShortUrlAgent.getInstance().getShortUrl(inviteUrl)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(throwable -> Logger.e("WXAgent", throwable.getCause(), throwable))
                                .doOnNext(shortUrl -> {
                                    WXWebpageObject webpageObject = new WXWebpageObject();
                                    webpageObject.webpageUrl = shortUrl;
                                    WXMediaMessage weChatMediaMessage = new WXMediaMessage(webpageObject);
                                    weChatMediaMessage.title = planGroup.getTitle();
                                    String description = context.getString(R.string.app_share_wechat_txt);
                                    // The string resource is a format pattern that takes the
                                    // member count, e.g. a group of 4 participants fills in 4.
                                    weChatMediaMessage.description = String.format(description, planGroup.getParticipants().size());

                                    // The group logo's thumbnail URL serves as the picture; an
                                    // empty URL sends the message without one.
                                    sendWithThumbnail(wxAPI, weChatMediaMessage, planGroup.getLogo().getThumbnailUrl());
                                })
                                .subscribe(new EmptyObserver<>());

                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Sends the message to a WeChat chat with the picture at imageUrl as its thumbnail, or without
     * a thumbnail where there is no picture or it can't be loaded. Picasso holds its targets
     * weakly, so each is kept in mLoadingTargets until it answers.
     */
    private void sendWithThumbnail(IWXAPI wxAPI, WXMediaMessage weChatMediaMessage, String imageUrl) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // A null bitmap skips the thumbnail and the message is still sent.
                if (bitmap != null) {
                    // Crops a square whose side is 10 pixels shorter than the shorter side, then
                    // caps it at 150×150. Example: a 640×480 picture becomes a 470×470 crop and
                    // then 150×150. An 80×60 image becomes 50×50 and is not scaled further.
                    int miniSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = centerSquareScaleBitmap(bitmap, miniSize - 10);
                    if (bitmap.getWidth() > SHARE_BITMAP_WIDTH_MAX || bitmap.getHeight() > SHARE_BITMAP_HEIGHT_MAX) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, SHARE_BITMAP_WIDTH_MAX, SHARE_BITMAP_HEIGHT_MAX, false);
                    }
                    weChatMediaMessage.setThumbImage(bitmap);
                }
                send();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                send();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            private void send() {
                // Removing the target here lets it be freed once Picasso is done; for an empty URL
                // it was never added and the remove does nothing.
                mLoadingTargets.remove(this);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = weChatMediaMessage;
                req.scene = SHARE_SCENE_FRIENDS;
                wxAPI.sendReq(req);
            }
        };
        if (TextUtils.isEmpty(imageUrl)) {
            // With no URL the failure path runs at once, so the message is sent synchronously
            // without a thumbnail.
            target.onBitmapFailed(null);
        } else {
            mLoadingTargets.add(target);
            Picasso.with(AppWrapper.getInstance().getAppContext()).load(imageUrl).into(target);
        }
    }

    /**
     * Scales the bitmap so its shorter side equals edgeLength, then cuts out the centred square.
     * Example with 640×480 and 470: the longer side becomes 470·640/480 = 626 (integer division),
     * the scaled image is 626×470 and the crop starts at x = (626−470)/2 = 78, y = 0. A null
     * bitmap or non-positive edge gives null.
     */
    private Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }

        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // When either side is already no longer than edgeLength, the original bitmap is returned
        // untouched and may not be square.
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            int longerEdge = edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg);
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;

            result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
            // A crop of the whole scaled square may come back as that same bitmap.
            if (result != scaledBitmap) {
                // Only the intermediate scaled copy is recycled; the caller's input bitmap is left
                // alone.
                scaledBitmap.recycle();
            }
        }

        return result;
    }

    /**
     * Passes an intent that WeChat delivered to this app to the SDK, which calls the handler's
     * request or response method. When WeChat is not installed the intent is dropped and the
     * handler is never called.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler weChatReqRespHandler) {
        IWXAPI wxApi = getWXApi();
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            ToastMaster.showToastMsg(R.string.not_install_wechat_client);
        } else {
            wxApi.handleIntent(intent, weChatReqRespHandler);
        }
    }
}
