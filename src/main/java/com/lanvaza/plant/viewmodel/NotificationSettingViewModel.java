/*
 * Loads the user's notification preferences when the screen is created and copies five of their
 * flags into ObservableBoolean fields for data binding. Each bound switch change is written
 * straight back. initData stores the loaded preference in mPlantPreference, which all five
 * listeners share. Each listener compares the switch state with the stored flag and, only when
 * they differ, tracks an analytics event. It then changes the shared PlantNotification in place
 * and sends the whole notification object in an update request, whose errors are only logged.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.CompoundButton;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlantPreferenceLogic;
import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class NotificationSettingViewModel extends BaseViewModel {
    private static final String TAG = NotificationSettingViewModel.class.getSimpleName();

    /**
     * Used only to finish the screen from onClickBack.
     */
    private  BaseActivity mContext;

    /**
     * The five observables are written only by initData from the loaded preference; the listeners
     * never set them back.
     */
    public ObservableBoolean contactInvitationObservable;
    public ObservableBoolean planGroupInvitationObservable;
    public ObservableBoolean acceptContactInvitationObservable;
    public ObservableBoolean acceptPlanGroupInvitationObservable;
    public ObservableBoolean joinToPlanObservable;

    /**
     * Null until the load emits; after that the listeners edit its PlantNotification in place, so
     * each later comparison sees the value sent by the previous toggle.
     */
    private PlantPreference mPlantPreference;
    private PlantPreferenceLogic mPlantPreferenceLogic;

    public NotificationSettingViewModel(final BaseActivity context) {
        this.mContext = context;
        mPlantPreferenceLogic = new PlantPreferenceLogic();

        contactInvitationObservable = new ObservableBoolean();
        planGroupInvitationObservable = new ObservableBoolean();
        acceptContactInvitationObservable = new ObservableBoolean();
        acceptPlanGroupInvitationObservable = new ObservableBoolean();
        joinToPlanObservable = new ObservableBoolean();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading starts only here, so until its emission arrives every observable keeps its
        // initial false.
        initData();
    }

    private void initData() {
        // Observed on the main thread so mPlantPreference and the observables are written on the
        // same thread that delivers the switch callbacks.
        mPlantPreferenceLogic.getPlantPreference()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(plantPreference -> {
                    // Assigned before the observables are set, so a listener fired by the binding
                    // already sees the loaded flags.
                    mPlantPreference = plantPreference;
                    // If setting an observable flips a bound switch and fires its listener, the
                    // listener finds the flag equal to isChecked and sends nothing. For example, a
                    // loaded isInviteToContacts of true sets the switch to true, and true != true
                    // is false.
                    contactInvitationObservable
                            .set(plantPreference.getPlantNotification().isInviteToContacts());
                    planGroupInvitationObservable
                            .set(plantPreference.getPlantNotification().isInviteToPlanGroup());
                    acceptContactInvitationObservable
                            .set(plantPreference.getPlantNotification().isAcceptAnInvitationToContacts());
                    acceptPlanGroupInvitationObservable
                            .set(plantPreference.getPlantNotification().isAcceptAnInvitationToPlanGroup());
                    joinToPlanObservable
                            .set(plantPreference.getPlantNotification().isAddUsersToPlan());
                }).subscribe(new EmptyObserver());
    }

    public void onClickBack(View view) {
        // Nothing needs saving on exit, because each toggle was already sent when it happened.
        mContext.finish();
    }

    /**
     * Every listener relies on mPlantPreference being set. A toggle that arrives before the
     * preference has loaded is ignored.
     */
    public CompoundButton.OnCheckedChangeListener contactInvitationListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mPlantPreference == null) return;
            PlantPreference.PlantNotification plantNotification = mPlantPreference.getPlantNotification();
            // A null notification or an unchanged value ends the call with no event and no
            // request. A toggle from false to true on a stored false passes the check.
            if (plantNotification != null
                    && plantNotification.isInviteToContacts() != isChecked) {
                // The category records the new state: on when the switch was turned on, off when
                // it was turned off.
                int categoryResId = isChecked ? R.string.a_category_on : R.string.a_category_off;
                // The five listeners track the same event with the same page and segment, and they
                // differ only in the type resource.
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                        .putProps(R.string.a_eprop_category, categoryResId)
                        .putProps(R.string.a_eprop_type, R.string.a_type_application_received)
                        .trackEvent(R.string.a_event_edit_notification);

                // Mutated before the request is built, so the request carries this new flag
                // together with the current values of the other four.
                plantNotification.setInviteToContacts(isChecked);
                updatePlantPreference(new UpdatePlantPreferenceReq(plantNotification));
            }
        }
    };

    /**
     * Same flow as contactInvitationListener, applied to the isInviteToPlanGroup flag.
     */
    public CompoundButton.OnCheckedChangeListener planGroupInvitationListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mPlantPreference == null) return;
            PlantPreference.PlantNotification plantNotification = mPlantPreference.getPlantNotification();
            if (plantNotification != null
                    && plantNotification.isInviteToPlanGroup() != isChecked) {
                int categoryResId = isChecked ? R.string.a_category_on : R.string.a_category_off;
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                        .putProps(R.string.a_eprop_category, categoryResId)
                        .putProps(R.string.a_eprop_type,
                                R.string.a_type_invitation_received)
                        .trackEvent(R.string.a_event_edit_notification);

                plantNotification.setInviteToPlanGroup(isChecked);
                updatePlantPreference(new UpdatePlantPreferenceReq(plantNotification));
            }
        }
    };

    /**
     * Same flow, applied to the isAcceptAnInvitationToPlanGroup flag.
     */
    public CompoundButton.OnCheckedChangeListener acceptPlanGroupListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mPlantPreference == null) return;
            PlantPreference.PlantNotification plantNotification = mPlantPreference.getPlantNotification();
            if (plantNotification != null
                    && plantNotification.isAcceptAnInvitationToPlanGroup() != isChecked) {

                int categoryResId = isChecked ? R.string.a_category_on : R.string.a_category_off;
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                        .putProps(R.string.a_eprop_category, categoryResId)
                        .putProps(R.string.a_eprop_type, R.string.a_type_invitation_sent)
                        .trackEvent(R.string.a_event_edit_notification);

                plantNotification.setAcceptAnInvitationToPlanGroup(isChecked);
                updatePlantPreference(new UpdatePlantPreferenceReq(plantNotification));
            }
        }
    };

    /**
     * Same flow, applied to the isAcceptAnInvitationToContacts flag.
     */
    public CompoundButton.OnCheckedChangeListener acceptContactListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mPlantPreference == null) return;
            PlantPreference.PlantNotification plantNotification = mPlantPreference.getPlantNotification();
            if (plantNotification != null
                    && plantNotification.isAcceptAnInvitationToContacts() != isChecked) {

                int categoryResId = isChecked ? R.string.a_category_on : R.string.a_category_off;
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                        .putProps(R.string.a_eprop_category, categoryResId)
                        .putProps(R.string.a_eprop_type, R.string.a_type_application_sent)
                        .trackEvent(R.string.a_event_edit_notification);

                plantNotification.setAcceptAnInvitationToContacts(isChecked);
                updatePlantPreference(new UpdatePlantPreferenceReq(plantNotification));
            }
        }
    };

    /**
     * Same flow, applied to the isAddUsersToPlan flag.
     */
    public CompoundButton.OnCheckedChangeListener joinToPlanListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mPlantPreference == null) return;
            PlantPreference.PlantNotification plantNotification = mPlantPreference.getPlantNotification();
            if (plantNotification != null && plantNotification.isAddUsersToPlan() != isChecked) {
                int categoryResId = isChecked ? R.string.a_category_on : R.string.a_category_off;
                AnalyticsUtil.make().putProps(R.string.a_eprop_page, R.string.a_page_me_setting)
                        .putProps(R.string.a_eprop_segment, R.string.a_segment_preference)
                        .putProps(R.string.a_eprop_category, categoryResId)
                        .putProps(R.string.a_eprop_type, R.string.a_type_added_to_plan)
                        .trackEvent(R.string.a_event_edit_notification);

                plantNotification.setAddUsersToPlan(isChecked);
                updatePlantPreference(new UpdatePlantPreferenceReq(plantNotification));
            }
        }
    };

    /**
     * Nothing is returned to the calling listener. A failure is only logged, and the in-memory
     * flag the listener already changed stays as set.
     */
    private void updatePlantPreference(UpdatePlantPreferenceReq req) {
        mPlantPreferenceLogic.updatePlantPreference(req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver<>());
    }
}
