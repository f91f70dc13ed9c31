/*
 * Receives callbacks from the Xiaomi push SDK. Pass-through messages are unpacked into title,
 * description and the object id and type extras, then handed to PlantNotificationAgent. A register
 * command result reports a push token to the server through PlantUserLogic. Notification clicks
 * are ignored and arrivals are only logged.
 */
package com.lanvaza.plant.push.mipush;

import android.content.Context;

import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.agent.PlantNotificationAgent;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private static final String TAG = MiPushMessageReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Logger.i("try", "onNotificationMessageArrived");
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
        Logger.d(TAG, miPushMessage);
        String title = miPushMessage.getTitle();
        String message = miPushMessage.getDescription();
        // The extras keys "_objectId" and "objectType" name the target object; a missing key
        // yields null, which is passed on unchanged.
        String objectId = miPushMessage.getExtra().get("_objectId");
        String objectType = miPushMessage.getExtra().get("objectType");
        PlantNotificationAgent.getInstance().handleIncomingMessage(context, title, message, objectId, objectType);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        if ("register".equals(command)) {
            // Starts as a fixed fallback token, replaced by the first command argument only when
            // the result code is 0 and a user is logged in, so a failed or logged-out registration
            // still reports the fallback.
            String token = "dummy_xiaomi";
            if (miPushCommandMessage.getResultCode() == 0L && PlantAccountAgent.getInstance().isLogin()) {
                if (arguments != null && arguments.size() > 0) {
                    token = arguments.get(0);
                }
            }
            // Reports the token under the "xiaomi" channel; subscribing starts the call, with
            // EmptyObserver receiving the outcome.
            new PlantUserLogic().pushRegister(token, "xiaomi").subscribe(new EmptyObserver());
        }
    }
}
