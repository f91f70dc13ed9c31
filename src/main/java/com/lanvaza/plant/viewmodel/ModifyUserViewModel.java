/*
 * Backs a screen that edits one field of a user: name, email or phone, picked by the integer
 * modifyType given to the constructor (0, 1 or 2). onCreate fills the bound title, icon and value
 * fields from the PlantUser for that type, and the text watcher keeps the latest typed text in
 * modifyContent. onClickSave compares that text with the user's current value and calls
 * PlantUserLogic only when it differs. On success it posts the matching bus event with the value
 * from the response and finishes the activity; validation problems go to
 * ModifyUserListener.showErrorTip.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.UpdateUseEmailEvent;
import com.lanvaza.plant.common.event.UpdateUserNameEvent;
import com.lanvaza.plant.common.event.UpdateUserPhoneEvent;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.request.UpdateUserEmailReq;
import com.lanvaza.plant.model.request.UpdateUserNameReq;
import com.lanvaza.plant.model.request.UpdateUserPhoneReq;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;

public class ModifyUserViewModel extends BaseViewModel {

    private static final String TAG = ModifyUserViewModel.class.getSimpleName();

    public ObservableField<String> titleObservable;

    public ObservableField<Drawable> modifyIconObservable;

    public ObservableField<String> valueObservable;

    /**
     * Bound to the "selection" adapter below; onCreate sets it to the value's length so the cursor
     * starts after the existing text.
     */
    public ObservableInt cursorPositionObservable;

    private BaseActivity mContext;

    private ModifyUserListener mListener;

    private PlantUserLogic mPlantUserLogic;

    private PlantUser mPlanUser;

    /**
     * 0 edits the name, 1 the email, 2 the phone; any other value leaves the fields unset and
     * makes onClickSave do nothing.
     */
    private int modifyType;

    /**
     * Written only by textWatcher, so it stays null until afterTextChanged first fires, and
     * onClickSave reads that null as empty input.
     */
    private String modifyContent;

    public ModifyUserViewModel(BaseActivity context, ModifyUserListener listener, PlantUser planUser, int modifyType) {
        this.mContext = context;
        this.mListener = listener;
        this.mPlanUser = planUser;
        this.mPlantUserLogic = new PlantUserLogic();
        this.modifyType = modifyType;
        this.titleObservable = new ObservableField<>();
        this.modifyIconObservable = new ObservableField<>();
        this.valueObservable = new ObservableField<>();
        this.cursorPositionObservable = new ObservableInt(0);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same type codes drive onClickSave, so a new field type needs a case in both
        // switches.
        switch (modifyType) {
            case 0:
                titleObservable.set(
                        mContext.getString(R.string.modify_user_name));
                modifyIconObservable.set(
                        ContextCompat.getDrawable(
                                mContext, R.drawable.ic_pen));
                valueObservable.set(mPlanUser.getName());
                break;
            case 1:
                titleObservable.set(
                        mContext.getString(R.string.modify_user_email));
                modifyIconObservable.set(
                        ContextCompat.getDrawable(
                                mContext, R.drawable.ic_email_white));
                valueObservable.set(mPlanUser.getEmail());
                break;
            case 2:
                titleObservable.set(
                        mContext.getString(R.string.modify_user_phone));
                modifyIconObservable.set(
                        ContextCompat.getDrawable(
                                mContext, R.drawable.ic_phone_white));
                valueObservable.set(mPlanUser.getPhone());
                break;
            default:
                break;
        }
        // The getter may return null (for example, an email never set), and the default case
        // leaves the value unset. For "abc" the cursor goes to 3.
        if(valueObservable.get() != null) {
            cursorPositionObservable.set(valueObservable.get().length());
        }
    }

    public void onClickBack(View view) {
        mContext.finish();
    }

    public void onClickSave(View view) {
        switch (modifyType) {
            case 0:
                // A name cannot be cleared: empty input only shows a tip and keeps the screen
                // open.
                if(StringUtil.isEmpty(modifyContent)) {
                    mListener.showErrorTip(mContext.getString(R.string.user_name_can_not_empty));
                }else if(!modifyContent.equals(mPlanUser.getName())){
                    UpdateUserNameReq nameReq = new UpdateUserNameReq(modifyContent);
                    mPlantUserLogic.updateUserName(nameReq)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                            .doOnNext(plantUser -> {
                                // The event carries the name from the returned user, not the typed
                                // text.
                                BusProvider.getInstance().post(new UpdateUserNameEvent(plantUser.getName()));
                                mContext.finish();
                            }).subscribe(new EmptyObserver());
                }else {
                    mContext.finish();
                }
                break;
            case 1:
                if(!(StringUtil.isEmpty(modifyContent) && StringUtil.isEmpty(mPlanUser.getEmail())) &&
                        !(StringUtil.isNotEmpty(modifyContent) && modifyContent.equals(mPlanUser.getEmail()))) {
                    // Only non-empty text is format-checked, because empty text means clearing the
                    // email.
                    if(StringUtil.isNotEmpty(modifyContent) && !StringUtil.isEmail(modifyContent)) {
                        mListener.showErrorTip(mContext.getString(R.string.not_email));
                        return;
                    }
                    UpdateUserEmailReq emailReq ;
                    if(StringUtil.isNotEmpty(modifyContent)) {
                        emailReq = new UpdateUserEmailReq(modifyContent);
                    }else {
                        // A null email in the request is how an empty entry asks for removal.
                        emailReq = new UpdateUserEmailReq(null);
                    }
                    mPlantUserLogic.updateUseEmail(emailReq)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                            .doOnNext(plantUser -> {
                                BusProvider.getInstance().post(new UpdateUseEmailEvent(plantUser.getEmail()));
                                mContext.finish();
                            }).subscribe(new EmptyObserver());
                }else {
                    mContext.finish();
                }
                break;
            case 2:
                // Same decision as the email case, but phone text gets no format check.
                if(!(StringUtil.isEmpty(modifyContent) && StringUtil.isEmpty(mPlanUser.getPhone())) &&
                        !(StringUtil.isNotEmpty(modifyContent) && modifyContent.equals(mPlanUser.getPhone()))) {
                    UpdateUserPhoneReq phoneReq ;
                    if(StringUtil.isNotEmpty(modifyContent)) {
                        phoneReq = new UpdateUserPhoneReq(modifyContent);
                    }else {
                        phoneReq = new UpdateUserPhoneReq(null);
                    }
                    mPlantUserLogic.updateUserPhone(phoneReq)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                            .doOnNext(plantUser -> {
                                BusProvider.getInstance().post(new UpdateUserPhoneEvent(plantUser.getPhone()));
                                mContext.finish();
                            }).subscribe(new EmptyObserver());
                }else {
                    mContext.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * valueObservable is set to the empty string, and the listener clears the view. modifyContent
     * follows only if the edit text then reports a change to the watcher.
     */
    public void onClickClear(View view) {
        valueObservable.set("");
        mListener.clearContent();
    }

    /**
     * Binds the "selection" layout attribute. EditText.setSelection throws if the position is past
     * the current text length, so the value must match the text shown.
     */
    @BindingAdapter("selection")
    public static void setEditTextSelection(EditText editText,int cursorPosition) {
        editText.setSelection(cursorPosition);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the whole current text, not the changed range, so onClickSave always sees the
            // final input.
            modifyContent = s.toString();
        }
    };

    /**
     * Implemented by the hosting screen, which owns the input view this model cannot reach.
     */
    public interface ModifyUserListener {
        void clearContent();
        void showErrorTip(String tip);
    }

}
