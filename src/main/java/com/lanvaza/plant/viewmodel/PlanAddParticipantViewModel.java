/*
 * Backs a bottom-sheet dialog that edits which members of a plan group take part in a plan.
 * onCreate loads user details for the group's and the plan's participant ids. It keeps the loaded
 * plan participants as a baseline and a second list as a working copy. Add and delete calls change
 * only the working copy, and only if the permission check passes. Each change updates the done
 * button and hands both lists to the listener. onDoneClick posts the added and removed ids on the
 * event bus and closes the dialog.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lanvaza.model.User;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.UpdatePlanParticipantEvent;
import com.lanvaza.plant.common.permission.PlanPermission;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PlanAddParticipantViewModel extends BaseViewModel {

  private static final String TAG = PlanAddParticipantViewModel.class.getSimpleName();

  private BottomSheetDialogFragment mContext;
  private OnDataLoadedListener mListener;
  private Plan mPlan;
  private PlanGroup mPlanGroup;
  private List<String> mPlanGroupParticipantIds;
  private List<String> mPlanParticipantIds;
  private List<PlantUser> mPlanGroupParticipants;
  /**
   * Plan participants as loaded; never edited afterwards, so they act as the baseline for
   * computing changes.
   */
  private List<PlantUser> mOriginPlanParticipants;
  /**
   * Working copy edited by the add and delete calls; starts equal to the loaded participants.
   */
  private List<PlantUser> mUpdatePlanParticipants;
  private PlanPermission mPlanPermission;
  private PlantUserLogic mPlantUserLogic;

  public ObservableInt sideBarVisibility;

  /**
   * True only while the working copy differs from the loaded participants.
   */
  public ObservableBoolean doneButtonState;

  public interface OnDataLoadedListener {

    void onUpdateParticipants(@NonNull List<PlantUser> planGroupParticipants,
                              @NonNull List<PlantUser> planParticipants);

    void rejectUpdateParticipants();

  }

  public PlanAddParticipantViewModel(@NonNull BottomSheetDialogFragment context,
                                              @NonNull OnDataLoadedListener listener,
                                              @NonNull Plan plan,
                                              @NonNull PlanGroup planGroup) {
    mContext = context;
    mListener = listener;
    mPlan = plan;
    mPlanGroup = planGroup;
    // Permission is evaluated for the current user against both the plan and its group.
    mPlanPermission = new PlanPermission(getUserId());
    mPlanPermission.setPlan(plan);
    mPlanPermission.setPlanGroup(planGroup);
    mPlanGroupParticipantIds = new ArrayList<>();
    mPlanParticipantIds = new ArrayList<>();
    mPlanGroupParticipants = new ArrayList<>();
    mOriginPlanParticipants = new ArrayList<>();
    mUpdatePlanParticipants = new ArrayList<>();
    // Ids are copied from the plan group and plan, which onCreate resolves into users.
    mPlanGroupParticipantIds.addAll(mPlanGroup.getParticipants());
    mPlanParticipantIds.addAll(mPlan.getParticipants());
    doneButtonState = new ObservableBoolean(false);
    sideBarVisibility = new ObservableInt(View.GONE);
    mPlantUserLogic = new PlantUserLogic();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // A failed lookup yields null, so the other list can still be shown
    Observable<List<PlantUser>> planGroupParticipantsObservable = mPlantUserLogic.getUserInfo(mPlanGroupParticipantIds)
        .onErrorReturn(throwable -> null);
    Observable<List<PlantUser>> planParticipantsObservable = mPlantUserLogic.getUserInfo(mPlanParticipantIds)
        .onErrorReturn(throwable -> null);
    // zip waits for both lookups and fills the lists in its combiner. Its null result only signals
    // completion, and doOnNext reads the filled fields.
    Observable.zip(planGroupParticipantsObservable, planParticipantsObservable, (planGroupParticipants, planParticipants) -> {
      if (planGroupParticipants != null) {
        mPlanGroupParticipants.addAll(planGroupParticipants);
        // Group members are ordered by their pinyin string.
        Collections.sort(mPlanGroupParticipants, (lhs, rhs) -> {
          String lPinYin = lhs.getPinyin();
          String rPinYin = rhs.getPinyin();
          return lPinYin.compareTo(rPinYin);
        });
      }
      if (planParticipants != null) {
        // Both lists are cleared and refilled so they start with the same members.
        mOriginPlanParticipants.clear();
        mOriginPlanParticipants.addAll(planParticipants);
        mUpdatePlanParticipants.clear();
        mUpdatePlanParticipants.addAll(planParticipants);
      }
      return null;
    }).observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
        .doOnNext(o -> {
          mListener.onUpdateParticipants(mPlanGroupParticipants, mOriginPlanParticipants);
          // The side bar stays hidden until the first load has been delivered.
          sideBarVisibility.set(View.VISIBLE);
        })
        .subscribe(new EmptyObserver());

  }

  private List<User> mockParticipants() {
    String[] indexArray = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
        "K", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "X", "Y", "Z"};
    List<User> participants = new ArrayList<>();
    for (String index : indexArray) {
      User user = new User();
      user.set_id(getUserId());
      user.setName(index);
      user.setAvatarUrl("http://ww3.sinaimg.cn/mw690/5928a448gw1ekxsroi9vlj20xc1e0tg2.jpg");
      participants.add(user);
    }
    return participants;
  }

  public void prepareDelParticipant(PlantUser participant) {
    if (mPlanPermission.canPlanUpdateParticipants()) {
      Iterator<PlantUser> planParticipantIterator = mUpdatePlanParticipants.iterator();
      while (planParticipantIterator.hasNext()) {
        // Matching is by id, so every entry with that id is removed, including duplicates.
        if (planParticipantIterator.next().get_id().equals(participant.get_id())) {
          planParticipantIterator.remove();
        }
      }
      updateMenuState();
      mListener.onUpdateParticipants(mPlanGroupParticipants, mUpdatePlanParticipants);
    } else {
      mListener.rejectUpdateParticipants();
    }
  }

  public void prepareAddParticipant(PlantUser participant) {
    if (mPlanPermission.canPlanUpdateParticipants()) {
      // Appended without a duplicate check; onDoneClick's set difference later absorbs repeats.
      mUpdatePlanParticipants.add(participant);
      updateMenuState();
      mListener.onUpdateParticipants(mPlanGroupParticipants, mUpdatePlanParticipants);
    } else {
      mListener.rejectUpdateParticipants();
    }
  }

  private void updateMenuState() {
    boolean isEqual;
    // Compares the lists in both directions with containsAll, using PlantUser.equals and ignoring
    // order and repeats. Removing a user and adding the same object back makes them equal again,
    // which disables the done button.
    if (mOriginPlanParticipants.containsAll(mUpdatePlanParticipants) && mUpdatePlanParticipants.containsAll(mOriginPlanParticipants)) {
      isEqual = true;
    } else {
      isEqual = false;
    }
    doneButtonState.set(!isEqual);
  }

  public void onDoneClick(View view) {
    List<String> delParticipantId = new ArrayList<>();
    List<String> addParticipantId = new ArrayList<>();
    // Each set holds one side of the change; removing the users found on both sides leaves only
    // the removed and the added users.
    Set<PlantUser> oldParticipant = new HashSet<>(mOriginPlanParticipants);
    Set<PlantUser> newParticipant = new HashSet<>(mUpdatePlanParticipants);
    Set<PlantUser> commonPart = new HashSet<>();
    // For each original participant, the working-copy user with the same id is recorded as kept.
    // For example, original {a, b} and working {b, c} give kept {b}, delete [a] and add [c].
    for (PlantUser originParticipants : mOriginPlanParticipants) {
      for (PlantUser updateParticipants : mUpdatePlanParticipants) {
        if (updateParticipants.get_id().equals(originParticipants.get_id())) {
          commonPart.add(updateParticipants);
          break;
        }
      }
    }
    oldParticipant.removeAll(commonPart);
    newParticipant.removeAll(commonPart);
    for (PlantUser user : oldParticipant) {
      delParticipantId.add(user.get_id());
    }
    for (PlantUser user : newParticipant) {
      addParticipantId.add(user.get_id());
    }
    UpdatePlanParticipantEvent updatePlanParticipantEvent = new UpdatePlanParticipantEvent();
    updatePlanParticipantEvent.setAddParticipantId(addParticipantId);
    updatePlanParticipantEvent.setDelParticipantId(delParticipantId);
    // Subscribers of UpdatePlanParticipantEvent apply the change; the dialog itself does not save
    // anything.
    BusProvider.getInstance().post(updatePlanParticipantEvent);
    mContext.dismiss();
  }

  public void onCancelClick(View view) {
    // The keyboard is hidden through the dialog before it is dismissed.
    UiUtil.hideKeyboardOnDialog(mContext.getDialog());
    mContext.dismiss();
  }
}
