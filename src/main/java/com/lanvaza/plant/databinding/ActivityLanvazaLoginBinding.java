/*
 * Connects the login layout's views to a LanvazaLoginViewModel and keeps them in step with its
 * observable fields. Construction maps the inflated views into fields and ends with invalidateAll,
 * which schedules executeBindings, while setViewModel swaps the model and schedules a rebind. Each
 * observable is registered under a slot number with updateRegistration, and onFieldChange turns a
 * change in slot n into dirty bit n. executeBindings takes and clears mDirtyFlags under the object
 * lock, reads only the model values whose bits are set, and then writes only to the views that
 * depend on them. The three listener classes forward clicks from the views to the model's methods.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;

/**
 * Binds the login screen's views to a LanvazaLoginViewModel. Every observable the view model
 * exposes gets its own bit in mDirtyFlags, so a change re-runs only the view updates that depend
 * on it.
 */
public class ActivityLanvazaLoginBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for this argument.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no binding expressions to their slots in the bindings array,
     * 8 to 12; slots 0 to 7 belong to the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.lanvaza_login, 9);
        sViewsWithIds.put(R.id.lanvaza_login_msg_tv, 10);
        sViewsWithIds.put(R.id.account_divider, 11);
        sViewsWithIds.put(R.id.password_divider, 12);
    }
    /**
     * These public views are exposed to the activity; accountDivider, passwordDivider,
     * lanvazaLogin, lanvazaLoginMsgTv and toolbar are never touched by executeBindings.
     */
    public final android.view.View accountDivider;
    public final android.widget.EditText accountInput;
    public final android.widget.TextView countryCode;
    public final android.widget.TextView errorMsg;
    public final android.widget.ImageView next;
    public final android.view.View passwordDivider;
    public final com.lanvaza.plant.view.widget.PassWordEditText passwordInput;
    public final android.widget.TextView lanvazaLogin;
    public final android.widget.TextView lanvazaLoginMsgTv;
    public final Toolbar toolbar;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Progress wheel whose visibility follows progressVisibility.
     */
    private final com.pnikosis.materialishprogress.ProgressWheel mboundView2;
    /**
     * Text view that switches the login type; both its label and its click listener come from the
     * model.
     */
    private final android.widget.TextView mboundView3;
    // variables
    private com.lanvaza.plant.viewmodel.LanvazaLoginViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSwitchLoginTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelLoginAndroidViewViewOnClickListener;

    /**
     * The 10 passed to super is the number of observable slots, 0 to 9 in onFieldChange; the 13
     * passed to mapBindings is the size of the bindings array, indices 0 to 12.
     */
    public ActivityLanvazaLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.accountDivider = (android.view.View) bindings[11];
        this.accountInput = (android.widget.EditText) bindings[5];
        // After mapBindings has found each bound view, its tag is reset to null, and the same is
        // done for every bound view below.
        this.accountInput.setTag(null);
        this.countryCode = (android.widget.TextView) bindings[4];
        this.countryCode.setTag(null);
        this.errorMsg = (android.widget.TextView) bindings[7];
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.pnikosis.materialishprogress.ProgressWheel) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.next = (android.widget.ImageView) bindings[1];
        this.next.setTag(null);
        this.passwordDivider = (android.view.View) bindings[12];
        this.passwordInput = (com.lanvaza.plant.view.widget.PassWordEditText) bindings[6];
        this.passwordInput.setTag(null);
        this.lanvazaLogin = (android.widget.TextView) bindings[9];
        this.lanvazaLoginMsgTv = (android.widget.TextView) bindings[10];
        this.toolbar = (Toolbar) bindings[8];
        // Links the root view to this binding instance.
        setRootTag(root);
        // Schedules the first full bind, so the views show layout defaults until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because every mask tested in executeBindings includes 0x400.
                // Assigning rather than OR-ing also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made in a row are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one for a single field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 1 is this layout's id for the viewModel variable, the same number that
            // setViewModel passes to notifyPropertyChanged. Returning false tells the caller that
            // the id is not a variable of this layout.
            switch (variableId) {
                case 1 :
                    setViewModel((com.lanvaza.plant.viewmodel.LanvazaLoginViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.LanvazaLoginViewModel ViewModel) {
        // Slot 9 watches the model object itself, and registering a different object drops the
        // listener on the previous one. A whole-object change notification from the model later
        // sets 0x200 through onChangeViewModel.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every read mask in executeBindings contains 0x200. A new model therefore re-reads
            // all fields, re-registers slots 0 to 8 and reinstalls the listeners.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property (id 1) has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.LanvazaLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 to 8 are the model's
        // fields and 9 is the model. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPhoneNumberLogin((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCountryCode((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCursorPosition((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMsgVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelLoginFailedMessage((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelNextBtnVisibility((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelNextBtnState((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAccountObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.LanvazaLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoneNumberLogin(android.databinding.ObservableBoolean ViewModelIsPhoneNumberLogin, int fieldId) {
        // Only field id 0 marks the bit. That is the whole-object change an observable field
        // reports when set() changes its value; any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, countryCode, maps to bit 0x2. A change to it alone reruns only the 0x602 read and
     * the countryCode.setText write.
     */
    private boolean onChangeViewModelCountryCode(android.databinding.ObservableField<String> ViewModelCountryCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, cursorPosition, maps to bit 0x4, which drives only setEditTextSection on
     * accountInput.
     */
    private boolean onChangeViewModelCursorPosition(android.databinding.ObservableInt ViewModelCursorPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, progressVisibility, maps to bit 0x8, which drives only the progress wheel's
     * visibility.
     */
    private boolean onChangeViewModelProgressVisibility(android.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10. Error visibility is tracked apart from the error text at bit 0x20,
     * so changing one does not rewrite the other.
     */
    private boolean onChangeViewModelErrorMsgVisibility(android.databinding.ObservableInt ViewModelErrorMsgVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoginFailedMessage(android.databinding.ObservableField<String> ViewModelLoginFailedMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40 and affects only next's visibility. Its icon and enabled state
     * follow nextBtnState at bit 0x80.
     */
    private boolean onChangeViewModelNextBtnVisibility(android.databinding.ObservableInt ViewModelNextBtnVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNextBtnState(android.databinding.ObservableBoolean ViewModelNextBtnState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, accountObservable, maps to bit 0x100, which drives only the text of accountInput.
     */
    private boolean onChangeViewModelAccountObservable(android.databinding.ObservableField<String> ViewModelAccountObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.LanvazaLoginViewModel ViewModel, int fieldId) {
        // For the model itself, only a whole-object notification (field id 0) triggers a rebind. A
        // change announced with a specific property id returns false here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and then zeroing them under the lock means that a change arriving
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults, 0, false and null, are what the views receive when the model or one of
        // its fields is null.
        int viewModelCursorPositionGet = 0;
        ObservableBoolean viewModelIsPhoneNumberLogin = null;
        ObservableField<String> viewModelCountryCode = null;
        ObservableInt viewModelCursorPosition = null;
        TextWatcher viewModelPasswordInputWatcher = null;
        Drawable viewModelNextBtnStateNextAndroidDrawableIcNextActiveNextAndroidDrawableIcNextDisable = null;
        View.OnClickListener viewModelOnSelectCountyCodeAndroidViewViewOnClickListener = null;
        ObservableInt viewModelProgressVisibility = null;
        int viewModelIsPhoneNumberLoginViewVISIBLEViewGONE = 0;
        ObservableInt viewModelErrorMsgVisibility = null;
        String viewModelCountryCodeGet = null;
        int viewModelProgressVisibilityGet = 0;
        View.OnClickListener viewModelSwitchLoginTypeAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelLoginFailedMessage = null;
        TextWatcher viewModelAccountInputWatcher = null;
        String viewModelAccountObservableGet = null;
        int viewModelNextBtnVisibilityGet = 0;
        View.OnClickListener viewModelLoginAndroidViewViewOnClickListener = null;
        ObservableInt viewModelNextBtnVisibility = null;
        ObservableBoolean viewModelNextBtnState = null;
        boolean viewModelIsPhoneNumberLoginGet = false;
        String viewModelLoginFailedMessageGet = null;
        boolean viewModelNextBtnStateGet = false;
        int viewModelErrorMsgVisibilityGet = 0;
        String viewModelIsPhoneNumberLoginMboundView3AndroidStringSwitchEmailMboundView3AndroidStringSwitchPhoneNumber = null;
        String viewModelIsPhoneNumberLoginAccountInputAndroidStringPhoneNumberAccountInputAndroidStringEmailAddress = null;
        ObservableField<String> viewModelAccountObservable = null;
        com.lanvaza.plant.viewmodel.LanvazaLoginViewModel viewModel = mViewModel;

        // 0x7ff covers bits 0 to 10, which are all the bits any observer or invalidation can set.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each read mask joins a field's own bit with 0x200 and 0x400. For example, 0x601
            // means isPhoneNumberLogin changed, the model changed, or everything was invalidated;
            // a change to countryCode alone (0x2) passes only the 0x602 test.
            if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.isPhoneNumberLogin
                            viewModelIsPhoneNumberLogin = viewModel.isPhoneNumberLogin;
                        }
                        // Registration runs even when the model is null, so slot 0 then holds null
                        // and the field of the previous model stops being observed.
                        updateRegistration(0, viewModelIsPhoneNumberLogin);

                        if (viewModelIsPhoneNumberLogin != null) {
                            // read ViewModel.isPhoneNumberLogin.get()
                            viewModelIsPhoneNumberLoginGet = viewModelIsPhoneNumberLogin.get();
                        }
                        if ((dirtyFlags & 0x601L) != 0) {
                            if (viewModelIsPhoneNumberLoginGet) {
                                dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L;
                            } else {
                                dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L;
                            }
                        }

                        // read ViewModel.isPhoneNumberLogin.get() ? View.VISIBLE : View.GONE
                        viewModelIsPhoneNumberLoginViewVISIBLEViewGONE = ((viewModelIsPhoneNumberLoginGet) ? (View.VISIBLE) : (View.GONE));
                        // read ViewModel.isPhoneNumberLogin.get() ? mboundView3.getResources().getString(R.string.switch_email) : mboundView3.getResources().getString(R.string.switch_phone_number)
                        viewModelIsPhoneNumberLoginMboundView3AndroidStringSwitchEmailMboundView3AndroidStringSwitchPhoneNumber = ((viewModelIsPhoneNumberLoginGet) ? (mboundView3.getResources().getString(R.string.switch_email)) : (mboundView3.getResources().getString(R.string.switch_phone_number)));
                        // read ViewModel.isPhoneNumberLogin.get() ? accountInput.getResources().getString(R.string.phone_number) : accountInput.getResources().getString(R.string.email_address)
                        viewModelIsPhoneNumberLoginAccountInputAndroidStringPhoneNumberAccountInputAndroidStringEmailAddress = ((viewModelIsPhoneNumberLoginGet) ? (accountInput.getResources().getString(R.string.phone_number)) : (accountInput.getResources().getString(R.string.email_address)));
            }
            if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.countryCode
                            viewModelCountryCode = viewModel.countryCode;
                        }
                        updateRegistration(1, viewModelCountryCode);

                        if (viewModelCountryCode != null) {
                            // read ViewModel.countryCode.get()
                            viewModelCountryCodeGet = viewModelCountryCode.get();
                        }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.cursorPosition
                            viewModelCursorPosition = viewModel.cursorPosition;
                        }
                        updateRegistration(2, viewModelCursorPosition);

                        if (viewModelCursorPosition != null) {
                            // read ViewModel.cursorPosition.get()
                            viewModelCursorPositionGet = viewModelCursorPosition.get();
                        }
            }
            // Watchers and click listeners depend on the model object and not on any of its
            // fields, so only a new model or a full invalidation (0x600) rebuilds them. With a
            // null model they stay null.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::passwordInputWatcher
                        viewModelPasswordInputWatcher = viewModel.passwordInputWatcher;
                        // read viewModel::onSelectCountyCode
                        viewModelOnSelectCountyCodeAndroidViewViewOnClickListener = (((mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener == null) ? (mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::switchLoginType
                        viewModelSwitchLoginTypeAndroidViewViewOnClickListener = (((mViewModelSwitchLoginTypeAndroidViewViewOnClickListener == null) ? (mViewModelSwitchLoginTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSwitchLoginTypeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::accountInputWatcher
                        viewModelAccountInputWatcher = viewModel.accountInputWatcher;
                        // read viewModel::login
                        viewModelLoginAndroidViewViewOnClickListener = (((mViewModelLoginAndroidViewViewOnClickListener == null) ? (mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.progressVisibility
                            viewModelProgressVisibility = viewModel.progressVisibility;
                        }
                        updateRegistration(3, viewModelProgressVisibility);

                        if (viewModelProgressVisibility != null) {
                            // read ViewModel.progressVisibility.get()
                            viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.errorMsgVisibility
                            viewModelErrorMsgVisibility = viewModel.errorMsgVisibility;
                        }
                        updateRegistration(4, viewModelErrorMsgVisibility);

                        if (viewModelErrorMsgVisibility != null) {
                            // read ViewModel.errorMsgVisibility.get()
                            viewModelErrorMsgVisibilityGet = viewModelErrorMsgVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.loginFailedMessage
                            viewModelLoginFailedMessage = viewModel.loginFailedMessage;
                        }
                        updateRegistration(5, viewModelLoginFailedMessage);

                        if (viewModelLoginFailedMessage != null) {
                            // read ViewModel.loginFailedMessage.get()
                            viewModelLoginFailedMessageGet = viewModelLoginFailedMessage.get();
                        }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.nextBtnVisibility
                            viewModelNextBtnVisibility = viewModel.nextBtnVisibility;
                        }
                        updateRegistration(6, viewModelNextBtnVisibility);

                        if (viewModelNextBtnVisibility != null) {
                            // read ViewModel.nextBtnVisibility.get()
                            viewModelNextBtnVisibilityGet = viewModelNextBtnVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.nextBtnState
                            viewModelNextBtnState = viewModel.nextBtnState;
                        }
                        updateRegistration(7, viewModelNextBtnState);

                        if (viewModelNextBtnState != null) {
                            // read ViewModel.nextBtnState.get()
                            viewModelNextBtnStateGet = viewModelNextBtnState.get();
                        }
                        if ((dirtyFlags & 0x680L) != 0) {
                            // Example: true gives the ic_next_active drawable and an enabled
                            // button. False, or a missing model or field, gives ic_next_disable
                            // and a disabled button.
                            if (viewModelNextBtnStateGet) {
                                dirtyFlags |= 0x1000L;
                            } else {
                                dirtyFlags |= 0x800L;
                            }
                        }

                        // read ViewModel.nextBtnState.get() ? @drawable/ic_next_active : @drawable/ic_next_disable
                        viewModelNextBtnStateNextAndroidDrawableIcNextActiveNextAndroidDrawableIcNextDisable = ((viewModelNextBtnStateGet) ? (getDrawableFromResource(next, R.drawable.ic_next_active)) : (getDrawableFromResource(next, R.drawable.ic_next_disable)));
            }
            // 0x700 is accountObservable's bit 0x100 together with 0x200 and 0x400.
            if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.accountObservable
                            viewModelAccountObservable = viewModel.accountObservable;
                        }
                        updateRegistration(8, viewModelAccountObservable);

                        if (viewModelAccountObservable != null) {
                            // read ViewModel.accountObservable.get()
                            viewModelAccountObservableGet = viewModelAccountObservable.get();
                        }
            }
        }

        // Each write below is guarded by the same mask as the read that produced its value. A
        // value that was not read in this pass, and so still holds its default, is never written
        // to a view.
        if ((dirtyFlags & 0x700L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its current text already
            // equals the new value, so an unchanged account value does not reset the text or fire
            // its text watchers.
            TextViewBindingAdapter.setText(this.accountInput, viewModelAccountObservableGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // These run only under 0x600, that is once for each model assignment or full
            // invalidation, and not when a single field changes.
            this.accountInput.addTextChangedListener(viewModelAccountInputWatcher);
            this.countryCode.setOnClickListener(viewModelOnSelectCountyCodeAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSwitchLoginTypeAndroidViewViewOnClickListener);
            this.next.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            this.passwordInput.addTextChangedListener(viewModelPasswordInputWatcher);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Hint, country-code visibility and switch label all follow the single
            // isPhoneNumberLogin value, so they always change together.
            this.accountInput.setHint(viewModelIsPhoneNumberLoginAccountInputAndroidStringPhoneNumberAccountInputAndroidStringEmailAddress);
            this.countryCode.setVisibility(viewModelIsPhoneNumberLoginViewVISIBLEViewGONE);
            this.mboundView3.setText(viewModelIsPhoneNumberLoginMboundView3AndroidStringSwitchEmailMboundView3AndroidStringSwitchPhoneNumber);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // This runs after the setText above. When the account text and the cursor position
            // change in the same pass, the position is handed over once the new text is in place;
            // it is 0 when the model or field is null.
            com.lanvaza.plant.viewmodel.LanvazaLoginViewModel.setEditTextSection(this.accountInput, viewModelCursorPositionGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.countryCode.setText(viewModelCountryCodeGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, viewModelLoginFailedMessageGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The value is taken from the model unchanged as a View visibility constant. The
            // default 0 equals View.VISIBLE, so with no model the error text shows, and the same
            // holds for the progress wheel and the next button below.
            this.errorMsg.setVisibility(viewModelErrorMsgVisibilityGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView2.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.next, viewModelNextBtnStateNextAndroidDrawableIcNextActiveNextAndroidDrawableIcNextDisable);
            // The enabled state uses the same boolean that chose the drawable, so the button's
            // look and its clickability match.
            this.next.setEnabled(viewModelNextBtnStateGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.next.setVisibility(viewModelNextBtnVisibilityGet);
        }
    }

    public static ActivityLanvazaLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLanvazaLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLanvazaLoginBinding>inflate(inflater, R.layout.activity_lanvaza_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLanvazaLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLanvazaLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then handed to bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_lanvaza_login, null, false), bindingComponent);
    }
    public static ActivityLanvazaLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLanvazaLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of the activity_lanvaza_login layout. Any other view, including
        // one with no tag, throws a RuntimeException before any binding is built.
        if (!"layout/activity_lanvaza_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLanvazaLoginBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives the clicks, replaced on each rebind under 0x600.
         */
        private com.lanvaza.plant.viewmodel.LanvazaLoginViewModel value;
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.LanvazaLoginViewModel value) {
            this.value = value;
            // Returns null for a null model, so a view never gets this listener with nothing
            // behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because a view only receives this listener when setValue has
            // returned this.
            this.value.onSelectCountyCode(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.LanvazaLoginViewModel value;
        /**
         * Returns null for a null model, so mboundView3 gets no listener at all.
         */
        public OnClickListenerImpl1 setValue(com.lanvaza.plant.viewmodel.LanvazaLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the switch label to the model.
            this.value.switchLoginType(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.LanvazaLoginViewModel value;
        public OnClickListenerImpl2 setValue(com.lanvaza.plant.viewmodel.LanvazaLoginViewModel value) {
            // Returns null for a null model, so the next button gets no listener at all.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the next button to the model's login method.
            this.value.login(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): ViewModel.isPhoneNumberLogin
        flag 1 (0x2L): ViewModel.countryCode
        flag 2 (0x4L): ViewModel.cursorPosition
        flag 3 (0x8L): ViewModel.progressVisibility
        flag 4 (0x10L): ViewModel.errorMsgVisibility
        flag 5 (0x20L): ViewModel.loginFailedMessage
        flag 6 (0x40L): ViewModel.nextBtnVisibility
        flag 7 (0x80L): ViewModel.nextBtnState
        flag 8 (0x100L): ViewModel.accountObservable
        flag 9 (0x200L): ViewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
