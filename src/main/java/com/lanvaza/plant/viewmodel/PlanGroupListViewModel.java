/*
 * Keeps the in-memory state behind a screen listing plan groups, pending invitations and
 * notification messages, and pushes each change to a DataListener. initData loads all three lists
 * together once, at onCreate. Later events from the screen (removals, additions, group edits, new
 * messages, plan count changes, drag reordering) each update the lists in place and notify the
 * listener. Requests to PlanGroupLogic are mostly observed on the main thread and only logged on
 * error. placeHolderVisibility is recomputed from the three lists after most changes.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableInt;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.DecreasePlanGroupEvent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.snapper.event.NewMessageEvent;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;
import com.lanvaza.plant.snapper.event.ChangePlanGroupEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PlanGroupListViewModel extends BaseViewModel {

    private static final String TAG = PhoneLoginViewModel.class.getSimpleName();

    private AppCompatActivity mContext;

    private PlanGroupLogic mPlanGroupLogic;

    private DataListener mListener;

    /**
     * These three lists are only cleared and refilled, never reassigned, so the instances passed
     * to the listener keep showing later changes.
     */
    private List<PlanGroup> mPlanGroups;
    private List<Message> mInvitationMessages;
    private List<Message> mNotificationMessages;

    /**
     * VISIBLE only when all three lists are empty, otherwise GONE; it starts as GONE until the
     * first load finishes.
     */
    public ObservableInt placeHolderVisibility;

    public interface DataListener {

        void onInitialDataLoaded(List<PlanGroup> planGroups, List<Message> invitations, List<Message> messages);

        void onRemovePlanGroup(PlanGroup planGroup);

        void onAddPlanGroup(PlanGroup planGroup);

        void onUpdatePlanCount(List<PlanGroup> planGroups);

        void onAddInvitationMessage(Message message);
    }

    public PlanGroupListViewModel(AppCompatActivity context, DataListener listener) {

        mContext = context;
        mListener = listener;
        mPlanGroupLogic = new PlanGroupLogic();
        mPlanGroups = new ArrayList<>();
        mInvitationMessages = new ArrayList<>();
        mNotificationMessages = new ArrayList<>();

        placeHolderVisibility = new ObservableInt(View.GONE);
    }

    @Override
    public void onCreate() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

        // zip waits for one item from each of the three sources. The combiner runs before
        // observeOn, on whichever thread emits last, and fills the lists there. Its null result is
        // ignored: doOnNext runs on the main thread and hands the filled lists to the listener.
        Observable.zip(mPlanGroupLogic.getPlanGroups(), mPlanGroupLogic.getUnReadInvitations(), mPlanGroupLogic.getNotificationMessages(),
                (planGroups, messages, notificationMessages) -> {
                    mPlanGroups.clear();
                    mPlanGroups.addAll(planGroups);
                    mInvitationMessages.clear();
                    mInvitationMessages.addAll(messages);
                    mNotificationMessages.clear();
                    mNotificationMessages.addAll(notificationMessages);
                    placeHolderVisibility.set(mPlanGroups.isEmpty() && mInvitationMessages.isEmpty() && mNotificationMessages.isEmpty() ? View.VISIBLE : View.GONE);
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(result -> mListener.onInitialDataLoaded(mPlanGroups, mInvitationMessages, mNotificationMessages))
                .subscribe(new EmptyObserver<>());

    }

    public void onRemovePlanGroup(String planGroupId) {
        // An explicit iterator is used so the match can be removed during the loop without a
        // ConcurrentModificationException. Only the first group with this id is removed.
        for (Iterator<PlanGroup> iterator = mPlanGroups.iterator(); iterator.hasNext(); ) {
            PlanGroup planGroup = iterator.next();
            if (planGroupId.equals(planGroup.get_id())) {
                iterator.remove();
                placeHolderVisibility.set(mPlanGroups.isEmpty() && mInvitationMessages.isEmpty() && mNotificationMessages.isEmpty() ? View.VISIBLE : View.GONE);
                // The listener is told before the unsubscribe request finishes, and a failed
                // request is only logged, so the local removal stands either way.
                mListener.onRemovePlanGroup(planGroup);
                mPlanGroupLogic.unSubscribePlanGroupById(planGroup.get_id()).observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                        .subscribe(new EmptyObserver<>());
                break;
            }
        }
    }

    public void onAddPlanGroup(PlanGroup planGroup) {
        boolean isAdded = false;
        // Duplicate check by id. A group already in the list is ignored, with no listener call and
        // no subscribe request.
        for (PlanGroup mPlanGroup : mPlanGroups) {
            if (mPlanGroup.get_id().equals(planGroup.get_id())) {
                isAdded = true;
                break;
            }
        }
        if (!isAdded) {
            mPlanGroups.add(planGroup);
            // The list has just gained an entry, so the placeholder can be hidden without checking
            // the other lists.
            placeHolderVisibility.set(View.GONE);
            mListener.onAddPlanGroup(planGroup);
            mPlanGroupLogic.subscribePlanGroupById(planGroup.get_id()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .subscribe(new EmptyObserver<>());
        }
    }

    public void onChangePlanGroup(String planGroupId, PlanGroup mChangePlanGroup, int changePlanGroupType) {
        for (PlanGroup planGroup : mPlanGroups) {
            if (planGroupId.equals(planGroup.get_id())) {
                mergeDiffPlanGroup(planGroup, mChangePlanGroup, changePlanGroupType);
                // The whole data set is re-sent because the merge may have changed a field or
                // removed the group outright.
                mListener.onInitialDataLoaded(mPlanGroups, mInvitationMessages, mNotificationMessages);
                // Breaking right after the merge also matters because the participants case can
                // remove this group from mPlanGroups. Continuing the for-each after that would
                // throw.
                break;
            }
        }
    }

    // change type: 0 = title, 1 = logo, 2 = participants
    private void mergeDiffPlanGroup(PlanGroup planGroup, PlanGroup mChangePlanGroup, int changePlanGroupType) {
        switch (changePlanGroupType) {
            case ChangePlanGroupEvent.TYPE_CHANGE_TITLE:
                planGroup.setTitle(mChangePlanGroup.getTitle());
                break;
            case ChangePlanGroupEvent.TYPE_CHANGE_LOGO:
                planGroup.setLogo(mChangePlanGroup.getLogo());
                break;
            case ChangePlanGroupEvent.TYPE_CHANGE_PARTICIPANTS:
                // If the updated participant list no longer contains getUserId(), the group is
                // dropped locally instead of being updated. Any change type other than the three
                // cases leaves the group unchanged.
                if (mChangePlanGroup.getParticipants().contains(getUserId())) {
                    planGroup.setParticipants(mChangePlanGroup.getParticipants());
                } else {
                    mPlanGroups.remove(planGroup);
                }
                break;
        }
    }

    public void onReceiveNewMessage(Message message) {

        if (MessageActionType.inviteToPlanGroup.name().equals(message.getAction())) {
            // Invitations are inserted at index 0, so the newest comes first. Notifications below
            // are appended at the end.
            mInvitationMessages.add(0, message);
            mListener.onAddInvitationMessage(message);
        } else if (MessageActionType.removePlanGroup.name().equals(message.getAction()) || MessageActionType.removeUserFromPlanGroup.name().equals(message.getAction())) {
            mNotificationMessages.add(message);
            mListener.onInitialDataLoaded(mPlanGroups, mInvitationMessages, mNotificationMessages);
        }
        // This runs for every message, including actions that matched neither branch and so
        // changed nothing.
        placeHolderVisibility.set(mPlanGroups.isEmpty() && mInvitationMessages.isEmpty()
                && mNotificationMessages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void acceptPlanGroupInvitation(String messageId, String planGroupId) {

        // The fetch and the subscribe request start independently, with no ordering between them.
        // Only the fetch updates local state.
        mPlanGroupLogic.getPlanGroupById(planGroupId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(planGroup -> {
                    // The fetched group is appended with no duplicate check, unlike
                    // onAddPlanGroup.
                    mPlanGroups.add(planGroup);
                    for (Iterator<Message> mInvitationIterator = mInvitationMessages.iterator(); mInvitationIterator.hasNext(); ) {
                        Message message = mInvitationIterator.next();
                        // Removes only the first invitation whose id matches. If none matches, the
                        // group is still added and the listener is still called.
                        if (message.get_id().equals(messageId)) {
                            mInvitationIterator.remove();
                            break;
                        }
                    }
                    mListener.onInitialDataLoaded(mPlanGroups, mInvitationMessages, mNotificationMessages);
                })
                .subscribe(new EmptyObserver<>());
        mPlanGroupLogic.subscribePlanGroupById(planGroupId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver<>());
    }

    public void updatePlanCount(NewMessageEvent event) {
        Message message = event.getMessage();
        String action = message.getAction();
        Plan plan = message.getDisplay().getEntities().getPlan();
        // finishPlan and redoPlan share one path, and the plan's isDone flag picks the direction.
        // removePlan changes only the total, leaving the finished count unchanged.
        if (action.equals(MessageActionType.finishPlan.name()) || action.equals(MessageActionType.redoPlan.name())) {
            finishPlanCount(plan);
        } else if (action.equals(MessageActionType.removePlan.name())) {
            removePlanCount(plan);
        }
    }

    /**
     * Adds one to the total of the first group whose id matches the plan's group id, e.g. 5
     * becomes 6. If no group matches, nothing changes and the listener is not called.
     */
    public void addPlanCount(Plan plan) {
        for (PlanGroup planGroup : mPlanGroups) {
            if (planGroup.get_id().equals(plan.get_planGroupId())) {
                PlanGroup.PlanCount planCount = planGroup.getPlanCount();
                int total = planCount.getTotal();
                total += 1;
                planCount.setTotal(total);
                mListener.onUpdatePlanCount(mPlanGroups);
                break;
            }
        }
    }

    private void removePlanCount(Plan plan) {
        for (PlanGroup planGroup : mPlanGroups) {
            if (planGroup.get_id().equals(plan.get_planGroupId())) {
                PlanGroup.PlanCount planCount = planGroup.getPlanCount();
                int total = planCount.getTotal();
                total -= 1;
                planCount.setTotal(total);
                mListener.onUpdatePlanCount(mPlanGroups);
                break;
            }
        }
    }

    private void finishPlanCount(Plan plan) {
        for (PlanGroup planGroup : mPlanGroups) {
            if (planGroup.get_id().equals(plan.get_planGroupId())) {
                PlanGroup.PlanCount planCount = planGroup.getPlanCount();
                int finished = planCount.getFinished();
                // With finished at 3, a plan that is now done makes it 4, and a plan that is not
                // done makes it 2.
                if (plan.isDone()) {
                    finished += 1;
                    planCount.setFinished(finished);
                }
                else {
                    finished -= 1;
                    planCount.setFinished(finished);
                }
                mListener.onUpdatePlanCount(mPlanGroups);
                break;
            }
        }
    }

    public void dismissInvitation(String messageId) {
        if (StringUtil.isNotEmpty(messageId)) {
            // The bus event is posted right away, before and regardless of whether the mark-read
            // request succeeds. This method does not touch mInvitationMessages.
            BusProvider.getInstance().post(new DecreasePlanGroupEvent(messageId));
            mPlanGroupLogic.markInvitationMessageRead(messageId).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(message -> {
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Ignores null or empty ids. No local list changes and no listener call follow.
     */
    public void dismissNotification(String messageId) {
        if (StringUtil.isNotEmpty(messageId)) {
            mPlanGroupLogic.markNotificationMessageRead(messageId).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .subscribe(new EmptyObserver<>());
        }
    }

    public void swapPlanGroupPosition(int from, int to) {
        // Reorders the list in memory only, and throws if either index is out of range. The new
        // order is sent to the server only when updatePlanGroupSequence is called.
        Collections.swap(mPlanGroups, from, to);
    }

    public void updatePlanGroupSequence() {
        // Collects group ids in the current list order, so the order left by earlier swaps is what
        // gets sent.
        List<String> planGroupIds = new ArrayList<>();
        for (PlanGroup planGroup : mPlanGroups) {
            planGroupIds.add(planGroup.get_id());
        }
        mPlanGroupLogic.updatePlanGroupSequence(planGroupIds).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .subscribe(new EmptyObserver<>());
    }
}
