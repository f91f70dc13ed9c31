/*
 * Stand-in for the WeChat open SDK and the WeChat app behind it (neither can be had here). It is a
 * plain stand-in, not WeChat: it counts as installed, approves every request at once, and answers
 * the way the WeChat app does, by starting the app's <package>.wxapi.WXEntryActivity with the
 * response in its extras. A sign-in answer carries a code "<openid>:<nonce>", where openid is this
 * device's WeChat account, made on first use and kept; the backend stand-in's third/wechat
 * endpoint takes it. What is shared is written to the log under the tag "WeChat".
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private final Context mContext;

        StandInApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = openId() + ":" + UUID.randomUUID();
                authResp.state = ((SendAuth.Req) req).state;
                resp = authResp;
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req shareReq = (SendMessageToWX.Req) req;
                Log.i("WeChat", "share " + shareReq.message.title + " " + shareReq.message.mediaObject.webpageUrl);
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent()
                    .setClassName(mContext, mContext.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtras(extras);
            mContext.startActivity(intent);
            return true;
        }

        private String openId() {
            SharedPreferences pref = mContext.getSharedPreferences("wechat_stand_in", Context.MODE_PRIVATE);
            String openId = pref.getString("openid", null);
            if (openId == null) {
                openId = UUID.randomUUID().toString();
                pref.edit().putString("openid", openId).apply();
            }
            return openId;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type")) {
                case SendAuth.TYPE:
                    resp = new SendAuth.Resp();
                    break;
                case SendMessageToWX.TYPE:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
