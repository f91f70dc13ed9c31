/*
 * A view model for the welcome screen's three sign-in choices. Each click handler first logs a
 * choose-login-method analytics event whose category names the route. The phone handler then opens
 * PhoneNumberLoginActivity, the Lanvaza handler opens LanvazaLoginActivity, and the WeChat handler
 * sends an auth request through the WXAgent singleton.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Intent;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.activity.PhoneNumberLoginActivity;
import com.lanvaza.plant.view.activity.LanvazaLoginActivity;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

public class WelcomeViewModel extends BaseViewModel {

    /**
     * Host activity, used as the Context for each Intent and to start the chosen login screen.
     */
    private BaseActivity context;

    public WelcomeViewModel(BaseActivity context) {
        this.context = context;
    }

    public void onClickTelNumber(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_login)
                .putProps(R.string.a_eprop_control, R.string.a_control_option_items)
                .putProps(R.string.a_eprop_category, R.string.a_category_phone)
                .trackEvent(R.string.a_event_choose_login_method);
        Intent intent = new Intent(context, PhoneNumberLoginActivity.class);
        context.startActivity(intent);
    }

    public void onClickWeChat(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_login)
                .putProps(R.string.a_eprop_control, R.string.a_control_option_items)
                .putProps(R.string.a_eprop_category, R.string.a_category_third_party)
                .trackEvent(R.string.a_event_choose_login_method);
        // The WeChat route starts no activity from here; it only sends the auth request through
        // WXAgent.
        WXAgent.getInstance().sendAuthRequest();
    }

    public void onClickLanvaza(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_login)
                .putProps(R.string.a_eprop_control, R.string.a_control_option_items)
                .putProps(R.string.a_eprop_category, R.string.a_category_tbaccount)
                .trackEvent(R.string.a_event_choose_login_method);
        // The account route uses the tbaccount category and leads to the phone-or-email account
        // login screen.
        Intent intent = new Intent(context, LanvazaLoginActivity.class);
        context.startActivity(intent);
    }
}
