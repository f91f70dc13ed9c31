/*
 * Loads plan groups for a screen and reports at most the first four, together with a stored alpha
 * value scaled to a whole percentage, through a listener supplied by the caller. Loading starts in
 * onCreate, and results are delivered on the Android main thread. putPlanGroupAlpha writes the
 * value back through the same PlanGroupLogic.
 */
package com.lanvaza.plant.viewmodel;

import android.view.View;

import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PlanGroupAlphaViewModel extends BaseViewModel {

    private static final String TAG = PlanGroupAlphaViewModel.class.getSimpleName();

    public BaseActivity mContext;

    private PlanGroupLogic mPlanGroupLogic;
    private OnDataLoadedListener mListener;

    public PlanGroupAlphaViewModel(BaseActivity context, OnDataLoadedListener listener) {
        mContext = context;
        mListener= listener;
        mPlanGroupLogic = new PlanGroupLogic();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Errors are only logged here; the listener is called only from doOnNext, so a failed load
        // never reaches it.
        subscribe(mPlanGroupLogic.getPlanGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(planGroups -> {
                    // show at most the first four plan groups
                    int subNum = planGroups.size() <= 4 ? planGroups.size() : 4;
                    // For example, six groups give subNum 4 and three give 3, and an empty list
                    // yields an empty list. subList is a view backed by planGroups, not a copy.
                    List<PlanGroup> plans = planGroups.subList(0, subNum);
                    // The alpha is multiplied by 100 and truncated by the int cast, so 0.457
                    // becomes 45.
                    mListener.onDataLoaded(plans, (int)(mPlanGroupLogic.getPlanGroupAlpha() * 100));
                })
                .subscribe(new EmptyObserver()));
    }

    public void putPlanGroupAlpha(final float alpha) {
        mPlanGroupLogic.putPlanGroupAlpha(alpha);
    }

    public void onClickBackView(View view) {
        mContext.finish();
    }

    /**
     * Receives the trimmed plan-group list and the alpha as a percentage once loading succeeds.
     */
    public interface OnDataLoadedListener {
        void onDataLoaded(List<PlanGroup> plans, int progress);
    }
}
