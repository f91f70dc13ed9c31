/*
 * Loads plan groups for a default-plan-group picker and saves the user's choice. The constructor
 * reads the last-used flag once (true when the pref is unset) and reads the stored default id
 * once. onCreate calls initData, which fetches the groups, moves delivery to the main thread and
 * passes the list and those two values to the listener. The two setters write the flag to user
 * prefs and save the default title through PlanGroupLogic, plus the id when a specific group is
 * chosen. They do not refresh the values held in this object.
 */
package com.lanvaza.plant.viewmodel;

import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.SharedPrefProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DefaultPlanGroupViewModel extends BaseViewModel {
    private static final String TAG = DefaultPlanGroupViewModel.class.getSimpleName();
    private PlanGroupLogic mPlanGroupLogic;
    private BaseActivity mContext;
    private boolean isLastUsedMode;
    private String defaultPlanGroupId;
    private OnDataLoadedListener mListener;

    public DefaultPlanGroupViewModel(OnDataLoadedListener listener, BaseActivity context) {
        mListener = listener;
        mContext = context;
        mPlanGroupLogic = new PlanGroupLogic();
        isLastUsedMode = SharedPrefProvider.getUserSharedPref().getBoolean(
                "is_last_use_plan_group", true);
        defaultPlanGroupId = mPlanGroupLogic.getDefaultPlanGroupId();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    public void onClickBack(View view) {
        mContext.finish();
    }

    private void initData() {
        // If loading fails, only the log call runs and the listener is not invoked.
        mPlanGroupLogic.getPlanGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(planGroups -> {
                    mListener.onInitialDataLoaded(planGroups, isLastUsedMode, defaultPlanGroupId);
                })
                .subscribe(new EmptyObserver());
    }

    public void setLastUsedPlanGroupAsDefault() {
        SharedPrefProvider.getUserSharedPref().edit()
                .putBoolean("is_last_use_plan_group", true).apply();
        // Only the title is written here; any default id stored earlier is left in place.
        mPlanGroupLogic.putDefaultPlanGroupTitle(mContext.getString(R.string.last_used_plan_group));
    }

    public void setDefaultPlanGroup(PlanGroup planGroup) {
        SharedPrefProvider.getUserSharedPref().edit()
                .putBoolean("is_last_use_plan_group", false).apply();
        // The flag is cleared above before the id and title are saved, so this group takes over
        // from last-used mode.
        mPlanGroupLogic.putDefaultPlanGroupId(planGroup.get_id());
        mPlanGroupLogic.putDefaultPlanGroupTitle(planGroup.getTitle());
    }

    public interface OnDataLoadedListener {
        void onInitialDataLoaded(List<PlanGroup> planGroups, boolean isLastUsedMode, String defaultId);

    }
}
