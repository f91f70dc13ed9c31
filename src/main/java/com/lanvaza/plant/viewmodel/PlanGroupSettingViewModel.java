/*
 * Loads one plan group and its members for a settings dialog, then applies edits to the name, logo
 * and member list. loadPlanGroup, started from onCreate, fetches the group and hands it to
 * planGroupPermission. It then fetches user info for the group's participants and reports both
 * results to the OnDataLoadedListener. The prepare methods forward a request to the listener only
 * when a permission check passes; updatePlanGroupName and removeMember send their requests
 * directly, and the logo path goes through onActivityResult and FileUploader. mPlanGroup and
 * mUsers are filled by the load and later patched in place by each successful update.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvaza.file.FileUploader;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.common.permission.PlanGroupPermission;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.DeletePlanGroupMembersRes;
import com.lanvaza.plant.model.request.UpdatePlanGroupReq;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.plant.view.fragment.PlanGroupSettingFragment;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class PlanGroupSettingViewModel extends BaseViewModel {
    private static final String TAG = PlanGroupSettingViewModel.class.getSimpleName();

    private String mPlanGroupId;

    private DialogFragment mContext;
    private OnDataLoadedListener mListener;
    public ObservableField<String> mPlanGroupTitle;
    private PlanGroup mPlanGroup;
    private PlanGroupLogic mPlanGroupLogic;
    private PlantUserLogic mPlantUserLogic;
    /**
     * A soft-keyboard action passes a null event and goes straight to the actionId check. A
     * hardware key reports both down and up, so everything except ACTION_DOWN is ignored and the
     * rename is sent once. Returning true consumes the Done action.
     */
    public TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus();
            updatePlanGroupName(v.getText().toString());
            return true;
        }

        return false;
    };

    /**
     * This object has no plan group until loadPlanGroup's flatMap calls setPlanGroup, so any
     * prepare check made before the load finishes runs without a group.
     */
    private PlanGroupPermission planGroupPermission;

    /**
     * The same list instance is passed to onMembersLoaded and removeMemberSuc, and it is edited in
     * place by the reordering swap and by removeMember.
     */
    private List<PlantUser> mUsers;


    public PlanGroupSettingViewModel(DialogFragment context, String planGroupId, OnDataLoadedListener listener) {
        mContext = context;
        mListener = listener;
        mPlanGroupId = planGroupId;
        planGroupPermission = new PlanGroupPermission(getUserId());
        mPlanGroupLogic = new PlanGroupLogic();
        mPlantUserLogic = new PlantUserLogic();
        mPlanGroupTitle = new ObservableField<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadPlanGroup();
    }

    private void loadPlanGroup() {
        // The flatMap step runs before observeOn, so mPlanGroup and the permission's group are set
        // on whatever thread getPlanGroupById emits on, before any UI update happens.
        mPlanGroupLogic.getPlanGroupById(mPlanGroupId)
                .flatMap(new Func1<PlanGroup, Observable<List<PlantUser>>>() {
                    @Override
                    public Observable<List<PlantUser>> call(PlanGroup planGroup) {
                        mPlanGroup = planGroup;
                        planGroupPermission.setPlanGroup(mPlanGroup);
                        return mPlantUserLogic.getUserInfo(planGroup.getParticipants());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(new Action1<List<PlantUser>>() {
                    @Override
                    public void call(List<PlantUser> users) {
                        mPlanGroupTitle.set(mPlanGroup.getTitle());
                        mUsers = users;
                        // move the matching member to the front of the list
                        for (PlantUser user : mUsers) {
                            if (user.get_id().equals(getUserId())) {
                                int index = mUsers.indexOf(user);
                                // This swaps rather than shifts: for [A, B, me], with me at index
                                // 2, the result is [me, B, A]. The loop stops after the first
                                // match, and if the current user is absent the order is unchanged.
                                Collections.swap(mUsers, index, 0);
                                break;
                            }
                        }
                        // The group is reported before its members, both on the main thread and
                        // after the title field has been set.
                        mListener.onPlanGroupLoaded(mPlanGroup);
                        mListener.onMembersLoaded(mUsers);
                    }
                }).subscribe(new EmptyObserver<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PlanGroupSettingFragment.CODE_UPDATE_LOGO && resultCode == Activity.RESULT_OK) {
            String filePath = data.getStringExtra("select_single_image")
                    .replaceFirst("file://", "");
            // Upload failure and progress callbacks are left empty, so only a successful upload
            // leads to the logo update request.
            FileUploader.getInstance().uploadFile(filePath, new FileUploader.IFileUploaderListener() {
                @Override
                public void uploadSuc(String originPath, FileUploadResponse attachment, String key) {
                    updatePlanGroupLogo(attachment);
                }

                @Override
                public void uploadFailed(String filePath) {

                }

                @Override
                public void uploadProgress(float progress, long upSize, long fileSize) {

                }
            });
        }
    }

    public void dismissDialog(View view) {
        mContext.getDialog().dismiss();
    }

    /**
     * The request carries only the attachment. On success, only the logo from the response is
     * copied onto the cached mPlanGroup, which is then passed to onPlanGroupUpdateSuc, so
     * mPlanGroup must already have been loaded.
     */
    private void updatePlanGroupLogo(FileUploadResponse attachment) {
        UpdatePlanGroupReq updatePlanGroupReq = new UpdatePlanGroupReq();
        updatePlanGroupReq.setAttachment(attachment);
        mPlanGroupLogic.updatePlanGroupLogo(mPlanGroupId, updatePlanGroupReq)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(new Action1<PlanGroup>() {
                    @Override
                    public void call(PlanGroup planGroup) {
                        mPlanGroup.setLogo(planGroup.getLogo());
                        mListener.onPlanGroupUpdateSuc(mPlanGroup);
                    }
                }).subscribe(new EmptyObserver<>());
    }

    /**
     * Each prepare method forwards to the listener only when its permission check passes;
     * otherwise it does nothing and no callback is made.
     */
    public void prepareUpdatePlanGroupLogo() {
        if (planGroupPermission.canPlanGroupUpdate()) {
            mListener.allowUpdatePlanGroupLogo();
        }
    }

    public void prepareUpdatePlanGroupName(String planGroupName) {
        if (planGroupPermission.canPlanGroupUpdate()) {
            mListener.allowUpdatePlanGroupName(planGroupName);
        }
    }

    public void prepareInviteMore(String planGroupId) {
        if (planGroupPermission.canPlanGroupInvite()) {
            mListener.allowInviteMore(planGroupId);
        }
    }

    /**
     * This method makes no permission check of its own. On success, only the title from the
     * response is copied onto the cached group before the listener is told.
     */
    public void updatePlanGroupName(String planGroupName) {
        UpdatePlanGroupReq updatePlanGroupReq = new UpdatePlanGroupReq();
        updatePlanGroupReq.setTitle(planGroupName);
        mPlanGroupLogic.updatePlanGroupName(mPlanGroupId, updatePlanGroupReq)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(new Action1<PlanGroup>() {
                    @Override
                    public void call(PlanGroup planGroup) {
                        mPlanGroup.setTitle(planGroup.getTitle());
                        mListener.onPlanGroupUpdateSuc(mPlanGroup);
                    }
                }).subscribe(new EmptyObserver<>());
    }

    public void prepareRemoveMember(PlantUser plantUser) {
        if (planGroupPermission.canPlanGroupParticipantsDel(plantUser)) {
            mListener.allowRemoveMember(plantUser);
        }
    }

    /**
     * mUsers must already be set by loadPlanGroup. The iterator lets entries be removed during the
     * walk, and every entry whose id equals userId is dropped before the shortened list goes to
     * removeMemberSuc.
     */
    public void removeMember(String userId) {

        mPlanGroupLogic
                .deletePlanGroupMembers(mPlanGroupId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(new Action1<DeletePlanGroupMembersRes>() {
                    @Override
                    public void call(DeletePlanGroupMembersRes res) {
                        Iterator<PlantUser> userIterator = mUsers.iterator();
                        while (userIterator.hasNext()) {
                            if (userIterator.next().get_id().equals(userId)) {
                                userIterator.remove();
                            }
                        }
                        mListener.removeMemberSuc(mUsers);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    public interface OnDataLoadedListener {
        void onPlanGroupLoaded(PlanGroup planGroup);

        void onMembersLoaded(List<PlantUser> users);

        void allowUpdatePlanGroupLogo();

        void allowUpdatePlanGroupName(String planGroupName);

        void allowInviteMore(String planGroupId);

        void onPlanGroupUpdateSuc(PlanGroup planGroup);

        void allowRemoveMember(PlantUser plantUser);

        void removeMemberSuc(List<PlantUser> users);
    }

}
