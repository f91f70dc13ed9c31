/*
 * Backs a plan detail screen. It loads a plan, then its group and its participants' user records,
 * and exposes them through data-binding observables and the PlanDetailListener. Edits to title,
 * due date, remind time, note, done state and participants go to PlanLogic, and only the server's
 * reply is copied into mPlan and the observables. The comment stream is paged, and outgoing text
 * or image comments appear at once as local mock messages tagged with a UUID. Server pushes are
 * filtered against those UUIDs and merged field by field. The constructor does no I/O and onCreate
 * starts loading; several methods read mPlan or mPlanGroup without a null check, so they need
 * initData's result to have arrived first.
 */
package com.lanvaza.plant.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvaza.file.FileUploader;
import com.lanvaza.file.TbFile;
import com.lanvaza.file.TbFileResolver;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.ClearMeMessageEvent;
import com.lanvaza.plant.common.permission.PlanPermission;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.pojo.ImageInfo;
import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.plant.model.pojo.MessageLoading;
import com.lanvaza.plant.model.pojo.MessageTempHeader;
import com.lanvaza.plant.model.reponse.UpdatePlanParticipantRes;
import com.lanvaza.plant.model.request.SendMessagesReq;
import com.lanvaza.plant.model.request.UpdatePlanDueDateReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.model.request.UpdatePlanNoteReq;
import com.lanvaza.plant.model.request.UpdatePlanParticipantReq;
import com.lanvaza.plant.model.request.UpdatePlanRemindReq;
import com.lanvaza.plant.model.request.UpdatePlanTitleReq;
import com.lanvaza.plant.utils.BitmapUtil;
import com.lanvaza.plant.utils.DateFormatUtil;
import com.lanvaza.plant.utils.DatePickerUtil;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.ImageMediaRegister;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.view.activity.PhotoPickerActivity;
import com.lanvaza.plant.view.activity.PhotoPreviewActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;
import com.lanvaza.plant.view.fragment.NoteEditFragment;
import com.lanvaza.plant.view.fragment.PlanAddParticipantFragment;
import com.lanvaza.plant.view.fragment.PlanMenuFragment;
import com.lanvaza.plant.view.fragment.PlanParticipantFragment;
import com.lanvaza.plant.view.widget.MembersAvatarLayout;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;
import com.lanvaza.plant.snapper.event.ChangePlanEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Holds the screen's local copy of the plan and its group, and talks to the view only through
 * public observables and mListener.
 */
public class PlanDetailViewModel extends BaseViewModel {

    private static final String TAG = PlanDetailViewModel.class.getSimpleName();
    /**
     * Passed to PhotoPickerActivity, and onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_SELECT_PHOTO_CODE = 2013;
    private AppCompatActivity mContext;
    private PlanDetailListener mListener;
    private PlanGroup mPlanGroup;
    /**
     * Null until getPlanById emits in initData; afterwards each update callback and mergePlan
     * writes into this same object.
     */
    Plan mPlan;
    private String mPlanId;
    PlantUserLogic mUserLogic;
    private PlanLogic mPlanLogic;
    private PlanGroupLogic mPlanGroupLogic;
    /**
     * Created on first use and then reused, so it keeps the plan and group references it was built
     * with.
     */
    private PlanAddParticipantFragment mPlanAddParticipantFragment;
    public ObservableArrayList<PlantUser> membersObservable;
    public ObservableField<String> planTitleObservable;
    public ObservableBoolean isDoneObservable;
    public ObservableField<String> dueDateObservable;
    public ObservableField<String> remindTimeObservable;
    public ObservableField<String> noteObservable;
    public ObservableField<String> planGroupNameObservable;
    /**
     * Starts INVISIBLE, which keeps the group name's space in the layout, and becomes VISIBLE only
     * once the plan and group have loaded.
     */
    public ObservableInt planGroupNameVisibility;
    /**
     * True whenever the comment input holds at least one character; the TextWatcher keeps it in
     * step with commentContent.
     */
    public ObservableBoolean sendMessageStateObservable;
    /**
     * Reused across picks, so any field a pick does not overwrite keeps its value from the earlier
     * plan date or earlier pick.
     */
    private GregorianCalendar mDueDateCalendar;
    private GregorianCalendar mRemindCalendar;
    private PlanPermission planPermission;
    /**
     * Set only by the initial load in initData; later participant changes refresh
     * membersObservable but not this list.
     */
    private List<PlantUser> mPlantUser;
    private PlanMenuFragment mPlanMenuFragment;
    private PlanParticipantFragment mPlanParticipantFragment;
    private ImageMediaRegister mImageMediaRegister;
    /**
     * Page to request next; it starts at 1 and advances only after a full page arrives.
     */
    private int messagePage = 1;
    /**
     * False until the first page turns out full; loadOldMessages does nothing while it is false.
     */
    private boolean canLoadOldMessage = false;

    private String commentContent;

    /**
     * UUIDs of every comment sent from this screen. onReceiveNewMessage uses them to drop server
     * pushes that echo those sends, and entries are never removed.
     */
    private List<String> localMessageUidArray;

    /**
     * Set by onStoreNeedResendMsg and read by onResendMsg; only one pending resend is kept, and a
     * later store replaces it.
     */
    private Message needResendMsg;
    private int needResendPosition;

    public TextView.OnEditorActionListener titleEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean success = false;
            // Software keyboards may pass a null event, while hardware keys send both down and up
            // events. Accepting only null or ACTION_DOWN runs the update once per Done press.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && actionId == EditorInfo.IME_ACTION_DONE) {
                UiUtil.hideKeyboard(mContext);
                v.clearFocus();
                // Returning true below consumes the action, so the default Done handling does not
                // also run.
                updatePlanTitle(v.getText().toString());
                success = true;
            }
            return success;
        }
    };

    public TextWatcher commentInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cached so that onSendMessage can read the text without a reference to the input
            // view.
            commentContent = s.toString();
            sendMessageStateObservable.set(StringUtil.isNotEmpty(commentContent));
        }
    };

    /**
     * Only wires up state here; network loading waits for onCreate.
     */
    public PlanDetailViewModel(AppCompatActivity context, String planId, PlanDetailListener listener) {
        this.mContext = context;
        this.mPlanId = planId;
        this.mListener = listener;
        localMessageUidArray = new ArrayList<>();
        mPlanLogic = new PlanLogic();
        mPlanGroupLogic = new PlanGroupLogic();
        mUserLogic = new PlantUserLogic();
        membersObservable = new ObservableArrayList<>();
        planTitleObservable = new ObservableField<>();
        isDoneObservable = new ObservableBoolean();
        dueDateObservable = new ObservableField<>();
        remindTimeObservable = new ObservableField<>();
        noteObservable = new ObservableField<>();
        planGroupNameObservable = new ObservableField<>();
        planGroupNameVisibility = new ObservableInt(View.INVISIBLE);
        sendMessageStateObservable = new ObservableBoolean(false);
        mDueDateCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
        mRemindCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
        // Built from the current user id; initData gives it the plan and the group once they load.
        planPermission = new PlanPermission(getUserId());
        mImageMediaRegister = ImageMediaRegister.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Plan details, the first message page and the mark-as-read call are three independent
        // requests, and their results may arrive in any order.
        initData(mPlanId);
        initMessages();
        readAllMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_PHOTO_CODE) {
            // The picker returns one path under this key, prefixed with a file scheme.
            String mediaUrl = data.getStringExtra("select_single_image");

            // Stripping the scheme leaves a plain filesystem path, which compressImage and
            // TbFileResolver take.
            mediaUrl = mediaUrl.replaceFirst("file://", "");
            mediaUrl = BitmapUtil.compressImage(mediaUrl);

            sendImage(mediaUrl);
        }
    }

    private void initData(String planId) {
        // After the plan arrives, the group and the participants' user records are fetched side by
        // side and joined with zip.
        mPlanLogic.getPlanById(planId).flatMap(plan -> {
            mPlan = plan;
            planPermission.setPlan(plan);

            // Copied into a fresh list so a plan with null participants still makes a valid, empty
            // user lookup.
            List<String> planParticipants = new ArrayList<>();
            if (plan.getParticipants() != null) {
                planParticipants.addAll(plan.getParticipants());
            }
            // A failed user lookup turns into null, so the plan still shows without avatars. A
            // failed group lookup instead reaches doOnError, and then nothing is shown.
            Observable<List<PlantUser>> planParticipantsObservable = mUserLogic.getUserInfo(planParticipants).onErrorReturn(throwable -> null);

            Observable<PlanGroup> planGroupParticipantObservable = mPlanGroupLogic.getPlanGroupById(plan.get_planGroupId());
            // The combiner emits null; doOnNext below works only from the fields set here and in
            // the outer lambda, not from its argument.
            return Observable.zip(planGroupParticipantObservable, planParticipantsObservable, (planGroup, users) -> {
                mPlanGroup = planGroup;
                planPermission.setPlanGroup(planGroup);
                if (users != null) {
                    mPlantUser = users;
                    // Added without clearing, which matches the single call from onCreate.
                    membersObservable.addAll(users);
                }
                return null;
            });
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(plan -> {
                    planGroupNameVisibility.set(View.VISIBLE);
                    planGroupNameObservable.set(mPlanGroup.getTitle());
                    planTitleObservable.set(mPlan.getTitle());
                    isDoneObservable.set(mPlan.isDone());
                    // A missing due date shows the placeholder label instead of a date; remind
                    // time below and mergePlan follow the same pattern.
                    if (mPlan.getDueDate() == null) {
                        dueDateObservable.set(mContext.getString(R.string.due_date));
                    } else {
                        dueDateObservable.set(DateFormatUtil.suitableDataToString(mPlan.getDueDate(), mContext, false));
                    }
                    if (mPlan.getRemind() == null) {
                        remindTimeObservable.set(mContext.getString(R.string.remind));
                    } else {
                        remindTimeObservable.set(DateFormatUtil.suitableDataToString(mPlan.getRemind(), mContext, true));
                    }
                    noteObservable.set(mPlan.getNote());
                    mListener.onPlanLoaded(mPlan);
                    // The menu is shown when the current user may either delete the plan or leave
                    // it.
                    mListener.updateMenuVisibility(planPermission.canPlanDel() || planPermission.canPlanLeave());
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Update plan participant.
     */
    public void updatePlanParticipant(List<String> addParticipantId, List<String> delParticipantId) {
        UpdatePlanParticipantReq req = new UpdatePlanParticipantReq();
        // An empty list is left out of the request, so a call that only adds sends no delete list,
        // and the reverse.
        if (!addParticipantId.isEmpty()) {
            req.setAdd(addParticipantId);
        }
        if (!delParticipantId.isEmpty()) {
            req.setDel(delParticipantId);
        }

        // After the server applies the change, the user lookup runs again for the new participant
        // list.
        mPlanLogic.updatePlanParticipant(mPlanId, req).flatMap(new Func1<UpdatePlanParticipantRes, Observable<List<PlantUser>>>() {
            @Override
            public Observable<List<PlantUser>> call(UpdatePlanParticipantRes updatePlanParticipantRes) {
                // The response holds the plan's participants after the change.
                mPlan.setParticipants(updatePlanParticipantRes.getParticipants());
                // A failed lookup becomes null, so the member list is left as it was rather than
                // cleared.
                return mUserLogic.getUserInfo(mPlan.getParticipants()).onErrorReturn(throwable -> null);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(users -> {
                    if (users != null) {
                        // Cleared first so the bound list exactly matches the new participants
                        // instead of growing.
                        membersObservable.clear();
                        membersObservable.addAll(users);
                    }
                    // On load the menu rule is can-delete-or-can-leave; after a participant change
                    // it is recomputed from isPlanParticipants.
                    mListener.updateMenuVisibility(planPermission.isPlanParticipants());
                }).subscribe(new EmptyObserver<>());
    }

    private void initMessages() {
        mPlanLogic.getPlanMessages(mPlanId, messagePage)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(messages -> {
                    // A page that reaches MESSAGE_LIMIT may have older messages behind it, so the
                    // next page number is stored. A shorter page marks the end. For example, with
                    // a limit of 20, a first page of 20 sets page 2 as next, while 7 messages stop
                    // further loading.
                    if (messages.size() >= PlanLogic.MESSAGE_LIMIT) {
                        canLoadOldMessage = true;
                        messagePage++;
                    } else {
                        canLoadOldMessage = false;
                    }
                    // The header and loading placeholders take positions 0 and 1 of the first page
                    // only; onEndLoadOldMessage pages come without them.
                    messages.add(0, new MessageTempHeader());
                    messages.add(1, new MessageLoading());
                    mListener.initMessage(messages);
                }).subscribe(new EmptyObserver<>());
    }

    private void readAllMessages() {
        // After the server marks the plan's messages read, a ClearMeMessageEvent on the bus tells
        // other listeners to clear this plan's unread state.
        mPlanLogic.readAllMessages(mPlanId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(aVoid -> BusProvider.getInstance().post(new ClearMeMessageEvent(mPlanId)))
                .subscribe(new EmptyObserver<>());
    }

    private void updatePlanDueDate(Date date) {
        // A null date always sends a clear request. A non-null date is skipped only when it equals
        // the current due date to the millisecond.
        if (date == null || !date.equals(mPlan.getDueDate())) {
            UpdatePlanDueDateReq updatePlanDueDateReq = new UpdatePlanDueDateReq();
            updatePlanDueDateReq.setDueDate(date);
            mPlanLogic.updatePlanDueDate(mPlanId, updatePlanDueDateReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(plan -> {
                        // A null reply is treated as a cleared due date.
                        if (plan == null) {
                            mPlan.setDueDate(null);
                        } else {
                            mPlan.setDueDate(plan.getDueDate());
                        }
                        if (mPlan.getDueDate() == null) {
                            dueDateObservable.set(mContext.getString(R.string.due_date));
                        } else {
                            dueDateObservable.set(DateFormatUtil.suitableDataToString(mPlan.getDueDate(), mContext, false));
                        }
                        mListener.updatePlanDueDateSuc();
                    }).subscribe(new EmptyObserver<>());
        }
    }

    private void updatePlanTitle(String title) {
        // Blank titles and unchanged titles send nothing. mPlan's title is read without a null
        // check, so the plan must already be loaded.
        if (StringUtil.isBlank(title) || mPlan.getTitle().equals(title)) {
            return;
        }
        UpdatePlanTitleReq titleReq = new UpdatePlanTitleReq();
        titleReq.setTitle(title);
        mPlanLogic.updatePlanTitle(mPlanId, titleReq)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(plan -> {
                    // Only the server's title is written back, so a failed request leaves both
                    // mPlan and planTitleObservable on the old title.
                    mPlan.setTitle(plan.getTitle());
                    planTitleObservable.set(plan.getTitle());
                    mListener.updatePlanTitleSuc();
                }).subscribe(new EmptyObserver<>());
    }

    private void updatePlanRemind(Date date) {
        // Same skip rule as the due date: null always sends, and an equal date does not.
        if (date == null || !date.equals(mPlan.getRemind())) {
            UpdatePlanRemindReq updatePlanRemindReq = new UpdatePlanRemindReq();
            updatePlanRemindReq.setRemind(date);
            mPlanLogic.updatePlanRemind(mPlanId, updatePlanRemindReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(plan -> {
                        // Unlike the due date path, the reply is used without a null check.
                        mPlan.setRemind(plan.getRemind());
                        if (mPlan.getRemind() == null) {
                            remindTimeObservable.set(mContext.getString(R.string.remind));
                        } else {
                            remindTimeObservable.set(DateFormatUtil.suitableDataToString(mPlan.getRemind(), mContext, true));
                        }
                        mListener.updatePlanRemindSuc();
                    }).subscribe(new EmptyObserver<>());
        }
    }

    public void updatePlanNote(String note) {
        // The note must be non-null; an unchanged note sends nothing.
        if (!note.equals(mPlan.getNote())) {
            UpdatePlanNoteReq noteReq = new UpdatePlanNoteReq();
            noteReq.setNote(note);
            mPlanLogic.updatePlanNote(mPlanId, noteReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(plan -> {
                        mPlan.setNote(plan.getNote());
                        noteObservable.set(plan.getNote());
                        // The listener gets the updated plan and then a plain success signal.
                        mListener.onPlanUpdateNote(mPlan);
                        mListener.updatePlanNoteSuc();
                    }).subscribe(new EmptyObserver<>());
        }
    }

    public void onEnterPlanGroupDetail(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                .putProps(R.string.a_eprop_type, R.string.a_type_plans)
                .putProps(R.string.a_eprop_control, R.string.a_control_return)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_detail);

        Intent intent = new Intent(mContext, PlanGroupDetailActivity.class);
        // Needs mPlanGroup from initData; the group id travels in the plan_group_id_extra extra.
        intent.putExtra("plan_group_id_extra", mPlanGroup.get_id());
        mContext.startActivity(intent);
    }

    /**
     * Collects every image comment in messages into an ImageInfo list for the preview screen, then
     * finds the tapped image's index in that list. Each entry carries the tapped view's size and
     * position.
     */
    public void onPreviewPhoto(View rootView, List<Message> messages, int position) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        int selectedImagePosition = 0;

        Message selectedImageMessage = messages.get(position);

        // build image list
        for (int index = 0; index < messages.size(); index++) {
            Message message = messages.get(index);
            String type = message.getType();
            String action = message.getAction();
            // action is dereferenced directly, so every message whose type is comment must have a
            // non-null action.
            if ("comment".equals(type) && action.equals(MessageActionType.commentWithImageOnPlan.name())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(message.getDisplay().getEntities().getAttachment().getThumbnailUrl());
                imageInfo.setDownloadUrl(message.getDisplay().getEntities().getAttachment().getDownloadUrl());
                imageInfo.setCreated(message.getCreated());
                imageInfo.setCreator(message.getCreator());
                imageInfo.setImageViewHeight(rootView.getHeight());
                imageInfo.setImageViewWidth(rootView.getWidth());
                int[] points = new int[2];
                rootView.getLocationInWindow(points);
                imageInfo.setImageViewX(points[0]);
                // Window coordinates include the status bar, so its height is subtracted to get a
                // y position below it.
                imageInfo.setImageViewY(points[1] - DensityUtil.getStatusBarHeight(rootView.getContext()));
                imageInfoList.add(imageInfo);
            }
        }

        // Matched by download URL. For messages [text, imageA, text, imageB] with position 3
        // tapped, the list is [A, B] and the index becomes 1. With no match, or a duplicate URL,
        // it stays 0 or takes the first match.
        for (ImageInfo imageInfo : imageInfoList) {
            String downloadUrl = imageInfo.getDownloadUrl();
            if (StringUtil.isNotEmpty(downloadUrl) && downloadUrl.equals(selectedImageMessage.getDisplay().getEntities().getAttachment().getDownloadUrl())) {
                selectedImagePosition = imageInfoList.indexOf(imageInfo);
                break;
            }
        }

        Rect thumbnailRect = new Rect();
        rootView.getGlobalVisibleRect(thumbnailRect);
        Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
        intent.putExtra("from_type_extra", 1);
        intent.putExtra("image_info_extra", (Serializable) imageInfoList);
        intent.putExtra("position_extra", selectedImagePosition);
        // The tapped thumbnail's on-screen rectangle goes to the preview as its source bounds.
        intent.setSourceBounds(thumbnailRect);

        mContext.startActivity(intent);
        // Suppresses the system's default activity animation for this launch.
        mContext.overridePendingTransition(0, 0);
    }

    public void onAddParticipants() {
        // Built lazily on first tap, which requires mPlan and mPlanGroup to be loaded by then.
        if (mPlanAddParticipantFragment == null) {
            mPlanAddParticipantFragment = PlanAddParticipantFragment.newInstance(mPlan, mPlanGroup);
        }
        // Skipped while the dialog is already attached, so repeated taps do not add a second copy.
        if (!mPlanAddParticipantFragment.isAdded()) {
            mPlanAddParticipantFragment.show(mContext.getSupportFragmentManager(), mPlanAddParticipantFragment.getTag());
        }
    }

    public void deletePlan() {
        // The screen closes only after the server confirms the deletion; on failure it stays open
        // and the error is logged.
        mPlanLogic.deletePlan(mPlanId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(aVoid -> {
                    AnalyticsUtil.make()
                            .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                            .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                            .trackEvent(R.string.a_event_deleted_content);
                    mContext.finish();
                }).subscribe(new EmptyObserver<>());
    }

    public void leavePlan() {
        // Leaving is a participant update that deletes only the current user; the screen closes
        // after the server accepts it.
        UpdatePlanParticipantReq req = new UpdatePlanParticipantReq();
        List<String> delParticipantId = new ArrayList<>();
        delParticipantId.add(getUserId());
        req.setDel(delParticipantId);

        mPlanLogic.updatePlanParticipant(mPlanId, req).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                .doOnNext(updatePlanParticipantRes -> {
                    AnalyticsUtil.make()
                            .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                            .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                            .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                            .putProps(R.string.a_eprop_control, R.string.a_control_quit)
                            .trackEvent(R.string.a_event_quit_plan);
                    mContext.finish();
                }).subscribe(new EmptyObserver<>());
    }

    public void showMenuDialog() {
        // Created once with the plan and group at hand, then reused like the add-participant
        // dialog.
        if (mPlanMenuFragment == null) {
            mPlanMenuFragment = PlanMenuFragment.newInstance(mPlanGroup, mPlan);
        }
        if (!mPlanMenuFragment.isAdded()) {
            mPlanMenuFragment.show(mContext.getSupportFragmentManager(), mPlanMenuFragment.getTag());
        }
    }

    public void onUpdatePlanIsDone(View view) {
        if (mPlan != null) {
            int categoryResId;
            if (mPlan.isDone()) {
                categoryResId = R.string.a_category_todo;
            } else {
                categoryResId = R.string.a_category_done;
            }
            AnalyticsUtil.make()
                    .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                    .putProps(R.string.a_eprop_type, R.string.a_type_plan)
                    .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                    .putProps(R.string.a_eprop_category, categoryResId)
                    .trackEvent(R.string.a_event_complete_plan);

            UpdatePlanIsDoneReq updatePlanIsDoneReq = new UpdatePlanIsDoneReq();
            // Sends the opposite of the current state; the checkbox observable changes only when
            // the server's reply arrives.
            updatePlanIsDoneReq.setDone(!mPlan.isDone());
            mPlanLogic.updatePlanIsDone(mPlanId, updatePlanIsDoneReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(plan -> {
                        mPlan.setDone(plan.isDone());
                        isDoneObservable.set(plan.isDone());
                    }).subscribe(new EmptyObserver<>());
        }
    }

    public void onClickPlanNote(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_edit_note);

        // Analytics above fire even if the plan has not loaded, while the editor opens only once
        // it has. A new editor is created on each tap, seeded with the current note.
        if (mPlan != null) {
            NoteEditFragment noteEditFragment = NoteEditFragment.newInstance(mPlan.getNote());
            noteEditFragment.show(mContext.getSupportFragmentManager(), noteEditFragment.getTag());
        }
    }

    public void onClickDueDateLayout(View view) {
        if (mPlan != null) {
            // The first callback handles a picked day and the second clears the due date.
            DatePickerUtil.showDatePicker(mContext, mPlan.getDueDate(), (dialog1, year, monthOfYear, dayOfMonth) -> {
                // Start from the existing due date, if any.
                if (mPlan.getDueDate() != null) {
                    // Seeds the reused calendar from the current due date. Milliseconds, which are
                    // not set below, then come from that date; otherwise they come from the
                    // calendar's earlier value.
                    mDueDateCalendar.setTime(mPlan.getDueDate());
                }
                AnalyticsUtil.make()
                        .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                        .putProps(R.string.a_eprop_category, R.string.a_category_add)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_edit_due_date);

                mDueDateCalendar.set(Calendar.YEAR, year);
                mDueDateCalendar.set(Calendar.MONTH, monthOfYear);
                mDueDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Due Date set to local time 23:59.
                mDueDateCalendar.set(Calendar.HOUR_OF_DAY, mDueDateCalendar.getMaximum(Calendar.HOUR_OF_DAY));
                mDueDateCalendar.set(Calendar.MINUTE, mDueDateCalendar.getMaximum(Calendar.MINUTE));
                mDueDateCalendar.set(Calendar.SECOND, mDueDateCalendar.getMinimum(Calendar.SECOND));

                updatePlanDueDate(mDueDateCalendar.getTime());
            }, () -> {
                updatePlanDueDate(null);
                AnalyticsUtil.make()
                        .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                        .putProps(R.string.a_eprop_category, R.string.a_category_add)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_edit_due_date);
            });
        }
    }

    public void onClickPlanRemind(View view) {
        if (mPlan != null) {
            // Setting a remind time takes two steps: this date picker, then the time picker.
            // Clearing here removes the remind time straight away.
            DatePickerUtil.showDatePicker(mContext, mPlan.getRemind(), (dialogInterface, year, month, day) -> {
                // Start from the existing remind time, if any.
                if (mPlan.getRemind() != null) {
                    // Seeds the calendar from the existing remind time so its hour and minute
                    // prefill the time picker that follows.
                    mRemindCalendar.setTime(mPlan.getRemind());
                }

                AnalyticsUtil.make()
                        .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                        .putProps(R.string.a_eprop_category, R.string.a_category_add)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_edit_remind_date);

                mRemindCalendar.set(Calendar.YEAR, year);
                mRemindCalendar.set(Calendar.MONTH, month);
                mRemindCalendar.set(Calendar.DAY_OF_MONTH, day);
                // The calendar now holds the picked day and the earlier time of day, which becomes
                // the time picker's starting value.
                showRemindTimePicker(mRemindCalendar.getTime());
            }, () -> {
                AnalyticsUtil.make()
                        .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                        .putProps(R.string.a_eprop_category, R.string.a_category_clear)
                        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                        .trackEvent(R.string.a_event_edit_remind_date);
                updatePlanRemind(null);
            });
        }
    }

    private void showRemindTimePicker(Date oldDate) {
        // The chosen hour and minute complete the date kept in mRemindCalendar, with seconds set
        // to zero. For example, picking 08:30 sends that day at 08:30:00.
        DatePickerUtil.showTimePicker(mContext, oldDate, ((radialPickerLayout, hourOfDay, minute, second) -> {
            mRemindCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mRemindCalendar.set(Calendar.MINUTE, minute);
            mRemindCalendar.set(Calendar.SECOND, 0);
            updatePlanRemind(mRemindCalendar.getTime());
        }), () -> {
            // Clearing from the time step also clears the remind time, not just this pick.
            updatePlanRemind(null);
        });
    }

    public void onClickParticipants() {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_open_involver_list);

        if (mPlanParticipantFragment == null) {
            // Built once from the list loaded in initData, so later participant changes do not
            // reach this dialog.
            mPlanParticipantFragment = PlanParticipantFragment.newInstance(mPlantUser);
        }
        if (!mPlanParticipantFragment.isAdded()) {
            // Shown through the platform fragment manager, while the other dialogs here use the
            // support manager.
            mPlanParticipantFragment.show(mContext.getFragmentManager(), mPlanParticipantFragment.getTag());
        }
    }

    public void onToggleLayout(View view) {
        mListener.toggleLayout();
    }

    public void onPickPicture(View view) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_plan)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_category, R.string.a_category_pic)
                .trackEvent(R.string.a_event_comment_plan);

        // A single chosen image comes back through onActivityResult; prepareSendImages instead
        // reads choices recorded in ImageMediaRegister.
        PhotoPickerActivity.startActivityByMultiChoiceForResult(mContext, REQUEST_SELECT_PHOTO_CODE);
    }

    public void onSendMessage(View view) {
        // Empty or missing input sends nothing; the send state observable guards the same
        // condition for the view.
        if (StringUtil.isEmpty(commentContent)) {
            return;
        }

        String uuid = UUID.randomUUID().toString();
        // Recorded before sending, so the server's push of this same comment is dropped by
        // onReceiveNewMessage.
        localMessageUidArray.add(uuid);
        // The mock message is shown at once with sending set, and the same object is later marked
        // failed if the request errors.
        Message mockMessage = mockSendingTextMsg(uuid, commentContent);
        SendMessagesReq sendMessagesReq = new SendMessagesReq();
        sendMessagesReq.setText(commentContent);
        sendMessagesReq.setLocalUniqueId(uuid);

        mPlanLogic.sendMessages(mPlanId, sendMessagesReq)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(TAG, throwable.getMessage(), throwable);
                    Message.MessageDisplay display = mockMessage.getDisplay();
                    display.setSending(false);
                    display.setSendError(true);
                    mListener.sendMessageFailed(mockMessage);
                })
                .doOnNext(message -> mListener.sendMessageSuc(message))
                .subscribe(new EmptyObserver<>());

        // Results are observed on the main thread, and such deliveries are posted to its queue, so
        // the view gets this mock before either result callback.
        mListener.onTrySendMessage(mockMessage);
    }

    /**
     * Builds a text comment marked as sending, created now by the current user and bound to this
     * plan, with the UUID as its local unique id.
     */
    private Message mockSendingTextMsg(String uuid, String content) {
        Message message = new Message();
        message.setAction(MessageActionType.commentWithTextOnPlan.name());
        message.setType("comment");
        message.set_creatorId(getUserId());
        message.setCreated(new Date());
        message.setCreator(getSimpleUser());
        message.set_boundToObjectId(mPlanId);
        message.setBoundToObjectType("plan");

        Message.MessageDisplay messageDisplay = new Message.MessageDisplay();
        Message.Entities entities = new Message.Entities();
        entities.setText(content);
        messageDisplay.setTranslationKey(MessageActionType.commentWithTextOnPlan.toString());
        messageDisplay.setEntities(entities);
        messageDisplay.setSending(true);
        messageDisplay.setLocalUniqId(uuid);

        message.setDisplay(messageDisplay);
        return message;
    }

    public void prepareSendImages() {
        // Each selected path is compressed and sent as its own comment. The set drops duplicate
        // paths, and its iteration order is not defined.
        Set<String> selectedUrlSet = getSelectedModels();
        for (String mediaUrl : selectedUrlSet) {
            mediaUrl = BitmapUtil.compressImage(mediaUrl);
            sendImage(mediaUrl);
        }
    }

    private void sendImage(String mediaUrl) {
        TbFile tbFile = TbFileResolver.getInstance().getTbFile(mediaUrl);
        // A path that does not resolve to an openable file is ignored silently: no mock, no
        // upload, no callback.
        if (tbFile != null && tbFile.isOpenable()) {
            String uuid = UUID.randomUUID().toString();
            localMessageUidArray.add(uuid);
            Message mockMessage = mockSendingImageMsg(uuid, mediaUrl);
            mListener.onTrySendMessage(mockMessage);

            // The upload runs first; only its response, used as the attachment, is then sent as
            // the comment under the same UUID.
            FileUploader.getInstance().uploadFile(mediaUrl, new FileUploader.IFileUploaderListener() {
                @Override
                public void uploadProgress(float percentage, long bytesWritten, long totalSize) {

                }

                @Override
                public void uploadSuc(String localPath, FileUploadResponse response, final String filename) {
                    SendMessagesReq sendMessagesReq = new SendMessagesReq();
                    sendMessagesReq.setAttachment(response);
                    sendMessagesReq.setLocalUniqueId(uuid);

                    mPlanLogic.sendMessages(mPlanId, sendMessagesReq)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> {
                                Logger.e(TAG, throwable.getMessage(), throwable);
                                Message.MessageDisplay messageDisplay = mockMessage.getDisplay();
                                messageDisplay.setSendError(true);
                                messageDisplay.setSending(false);
                                mListener.sendMessageFailed(mockMessage);
                            })
                            .doOnNext(message -> mListener.sendMessageSuc(message))
                            .subscribe(new EmptyObserver<>());
                }

                @Override
                public void uploadFailed(String errorMsg) {
                    // A failed upload marks the mock as errored without ever contacting the
                    // message API.
                    Message.MessageDisplay messageDisplay = mockMessage.getDisplay();
                    messageDisplay.setSendError(true);
                    messageDisplay.setSending(false);
                    mListener.sendMessageFailed(mockMessage);
                }
            });
        }
    }

    private Message mockSendingImageMsg(String uuid, String mediaUrl) {
        FileUploadResponse attachment = new FileUploadResponse();

        // inJustDecodeBounds reads only the image's dimensions without decoding pixels; on a
        // decode error the width and height come back as -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaUrl, options);

        // The local path is stored as a file URL for both download and thumbnail, so the image
        // shows before upload. onResendMsg strips this prefix again.
        attachment.setDownloadUrl("file://" + mediaUrl);
        attachment.setThumbnailUrl("file://" + mediaUrl);
        attachment.setImageWidth(options.outWidth);
        attachment.setImageHeight(options.outHeight);

        Message message = new Message();
        message.setAction(MessageActionType.commentWithImageOnPlan.name());
        message.setType("comment");
        message.set_creatorId(getUserId());
        message.setCreated(new Date());
        message.setCreator(getSimpleUser());
        message.set_boundToObjectId(mPlanId);
        message.setBoundToObjectType("plan");

        Message.MessageDisplay messageDisplay = new Message.MessageDisplay();
        Message.Entities entities = new Message.Entities();
        entities.setAttachment(attachment);
        messageDisplay.setTranslationKey(MessageActionType.commentWithImageOnPlan.toString());
        messageDisplay.setEntities(entities);
        // The UUID ties this mock to the later server message, and to the resend path if sending
        // fails.
        messageDisplay.setLocalUniqId(uuid);
        messageDisplay.setSending(true);

        message.setDisplay(messageDisplay);
        return message;
    }

    public void onStoreNeedResendMsg(Message message, int position) {
        // The view must call this before onResendMsg, which reads these fields.
        needResendMsg = message;
        needResendPosition = position;
    }

    public void onResendMsg() {
        // The view is told which list position is being retried before the request starts.
        mListener.onStartResendMessage(needResendPosition);

        Message resendMsg = needResendMsg;
        Message.MessageDisplay mMessageDisplay = resendMsg.getDisplay();
        Message.Entities entities = mMessageDisplay.getEntities();
        // The original local unique id is reused, so the echo filter and the view's matching still
        // apply to the retried comment.
        String localUid = mMessageDisplay.getLocalUniqId();
        String translationKey = mMessageDisplay.getTranslationKey();

        // The translation key set by the mock builders picks the resend path; any other key does
        // nothing after onStartResendMessage.
        if (MessageActionType.commentWithTextOnPlan.toString().equals(translationKey)) {
            SendMessagesReq sendMessagesReq = new SendMessagesReq();
            sendMessagesReq.setText(entities.getText());
            sendMessagesReq.setLocalUniqueId(localUid);

            mPlanLogic.sendMessages(mPlanId, sendMessagesReq)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        Logger.e(TAG, throwable.getMessage(), throwable);
                        mMessageDisplay.setSendError(true);
                        mMessageDisplay.setSending(false);
                        mListener.sendMessageFailed(resendMsg);
                    })
                    .doOnNext(message -> mListener.sendMessageSuc(message))
                    .subscribe(new EmptyObserver<>());
        } else if (MessageActionType.commentWithImageOnPlan.toString().equals(translationKey)) {
            // Turns the mock's file URL back into a path and compresses it again before uploading.
            String mediaUrl = entities.getAttachment().getDownloadUrl().replace("file://", "");
            mediaUrl = BitmapUtil.compressImage(mediaUrl);
            TbFile tbFile = TbFileResolver.getInstance().getTbFile(mediaUrl);
            if (tbFile != null && tbFile.isOpenable()) {
                FileUploader.getInstance().uploadFile(mediaUrl, new FileUploader.IFileUploaderListener() {
                    @Override
                    public void uploadProgress(float percentage, long bytesWritten, long totalSize) {

                    }

                    @Override
                    public void uploadSuc(String localPath, FileUploadResponse response, final String filename) {
                        SendMessagesReq sendMessagesReq = new SendMessagesReq();
                        sendMessagesReq.setAttachment(response);
                        sendMessagesReq.setLocalUniqueId(localUid);

                        mPlanLogic.sendMessages(mPlanId, sendMessagesReq)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(throwable -> {
                                    Logger.e(TAG, throwable.getMessage(), throwable);
                                    mMessageDisplay.setSendError(true);
                                    mMessageDisplay.setSending(false);
                                    mListener.sendMessageFailed(resendMsg);
                                })
                                .doOnNext(message -> mListener.sendMessageSuc(message))
                                .subscribe(new EmptyObserver<>());
                    }

                    @Override
                    public void uploadFailed(String errorMsg) {
                        mMessageDisplay.setSendError(true);
                        mMessageDisplay.setSending(false);
                        mListener.sendMessageFailed(resendMsg);
                    }
                });
            } else {
                // A local file that is no longer openable is reported as a failure at once.
                mMessageDisplay.setSendError(true);
                mMessageDisplay.setSending(false);
                mListener.sendMessageFailed(resendMsg);
            }
        }
    }

    /**
     * Returns the URL of every media model whose status flag is set in the shared
     * ImageMediaRegister.
     */
    private Set<String> getSelectedModels() {
        Set<String> selectedImages = new HashSet<>();
        List<ImageMediaModel> allImages = mImageMediaRegister.getAllMediaModelList();
        for (ImageMediaModel imageMediaModel : allImages) {
            if (imageMediaModel.status) {
                selectedImages.add(imageMediaModel.url);
            }
        }
        return selectedImages;
    }

    public void loadOldMessages() {
        // Only runs after a full page has been seen, and uses the page number that full page
        // advanced.
        if (canLoadOldMessage) {
            mListener.onStartLoadOldMessage();
            mPlanLogic.getPlanMessages(mPlanId, messagePage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                    .doOnNext(messages -> {
                        // Same paging rule as initMessages, without placeholders being added.
                        if (messages.size() >= PlanLogic.MESSAGE_LIMIT) {
                            canLoadOldMessage = true;
                            messagePage++;
                        } else {
                            canLoadOldMessage = false;
                        }
                        mListener.onEndLoadOldMessage(messages);
                    }).subscribe(new EmptyObserver<>());
        }
    }

    public void onReceiveNewMessage(Message message) {
        // Drops null messages, messages bound to another plan, and echoes of comments sent from
        // this screen; display is assumed non-null.
        if (message == null) {
            return;
        }

        if (!mPlanId.equals(message.get_boundToObjectId())) {
            return;
        }

        String localUniqId = message.getDisplay().getLocalUniqId();
        if (localMessageUidArray.contains(localUniqId)) {
            return;
        }

        mListener.onReceiveNewMessage(message);
    }

    public void onReceiveUpdatePlan(String planId, Plan plan, int part) {
        // Ignores pushes for other plans and pushes without a plan body.
        if (!mPlanId.equals(planId)) {
            return;
        }

        if (plan == null) {
            return;
        }

        mergePlan(mPlan, plan, part);
    }

    private void mergePlan(Plan originPlan, Plan pushPlan, int changPartType) {
        // Copies only the field named by the change type into mPlan and its observable; an unknown
        // type changes nothing.
        switch (changPartType) {
            case ChangePlanEvent.TYPE_CHANGE_DUE_DATE:
                originPlan.setDueDate(pushPlan.getDueDate());
                if (originPlan.getDueDate() == null) {
                    dueDateObservable.set(mContext.getString(R.string.due_date));
                } else {
                    dueDateObservable.set(DateFormatUtil.suitableDataToString(originPlan.getDueDate(), mContext, false));
                }
                break;
            case ChangePlanEvent.TYPE_CHANGE_TITLE:
                originPlan.setTitle(pushPlan.getTitle());
                planTitleObservable.set(originPlan.getTitle());
                break;
            case ChangePlanEvent.TYPE_CHANGE_REMIND:
                originPlan.setRemind(pushPlan.getRemind());
                if (originPlan.getRemind() == null) {
                    remindTimeObservable.set(mContext.getString(R.string.remind));
                } else {
                    remindTimeObservable.set(DateFormatUtil.suitableDataToString(originPlan.getRemind(), mContext, true));
                }
                break;
            case ChangePlanEvent.TYPE_CHANGE_NOTE:
                originPlan.setNote(pushPlan.getNote());
                noteObservable.set(originPlan.getNote());
                break;
            case ChangePlanEvent.TYPE_CHANGE_PARTICIPANTS:
                // Participant changes trigger a fresh user lookup, and the member list is replaced
                // when it returns.
                originPlan.setParticipants(pushPlan.getParticipants());
                mUserLogic.getUserInfo(originPlan.getParticipants())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Logger.e(TAG, throwable.getMessage(), throwable))
                        .doOnNext(users -> {
                            membersObservable.clear();
                            membersObservable.addAll(users);
                        })
                        .subscribe(new EmptyObserver<>());
                break;
            case ChangePlanEvent.TYPE_CHANGE_IS_DONE:
                originPlan.setDone(pushPlan.isDone());
                isDoneObservable.set(originPlan.isDone());
                break;
        }
    }

    /**
     * Data binding calls this static adapter for the memberAvatars attribute, passing the bound
     * user list to the avatar layout.
     */
    @BindingAdapter("memberAvatars")
    public static void loadMemberAvatars(MembersAvatarLayout membersAvatarLayout, List<PlantUser> users) {
        membersAvatarLayout.setAvatars(users);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marking messages read again on exit also covers messages that arrived while the screen
        // was open.
        readAllMessages();
    }

    /**
     * Callbacks the screen implements. Those driven by PlanLogic replies arrive on the main thread
     * through observeOn.
     */
    public interface PlanDetailListener {

        /**
         * The list begins with the header and loading placeholders, followed by the first page.
         */
        void initMessage(List<Message> messages);

        void onPlanLoaded(Plan mPlan);

        void toggleLayout();

        /**
         * On load this flag means can-delete-or-leave; after a participant update it means
         * is-participant.
         */
        void updateMenuVisibility(boolean participant);

        void updatePlanDueDateSuc();

        void updatePlanTitleSuc();

        void updatePlanRemindSuc();

        void updatePlanNoteSuc();

        /**
         * Receives the freshly built mock with sending set, before any server reply.
         */
        void onTrySendMessage(Message message);

        void sendMessageSuc(Message message);

        /**
         * Receives the same mock or retried message object, now with sending cleared and the send
         * error set.
         */
        void sendMessageFailed(Message message);

        void onStartLoadOldMessage();

        /**
         * Receives an older page as returned, without placeholders.
         */
        void onEndLoadOldMessage(List<Message> messages);

        void onReceiveNewMessage(Message message);

        void onStartResendMessage(int position);

        void onPlanUpdateNote(Plan plan);
    }
}
