/*
 * Backs the plan group detail screen with data-bound fields and in-memory plan lists. On onCreate
 * it loads the group, its members' user info and its unfinished plans in one zipped request, fills
 * the observable fields, and hands the combined list to an OnDateLoadListener. That listener is
 * called again after pushed plan changes and finished-plan page loads. Pushed change events arrive
 * through the onChange, onRemove and onAdd methods, which patch the cached PlanGroup and the two
 * plan lists in place. Several user actions are gated on the guest flag, which is derived from the
 * group role.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.AcceptPlanGroupInvitationEvent;
import com.lanvaza.plant.common.event.DecreasePlanGroupEvent;
import com.lanvaza.plant.common.permission.PlanGroupPermission;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.pojo.ImageInfo;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.utils.BitmapUtil;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.view.activity.InviteFriendActivity;
import com.lanvaza.plant.view.activity.PhotoPreviewActivity;
import com.lanvaza.plant.view.fragment.CreatePlanFragment;
import com.lanvaza.plant.view.fragment.PlanGroupMenuFragment;
import com.lanvaza.plant.view.fragment.PlanGroupSettingFragment;
import com.lanvaza.plant.view.widget.MembersAvatarLayout;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;
import com.lanvaza.plant.snapper.event.ChangePlanGroupEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Implements the avatar layout callbacks so that this view model can be bound as the listener in
 * loadMemberAvatars.
 */
public class PlanGroupDetailViewModel extends BaseViewModel implements MembersAvatarLayout.MembersAvatarListener {
    private static final String TAG = PlanGroupDetailViewModel.class.getSimpleName();
    /**
     * Request code for the logo preview; onActivityResult reacts only to results that carry it.
     */
    private static final int REQUEST_PREVIEW_LOGO = 20132;
    private PlanLogic mPlanLogic;
    private PlantUserLogic mPlantUserLogic;
    /**
     * The host activity, used for strings, the support fragment manager and starting other
     * screens.
     */
    private AppCompatActivity mContext;
    private PlanGroupLogic mPlanGroupLogic;
    /**
     * Set as a side effect inside initData's flatMap; methods that read it depend on that load
     * having emitted.
     */
    private PlanGroup mPlanGroup;
    private PlanGroupSettingFragment settingFragment;
    private PlanGroupMenuFragment menuFragment;
    private OnDateLoadListener mListener;
    private PlanGroupPermission mPlanGroupPermission;
    public ObservableField<String> name;
    public ObservableField<String> logoUrl;
    /**
     * Text form of total minus finished, set in updatePlanGroupObservableField.
     */
    public ObservableField<String> unDonePlanCounts;
    public ObservableInt totalPlanCounts;
    public ObservableInt donePlanCounts;
    public ObservableArrayList<PlantUser> members;
    public ObservableInt planGroupLogoVisibility;
    public ObservableBoolean isGuestObservable;
    public ObservableField<String> joinPlanGroupObservable;
    /**
     * Unfinished plans first, followed by finished pages appended by loadFinishedPlans; this is
     * the list passed to onPlansLoaded.
     */
    private List<Plan> mTotalPlans;
    /**
     * Order used for drag reordering: moveUnFinishedPlan swaps only here, and updatePlanPos reads
     * neighbours from it.
     */
    private List<Plan> mUnFinishedPlans;
    /**
     * May be empty when the screen was not opened from an invitation; markInvitationMsgRead skips
     * that case.
     */
    private String mInvitationId;
    private String mPlanGroupId;
    /**
     * Next finished-plan page to request, starting at 1; reset together with hasMore when the user
     * joins the group.
     */
    private int finishedPlansPage = 1;
    private boolean hasMore = true;
    private CreatePlanFragment createPlanFragment;
    /**
     * Only the deprecated sort methods change this, so the constructor always picks the
     * create-date title.
     */
    private int currentSortType = SORT_BY_CREATE_DATE_TYPE;
    private String sortTitle;


    public PlanGroupDetailViewModel(AppCompatActivity context, String planGroupId,
                                    String invitationId, OnDateLoadListener listener) {
        mContext = context;
        mListener = listener;
        mPlanGroupLogic = new PlanGroupLogic();
        mPlanLogic = new PlanLogic();
        mPlantUserLogic = new PlantUserLogic();
        mPlanGroupId = planGroupId;
        mInvitationId = invitationId;
        name = new ObservableField<>();
        logoUrl = new ObservableField<>();
        unDonePlanCounts = new ObservableField<>();
        totalPlanCounts = new ObservableInt();
        donePlanCounts = new ObservableInt();
        members = new ObservableArrayList<>();
        planGroupLogoVisibility = new ObservableInt(View.VISIBLE);
        isGuestObservable = new ObservableBoolean();
        joinPlanGroupObservable = new ObservableField<>();

        mTotalPlans = new ArrayList<>();
        mUnFinishedPlans = new ArrayList<>();
        sortTitle = context.getString(currentSortType == SORT_BY_CREATE_DATE_TYPE ?
                R.string.sort_by_create_date : R.string.sort_by_due_date);
        // Built from the current user id; the group itself is attached later, in initData.
        mPlanGroupPermission = new PlanGroupPermission(getUserId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initData and markInvitationMsgRead both start asynchronous requests, and neither waits
        // for the other.
        initData();
        markInvitationMsgRead();
    }

    private void initData() {
        // Chains the group fetch into the participant lookup. Storing the group here makes it
        // available to the zip combiner, which can only run after this inner stream emits.
        Observable<List<PlantUser>> planGroupAndUserObservable = mPlanGroupLogic.getPlanGroupById(mPlanGroupId)
                .flatMap(new Func1<PlanGroup, Observable<List<PlantUser>>>() {
                    @Override
                    public Observable<List<PlantUser>> call(PlanGroup planGroup) {
                        mPlanGroup = planGroup;
                        return mPlantUserLogic.getUserInfo(planGroup.getParticipants());
                    }
                });

        // zip waits for one value from each source, so the combiner runs once both the unfinished
        // plans and the members are in; an error from either source goes to doOnError instead.
        Observable.zip(mPlanGroupLogic.getUnFinishedPlans(mPlanGroupId), planGroupAndUserObservable,
                (unFinishedPlans, users) -> {
                    name.set(mPlanGroup.getTitle());
                    members.clear();
                    members.addAll(users);
                    mPlanGroupPermission.setPlanGroup(mPlanGroup);
                    mUnFinishedPlans.clear();
                    mUnFinishedPlans.addAll(unFinishedPlans);
                    mTotalPlans.clear();
                    // The total list is reset to the unfinished plans only; finished plans come
                    // back through loadFinishedPlans. Example: 5 unfinished plans give a 5-item
                    // list whatever the finished count is.
                    mTotalPlans.addAll(0, unFinishedPlans);
                    // Role 0 counts as a guest; this flag gates settings, invites, plan detail and
                    // done toggling.
                    isGuestObservable.set(mPlanGroup.getRole() == 0);
                    joinPlanGroupObservable.set(String.format(mContext.getString(R.string.action_join_plan_group),
                            mPlanGroup.getTitle()));
                    // The zipped value is unused; doOnNext reads the fields set above.
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(TAG, throwable.getMessage(), throwable);
                    mListener.onDataLoadedFailed();
                })
                .doOnNext(o -> {
                    // Runs on the main thread because of observeOn. The done count passed on comes
                    // from the group's PlanCount, not from counting the list.
                    updatePlanGroupObservableField(mPlanGroup);
                    mListener.updateMenuVisibility(mPlanGroupPermission.isPlanGroupParticipants());
                    mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
                })
                .subscribe(new EmptyObserver<>());


    }

    private void markInvitationMsgRead() {
        // The DecreasePlanGroupEvent is posted before the request, so subscribers see the
        // decrement even if marking the message read then fails.
        if (StringUtil.isNotEmpty(mInvitationId)) {
            BusProvider.getInstance().post(new DecreasePlanGroupEvent(mInvitationId));
            mPlanGroupLogic.markInvitationMessageRead(mInvitationId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(message -> {
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Events for other groups are ignored. Title and logo changes apply at once, while a
     * participant change refreshes members asynchronously.
     */
    public void onChangePlanGroup(String planGroupId, PlanGroup changePlanGroup, int changePlanGroupType) {
        if (mPlanGroupId.equals(planGroupId)) {
            mergePlanGroup(mPlanGroup, changePlanGroup, changePlanGroupType);
            updatePlanGroupObservableField(mPlanGroup);
        }
    }

    private void mergePlanGroup(PlanGroup originPlanGroup, PlanGroup pushPlanGroup, int changePlanGroupType) {
        switch (changePlanGroupType) {
            case ChangePlanGroupEvent.TYPE_CHANGE_TITLE:
                originPlanGroup.setTitle(pushPlanGroup.getTitle());
                break;

            case ChangePlanGroupEvent.TYPE_CHANGE_LOGO:
                originPlanGroup.setLogo(pushPlanGroup.getLogo());
                // Lets the group logic adjust the logo thumbnail size before
                // updatePlanGroupObservableField reads the thumbnail URL.
                mPlanGroupLogic.suitableLogoThumbnailSize(originPlanGroup);
                break;

            case ChangePlanGroupEvent.TYPE_CHANGE_PARTICIPANTS:
                originPlanGroup.setParticipants(pushPlanGroup.getParticipants());
                // A null participant list leaves members as they are.
                if (originPlanGroup.getParticipants() != null) {
                    mPlantUserLogic.getUserInfo(originPlanGroup.getParticipants())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                            .doOnNext(plantUsers -> {
                                members.clear();
                                members.addAll(plantUsers);
                            })
                            .subscribe(new EmptyObserver<>());
                }
                break;

            // Unknown change types leave the group untouched.
            default:
                break;

        }
    }

    /**
     * A missing PlanCount shows zeros. Example: total 10 and finished 4 set the counts to 10 and 4
     * and the undone text to "6". The group must have a non-null logo.
     */
    private void updatePlanGroupObservableField(PlanGroup planGroup) {
        name.set(planGroup.getTitle());
        logoUrl.set(planGroup.getLogo().getThumbnailUrl());
        PlanGroup.PlanCount planCount = planGroup.getPlanCount();
        int total = 0;
        int finish = 0;
        if (planCount != null) {
            total = planCount.getTotal();
            finish = planCount.getFinished();
        }
        totalPlanCounts.set(total);
        donePlanCounts.set(finish);
        int unDoneCounts = total - finish;
        unDonePlanCounts.set(unDoneCounts + "");
    }

    public void onRemovePlanGroup(String planGroupId) {
        if (mPlanGroupId.equals(planGroupId)) { // 将计划组移出
            mListener.onExit();
        }
    }

    /**
     * Plans for other groups are ignored. A new plan is appended to the end of both lists without
     * re-sorting.
     */
    public void onAddNewPlan(Plan plan) {
        if (mPlanGroupId.equals(plan.get_planGroupId())) {
            mUnFinishedPlans.add(plan);
            mTotalPlans.add(plan);
            mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
        }
    }

    /**
     * Linear search by id over mTotalPlans. Only the first match is merged and reported, and an
     * unknown id changes nothing. Plans added by initData and onAddNewPlan are the same objects in
     * mUnFinishedPlans, so the merge shows there too.
     */
    public void onChangePlan(String planId, Plan changePlan, int changePlanType) {
        for (Plan originPlan : mTotalPlans) {
            if (originPlan.get_id().equals(planId)) {
                mergePlan(originPlan, changePlan, changePlanType);
                mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
                break;
            }
        }
    }

    /**
     * Copies only the field named by the change type from the pushed plan; unknown types are
     * ignored.
     */
    private void mergePlan(Plan originPlan, Plan pushPlan, int changPartType) {
        switch (changPartType) {
            case ChangePlanEvent.TYPE_CHANGE_DUE_DATE:
                originPlan.setDueDate(pushPlan.getDueDate());
                break;

            case ChangePlanEvent.TYPE_CHANGE_TITLE:
                originPlan.setTitle(pushPlan.getTitle());
                break;

            case ChangePlanEvent.TYPE_CHANGE_REMIND:
                originPlan.setRemind(pushPlan.getRemind());
                break;
            case ChangePlanEvent.TYPE_CHANGE_NOTE:
                originPlan.setNote(pushPlan.getNote());
                break;
            case ChangePlanEvent.TYPE_CHANGE_PARTICIPANTS:
                originPlan.setParticipants(pushPlan.getParticipants());
                break;
            case ChangePlanEvent.TYPE_CHANGE_IS_DONE:
                originPlan.setDone(pushPlan.isDone());
                // The group's finished counter moves by one according to the new state. Example: a
                // count of 3 becomes 4 when the pushed plan is done, and 2 when it is not.
                int finishedPlanCounts = mPlanGroup.getPlanCount().getFinished();
                if (originPlan.isDone()) {
                    mPlanGroup.getPlanCount().setFinished(finishedPlanCounts + 1);
                } else {
                    mPlanGroup.getPlanCount().setFinished(finishedPlanCounts - 1);
                }
                break;

            case ChangePlanEvent.TYPE_CHANGE_POS:
                originPlan.setPos(pushPlan.getPos());
                // A position change re-sorts the whole total list by ascending pos;
                // mUnFinishedPlans keeps its order.
                mPlanGroupLogic.sortPlan(mTotalPlans, (Plan left, Plan right) -> {
                    float leftPos = left.getPos();
                    float rightPos = right.getPos();
                    return Float.compare(leftPos, rightPos);
                });
                break;

            default:
                break;
        }
    }

    public void onRemovePlan(String planId) {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list; the loop stops at the first match.
        Iterator<Plan> mPlanIterator = mTotalPlans.iterator();
        while (mPlanIterator.hasNext()) {
            Plan mPlan = mPlanIterator.next();
            if (mPlan.get_id().equals(planId)) {
                // onRemovePlanSuc fires only when the current user created the plan; the lists are
                // updated either way.
                if (mPlan.get_creatorId().equals(getUserId())) {
                    mListener.onRemovePlanSuc();
                }
                mPlanIterator.remove();
                // Removes by equals from the unfinished list; a plan not present there leaves that
                // list unchanged.
                mUnFinishedPlans.remove(mPlan);
                mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
                break;
            }
        }
    }

    /**
     * Requests the next finished page only while hasMore is set; once paging has ended, it just
     * re-sends the current list.
     */
    public void loadFinishedPlans() {
        if (hasMore) {
            mPlanGroupLogic.getFinishedPlans(mPlanGroupId, finishedPlansPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .doOnNext(plans -> {
                        if (plans.size() == PlanGroupLogic.FINISHED_PLANS_LIMIT_COUNT) { // 只有获取已完成的plan达到20个才会开始下一页的获取
                            // Example: a full page moves finishedPlansPage from 1 to 2, while a
                            // shorter page, even an empty one, ends paging.
                            hasMore = true;
                            finishedPlansPage++;
                        } else {
                            hasMore = false;
                        }
                        // Done plans already in the list that also appear in the new page are
                        // dropped first, so the page's copy replaces them instead of showing
                        // twice. Example: done plan A in the list plus A in the page leaves one A,
                        // at the end.
                        List<Plan> duplicatePlans = new ArrayList<>();
                        for (Plan finishedPlan : plans) {
                            for (Plan plan : mTotalPlans) {
                                if (plan.isDone() && finishedPlan.get_id().equals(plan.get_id())) {
                                    duplicatePlans.add(plan);
                                    break;
                                }
                            }
                        }
                        mTotalPlans.removeAll(duplicatePlans);
                        mTotalPlans.addAll(plans);
                        mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
        }
    }

    /**
     * Sends the inverse of the plan's current done state. The local plan and counts are not
     * changed here, and success triggers nothing further.
     */
    public void updatePlanIsDone(Plan mPlan) {
        UpdatePlanIsDoneReq req = new UpdatePlanIsDoneReq();
        req.setDone(!mPlan.isDone());
        mPlanLogic.updatePlanIsDone(mPlan.get_id(), req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver<>());
    }

    public void moveUnFinishedPlan(int fromPosition, int toPosition) {
        // Swaps only within mUnFinishedPlans and sends nothing; out-of-range indexes throw from
        // Collections.swap. Example: [A, B, C] with 0 and 1 becomes [B, A, C].
        Collections.swap(mUnFinishedPlans, fromPosition, toPosition);
    }

    public void updatePlanPos(String fromPlanId, int toPosition) {
        // Out-of-range targets are ignored. The server gets the id of the plan that now follows
        // the target slot, or null when the target is the last slot. Example: with 3 unfinished
        // plans, position 1 sends the id at index 2, and position 2 sends null.
        if (toPosition >= 0 && toPosition <= mUnFinishedPlans.size() - 1) {
            String toPlanId = null;
            if (toPosition < mUnFinishedPlans.size() - 1) {
                toPlanId = mUnFinishedPlans.get(toPosition + 1).get_id();
            }
            mPlanLogic.updatePlanPos(fromPlanId, toPlanId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .subscribe(new EmptyObserver<>());
        }
    }

    public void onPlanGroupSetting(View view) {
        // Guests get nothing. The settings dialog is created once and reused, and the isAdded
        // check keeps it from being shown again while it is up.
        if (!isGuestObservable.get()) {
            if (settingFragment == null) {
                settingFragment = PlanGroupSettingFragment.newInstance(mPlanGroupId);
            }
            if (!settingFragment.isAdded()) {
                settingFragment.show(mContext.getSupportFragmentManager(), settingFragment.getTag());
            }
        }
    }

    /**
     * Unlike the other dialogs, this one has no guest check. The fragment is built once, from the
     * group and total list passed on the first call, and reused after that.
     */
    public void showMenu() {
        if (menuFragment == null) {
            menuFragment = PlanGroupMenuFragment.newInstance(mPlanGroup, mTotalPlans);
        }
        if (!menuFragment.isAdded()) {
            menuFragment.show(mContext.getSupportFragmentManager(), menuFragment.getTag());
        }
    }

    /**
     * On success only an analytics event is sent; no local state or listener is updated here.
     */
    public void deletePlanGroup() {
        mPlanGroupLogic.deletePlanGroup(mPlanGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(aVoid -> {
                    AnalyticsUtil.make()
                            .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                            .putProps(R.string.a_eprop_type, R.string.a_type_list)
                            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                            .trackEvent(R.string.a_event_deleted_content);
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Removes the current user from the group's members; onExit is called only after the request
     * succeeds.
     */
    public void leavePlanGroup() {
        mPlanGroupLogic.deletePlanGroupMembers(mPlanGroupId, getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(deletePlanGroupMembersRes -> {
                    mListener.onExit();
                })
                .subscribe(new EmptyObserver<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the logo preview request sets the logo visible; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PREVIEW_LOGO) {
            planGroupLogoVisibility.set(View.VISIBLE);
        }
    }


    /**
     * Callbacks from this view model to its screen. doneCount is the group's finished count, and
     * the allow and reject pairs answer the guest checks in requestEnterPlanDetail and
     * requestUpdatePlanIsDone.
     */
    public interface OnDateLoadListener {
        void onPlansLoaded(List<Plan> plans, int doneCount, String sortTitle);

        void onDataLoadedFailed();

        void onExit();

        void onRemovePlanSuc();

        void rejectVisitPlanDetail();

        void allowVisitPlanDetail(Plan plan);

        void rejectUpdatePlanIsDone();

        void allowUpdatePlanIsDone(Plan plan);

        void updateMenuVisibility(boolean isVisible);
    }

    /**
     * Data binding adapter; requireAll defaults to true, so all three attributes must be set on a
     * MembersAvatarLayout for it to apply.
     */
    @BindingAdapter(value = {"memberAvatars", "isShowAddButton", "inviteMembers"})
    public static void loadMemberAvatars(MembersAvatarLayout view, List<PlantUser> members, boolean isShowAddButton,
                                         MembersAvatarLayout.MembersAvatarListener listener) {
        view.setAvatars(members, isShowAddButton);
        view.setOnMemberAvatarListener(listener);
    }

    @Override
    public void onClickAvatarLayout() {
        // Opens the same settings dialog as onPlanGroupSetting, shared through settingFragment,
        // after logging an analytics event; guests get nothing.
        if (!isGuestObservable.get()) {

            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                    .putProps(R.string.a_eprop_segment, R.string.a_segment_member_list)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_open_member_list);

            if (settingFragment == null) {
                settingFragment = PlanGroupSettingFragment.newInstance(mPlanGroupId);
            }
            if (!settingFragment.isAdded()) {
                settingFragment.show(mContext.getSupportFragmentManager(), settingFragment.getTag());
            }
        }
    }

    @Override
    public void inviteMembers() {
        // Guests get nothing; the loaded group's id is passed to the invite screen.
        if (!isGuestObservable.get()) {

            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_invite_member);

            InviteFriendActivity.goToInviteFriendActivity(mContext, mPlanGroup.get_id());
        }
    }

    /**
     * No guest check here, and the analytics event is sent on every tap, even when the dialog is
     * already showing.
     */
    public void onClickCreatePlanLayout(View view) {

        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                .putProps(R.string.a_eprop_control, R.string.a_control_add_button)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_add_content);

        if (createPlanFragment == null) {
            createPlanFragment = CreatePlanFragment.newInstance(mPlanGroupId);
        }

        if (!createPlanFragment.isAdded()) {
            createPlanFragment.show(mContext.getSupportFragmentManager(), createPlanFragment.getTag());
        }
    }

    public void onClickJoinPlanGroupLayout(View view) {
        // On a successful accept, paging state is reset and initData reloads everything, which
        // also recomputes the guest flag from the new role; the posted event then announces the
        // acceptance.
        mPlanGroupLogic.acceptPlanGroupInvitation(mInvitationId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(aVoid -> {
                    // Cleared at once so that guest-gated actions work before the reload finishes.
                    isGuestObservable.set(false);
                    finishedPlansPage = 1;
                    hasMore = true;
                    initData();
                    BusProvider.getInstance().post(new AcceptPlanGroupInvitationEvent(mInvitationId, mPlanGroupId));
                })
                .subscribe(new EmptyObserver<>());
    }

    @Deprecated
    private void sortPlans() {
        if (currentSortType == SORT_BY_DUE_DATE_TYPE) {
            Collections.sort(mTotalPlans, (Plan left, Plan right) -> {
                // Starts at 1 for the case where only the right plan has a due date, so that plan
                // sorts first; when only the left has one it is -1, and neither gives 0.
                int i = 1;
                if (left.isDone() || right.isDone()) { // 如果任何一个是已完成的plan
                    i = left.isDone() == right.isDone() ? 0 : (left.isDone() ? 1 : -1);
                } else {
                    Date leftDueDate = left.getDueDate();
                    Date rightDueDate = right.getDueDate();
                    if (leftDueDate != null && rightDueDate != null) {
                        // Negated so later due dates come first. Example: comparing a later date
                        // with an earlier one yields -1, so the later one stays ahead.
                        i = -leftDueDate.compareTo(rightDueDate);
                    } else if (leftDueDate != null)
                        i = -1;
                    else if (rightDueDate == null) i = 0;
                }
                return i;
            });
        } else if (currentSortType == SORT_BY_CREATE_DATE_TYPE) {
            Collections.sort(mTotalPlans, (Plan left, Plan right) -> {
                int i;
                if (left.isDone() || right.isDone()) { // 如果任何一个是已完成的plan
                    i = left.isDone() == right.isDone() ? 0 : (left.isDone() ? 1 : -1);
                } else {
                    Date leftCreateDate = left.getCreated();
                    Date rightCreateDate = right.getCreated();
                    // Newest created first; both created dates must be non-null here.
                    i = -leftCreateDate.compareTo(rightCreateDate);
                }
                return i;
            });
        }
    }

    @Deprecated
    public void sortPlansByCreateDate() {
        // Sets the create-date order and its title, sorts, and then re-sends the list with that
        // title.
        currentSortType = SORT_BY_CREATE_DATE_TYPE;
        sortTitle = mContext.getString(R.string.sort_by_create_date);
        sortPlans();
        mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
    }

    @Deprecated
    public void sortPlansByDueDate() {
        // Same flow as sortPlansByCreateDate, but with the due-date order and title.
        currentSortType = SORT_BY_DUE_DATE_TYPE;
        sortTitle = mContext.getString(R.string.sort_by_due_date);
        sortPlans();
        mListener.onPlansLoaded(mTotalPlans, mPlanGroup.getPlanCount().getFinished(), sortTitle);
    }

    public void requestEnterPlanDetail(Plan plan) {
        // Guests are refused through the listener rather than ignored without a callback.
        if (isGuestObservable.get()) {
            mListener.rejectVisitPlanDetail();
        } else {
            mListener.allowVisitPlanDetail(plan);
        }
    }

    public void requestUpdatePlanIsDone(Plan plan) {
        if (isGuestObservable.get()) {
            mListener.rejectUpdatePlanIsDone();
        } else {
            mListener.allowUpdatePlanIsDone(plan);
        }
    }

    public void onPreviewLogo(View v) {
        // Needs the group to be loaded and a non-guest user.
        if (mPlanGroup != null && !isGuestObservable.get()) {
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plans)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .trackEvent(R.string.a_event_open_banner_pic);
            List<ImageInfo> imageInfoList = new ArrayList<>();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setDownloadUrl(mPlanGroup.getLogo().getDownloadUrl());
            imageInfo.setThumbnailUrl(mPlanGroup.getLogo().getThumbnailUrl());
            imageInfo.setImageViewHeight(v.getHeight());
            imageInfo.setImageViewWidth(v.getWidth());
            int[] points = new int[2];
            v.getLocationInWindow(points);
            imageInfo.setImageViewX(points[0]);
            // Y is shifted up by the status bar height. Example: a view at window y 300 with a 72
            // px status bar is sent as 228.
            imageInfo.setImageViewY(points[1] - DensityUtil.getStatusBarHeight(mContext));
            imageInfoList.add(imageInfo);
            Rect rect = new Rect();
            // The view's on-screen visible rect becomes the intent's source bounds.
            v.getGlobalVisibleRect(rect);
            Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
            intent.putExtra("image_info_extra", (Serializable) imageInfoList);
            intent.putExtra("position_extra", 0);
            intent.putExtra("from_type_extra", 0);
            intent.putExtra("object_id_extra", mPlanGroup.get_id());
            intent.setSourceBounds(rect);
            // The result comes back through onActivityResult with REQUEST_PREVIEW_LOGO, and the
            // zero animations turn off the default activity transition.
            mContext.startActivityForResult(intent, REQUEST_PREVIEW_LOGO);
            mContext.overridePendingTransition(0, 0);
        }
    }

    /**
     * Sort type ids used by currentSortType and the deprecated sort methods.
     */
    private static final int SORT_BY_DUE_DATE_TYPE = 1;
    private static final int SORT_BY_CREATE_DATE_TYPE = 2;

    @BindingAdapter("planGroupLogoUrl")
    public static void loadImage(ImageView view, String logoUrl) {
        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                view.setImageBitmap(BitmapUtil.addGradient(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageResource(R.drawable.bg_plan_group_logo_mask);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageResource(R.drawable.bg_plan_group_logo_mask);
            }
        };
        // Target size is the screen width minus 30 dp, by 70 dp, center-cropped. Example: on a
        // 1080 px wide screen where 30 dp is 90 px and 70 dp is 210 px, the request is 990 by 210
        // px.
        Picasso.with(view.getContext())
                .load(logoUrl)
                .resize(DensityUtil.screenWidthInPix(view.getContext()) - DensityUtil.dip2px(view.getContext(), 30),
                        DensityUtil.dip2px(view.getContext(), 70))
                .centerCrop()
                .into(target);
        // Keeps a strong reference so Picasso's weakly held target is not collected
        view.setTag(target);
    }
}
