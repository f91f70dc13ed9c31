/*
 * Collects feedback text and contact details through two text watchers and posts them as a form to
 * a webhook. On every edit, each watcher copies its field's latest text into a field of this
 * class. onClickSubmit fills the format string built in the constructor, adds the user's name and
 * a fixed title, and sends the request asynchronously with OkHttp. A successful response reaches
 * the listener on the UI thread. When the content is empty, nothing is sent.
 */
package com.lanvaza.plant.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.plant.Constants;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackViewModel extends BaseViewModel {
    private static final String TAG = FeedbackViewModel.class.getSimpleName();
    private static final String TALK_FEEDBACK_URL =
            "https://jianliao.com/v2/services/webhook/YOUR_WEBHOOK_TOKEN";
    /**
     * App-pref key that points the feedback webhook elsewhere in a debug build; unset,
     * TALK_FEEDBACK_URL is used.
     */
    private static final String URL_KEY = "feedback_webhook";
    private static final String FEEDBACK_TITLE = "Android Plant 反馈";
    /**
     * Built once in the constructor with the user id already filled in. At submit time, %1$s
     * receives the feedback text and %2$s the contact way.
     */
    private String feedbackFormat;
    private FeedbackListener mListener;

    private BaseActivity mContext;
    private OkHttpClient okHttpClient;
    private String submitContent;
    private String contactWay;

    public FeedbackViewModel(BaseActivity mContext, FeedbackListener listener) {
        this.mContext = mContext;
        okHttpClient = new OkHttpClient();
        mListener = listener;
        feedbackFormat = "用户账号 " + getUserId() +
                "\n版本号 1.0\n平台 Android \n反馈内容 %1$s \n联系方式 %2$s \n";
    }

    public TextWatcher submitContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            submitContent = s.toString();
        }
    };

    public TextWatcher contactWayWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An analytics event is sent on each change to this field, so typing a five-character
            // contact produces five events.
            contactWay = s.toString();
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_leave_contact);
        }
    };

    public void onClickSubmit(View view) {
        // Only the feedback content is required; the contact way is not checked before sending.
        if (!StringUtil.isEmpty(submitContent)) {
            String feedbackContent = String.format(feedbackFormat, submitContent, contactWay);
            RequestBody requestBody = new FormBody.Builder()
                    .add("authorName", getSimpleUser().getName())
                    .add("title", FEEDBACK_TITLE)
                    .add("text", feedbackContent)
                    .build();
            Request request = new Request.Builder()
                    .url(Constants.isReleaseBuild() ? TALK_FEEDBACK_URL
                            : SharedPrefProvider.getAppSharedPref().getString(URL_KEY, TALK_FEEDBACK_URL))
                    .post(requestBody)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures are only printed; the listener gets no callback, so the
                    // screen is not told.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            // OkHttp calls back on a background thread, so the listener is
                            // switched to the UI thread. Unsuccessful responses are dropped
                            // without notice.
                            mContext.runOnUiThread( () -> mListener.submitSuc());
                        }
                    } finally {
                        // Closing the body in finally releases the connection whether or not the
                        // response succeeded.
                        response.body().close();
                    }
                }
            });
        }
    }

    public void onClickBackView(View view) {
        mContext.finish();
    }


    public interface FeedbackListener {
        void submitSuc();
    }
}
