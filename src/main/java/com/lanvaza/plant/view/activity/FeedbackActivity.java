/*
 * Hosts a feedback form whose view model is bound to the layout. When the view model reports a
 * successful submission, submitSuc logs an analytics event, returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.lanvaza.plant.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivityFeedbackBinding;
import com.lanvaza.plant.viewmodel.FeedbackViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

public class FeedbackActivity extends BaseActivity implements FeedbackViewModel.FeedbackListener {
    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // No field keeps the view model; the binding holds the only reference to it.
        FeedbackViewModel viewModel = new FeedbackViewModel(this, this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void submitSuc() {
        AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_type, R.string.a_type_added_to_plan)
                .trackEvent(R.string.a_event_submit_content);
        setResult(RESULT_OK);
        finish();
    }
}
