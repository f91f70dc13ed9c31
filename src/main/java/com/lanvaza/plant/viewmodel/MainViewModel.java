/*
 * Decides where the app goes after launch or a new intent: onboarding, the main home, the
 * first-run guide or the welcome screen. handleIntent first copies invitation payloads from a deep
 * link and a home tab from a notification extra into fields, then, for a logged-in account, loads
 * the current user once and calls initWorkFlow, which reads those fields. The host activity
 * receives results through HomeListener callbacks. Network results are observed on the main
 * thread, and their errors are logged and shown to the listener only when they are
 * PlantApiException.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.agent.PlantPushAgent;
import com.lanvaza.plant.agent.SnapperAgent;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.client.PlantApiException;
import com.lanvaza.plant.utils.SchedulerUtil;
import com.lanvaza.plant.view.activity.GuideActivity;
import com.lanvaza.plant.view.activity.WelcomeActivity;
import com.lanvaza.plant.view.service.AlarmService;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;

public class MainViewModel extends BaseViewModel {
    private static final String TAG = MainViewModel.class.getSimpleName();
    private AppCompatActivity mContext;
    private PlantUser mPlantUser;
    private PlantUserLogic plantUserLogic;
    private HomeListener mListener;

    private String planGroupInvitationLinkUrl = "";
    private String contactInvitationLinkUrl = "";
    private String homePageDisplayType = "plangroup";
    private ContactLogic mContactLogic;

    private boolean isOnBoarded;

    public MainViewModel(AppCompatActivity context, HomeListener listener) {
        mContext = context;
        mListener = listener;
        plantUserLogic = new PlantUserLogic();
        mContactLogic = new ContactLogic();
    }

    public void handleIntent(Intent intent) {
        // Both parsers must run before initWorkFlow, because it passes planGroupInvitationLinkUrl
        // and homePageDisplayType to enterMain and consumes contactInvitationLinkUrl.
        parseUrlScheme(intent);
        //处理推送消息的bundle数据提取，根据此值打开不同的主页tab
        parserIntentByNotification(intent);
        if (PlantAccountAgent.getInstance().isLogin()) {
            // The user is requested only while mPlantUser is null; later intents reuse the stored
            // user and skip the request.
            if (mPlantUser == null) {
                plantUserLogic.getUserMe()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            Logger.e(TAG, throwable.getMessage(), throwable);
                            if (throwable instanceof PlantApiException) {
                                mListener.showErrorMessage(((PlantApiException) throwable).getErrorMessage(mContext));
                            }
                        })
                        .doOnNext(user -> {
                            mPlantUser = user;
                            isOnBoarded = user.isOnBoarded();
                            initWorkFlow();
                        })
                        .subscribe(new EmptyObserver<>());
            } else {
                initWorkFlow();
            }
        } else {
            boolean isFirstIntoApp = PlantAccountAgent.getInstance().isFirstIntoApp();
            if (isFirstIntoApp) {
                final Intent guideIntent = new Intent(mContext, GuideActivity.class);
                mContext.startActivity(guideIntent);
            } else {
                // Both flags default to false when absent and are copied onto the welcome intent
                // unchanged.
                final boolean isWeChatLoginFailed = intent.getBooleanExtra("isWeChatLoginFailed", false);
                final boolean isKickOut = intent.getBooleanExtra("kickoff", false);
                final Intent mIntent = new Intent(mContext, WelcomeActivity.class);
                mIntent.putExtra("isWeChatLoginFailed", isWeChatLoginFailed);
                mIntent.putExtra("kickoff", isKickOut);
                mContext.startActivity(mIntent);
            }
        }
    }

    private void initWorkFlow() {
        // The flag is set to true before entering onboarding, so a later call with the same stored
        // user goes straight to the main branch.
        if ( !isOnBoarded ) {
            isOnBoarded = true;
            mListener.enterOnBoarding();
        } else {
            mListener.enterMain( mPlantUser, planGroupInvitationLinkUrl, homePageDisplayType);
            //开启小米推送
            PlantPushAgent.enableMiPush();
            SnapperAgent.open();
            //开启定时闹钟服务
            SchedulerUtil.startPollingService(mContext, 5, AlarmService.class);
            //接受联系人邀请
            if ( StringUtil.isNotEmpty(contactInvitationLinkUrl) ) {
                final Gson gson = new Gson();
                ContactInviteCode contactInviteCode = null;
                try {
                    contactInviteCode = gson.fromJson(contactInvitationLinkUrl, ContactInviteCode.class);
                } catch (JsonParseException e) {
                    Logger.e(TAG, e.getMessage(), e);
                }
                // Malformed JSON is logged and leaves contactInviteCode null; the return then ends
                // initWorkFlow, which skips nothing else because this block is the last step.
                if (contactInviteCode == null) {
                    contactInvitationLinkUrl = "";
                    return;
                }
                mContactLogic.acceptInvitationByCode( contactInviteCode.getInviteCode(), contactInviteCode.getSign() )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            contactInvitationLinkUrl = "";
                            Logger.e(TAG, throwable.getCause(), throwable);
                            if (throwable instanceof PlantApiException) {
                                mListener.showErrorMessage(((PlantApiException) throwable).getErrorMessage(mContext));
                            }
                        } )
                        .doOnNext( plantUser -> {
                            mListener.acceptContactInvitationSuc( plantUser.getName() );
                            contactInvitationLinkUrl = "";
                        })
                        .subscribe( new EmptyObserver<>() );
            }
        }
    }

    /**
     * 根据notification传递的数据，打开不同的主页tab
     */
    private void parserIntentByNotification(final Intent intent) {
        // Absent or empty extras keep the previous value, starting from "plangroup", since the
        // field is not reset between intents.
        final String notificationType = intent.getStringExtra("notification_type_extra");
        if ( StringUtil.isNotEmpty(notificationType) ) {
            homePageDisplayType = notificationType;
        }
    }

    private void parseUrlScheme(Intent intent) {
        // Intents without data leave both invitation fields as they were.
        if ( intent.getData() != null ) {
            final String linkUrl = intent.getData().toString();
            // 分享计划组邀请码链接
            if ( linkUrl.contains("plant://plangroup-invite:") ) {
                // The prefix is stripped and the rest Base64-decoded, so a plan-group link yields
                // only the decoded text after the prefix. The two checks are independent, so one
                // link containing both prefixes would set both fields.
                planGroupInvitationLinkUrl = decodeLink(linkUrl.replaceAll("plant://plangroup-invite:", ""));
            }
            // 分享联系人邀请码链接
            if ( linkUrl.contains("plant://contact-invite:") ) {
                contactInvitationLinkUrl = decodeLink(linkUrl.replaceAll("plant://contact-invite:", ""));
            }
        }
    }

    /**
     * Text that is not Base64 gives "", as if the link had no payload.
     */
    private String decodeLink(String encoded) {
        try {
            // Decodes with Base64.DEFAULT and builds the string with the platform default charset.
            return new String(Base64.decode(encoded, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, e.getMessage(), e);
            return "";
        }
    }

    /**
     * Host-side callbacks through which the view model reports errors, routes to onboarding or the
     * main home, and confirms an accepted contact invitation with the returned user's name.
     */
    public interface HomeListener {
        void showErrorMessage(String errMsg);

        void enterMain(PlantUser user, String planGroupInvitationLinkUrl, String homePageDisplayType);

        void enterOnBoarding();

        void acceptContactInvitationSuc( final String name );
    }
}
