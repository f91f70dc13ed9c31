/*
 * Keeps the phone-number login screen's views in step with a PhoneLoginViewModel and with two
 * included sub-layouts. The constructor finds the views by binding index and marks everything
 * dirty. From then on, observable changes arrive through onFieldChange and set bits in
 * mDirtyFlags, always under synchronized(this). executeBindings takes those bits, reads only the
 * view-model values they cover, re-registers their observers and writes the results into the
 * views. Taps on the resend text go through _internalCallbackOnClick; taps on the next button go
 * through OnClickListenerImpl to goToNextStep.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PhoneLoginViewModel;

public class ActivityPhoneNumberLoginBinding extends ViewDataBinding  implements OnClickListener.Listener{

    /**
     * Binding slot 0, the root, holds two included layouts, which land in binding slots 4 and 5;
     * seven slots are reserved in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_phone_number", "layout_verify_code"},
            new int[] {4, 5},
            new int[] {R.layout.layout_phone_number,
                R.layout.layout_verify_code});
        // The toolbar carries no binding tag, so mapBindings finds it by view id and stores it at
        // slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    public final RelativeLayout keyLayout;
    private final ProgressWheel mboundView2;
    public final ImageView next;
    public final com.lanvaza.plant.databinding.LayoutPhoneNumberBinding numberIncluded;
    public final TextView resend;
    public final LayoutVerifyCodeBinding verifyCodeInclude;
    public final Toolbar toolbar;
    // variables
    private PhoneLoginViewModel mViewModel;
    private OnClickListenerImpl mViewModelGoToNextStepAndroidViewView;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback22;

    public ActivityPhoneNumberLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves 8 local observer slots, numbered 0 to 7 to match the cases in onFieldChange.
        super(bindingComponent, root, 8);
        // Slot layout is 0 root, 1 next button, 2 progress wheel, 3 resend text, 4 and 5 the
        // includes, and 6 the toolbar; the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.keyLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag used to locate the view during mapBindings, leaving the tag free
        // for other use.
        this.keyLayout.setTag(null);
        this.mboundView2 = (ProgressWheel) bindings[2];
        this.mboundView2.setTag(null);
        this.next = (ImageView) bindings[1];
        this.next.setTag(null);
        this.numberIncluded = (com.lanvaza.plant.databinding.LayoutPhoneNumberBinding) bindings[4];
        // Registers the included binding as a child so that its own rebinds are tied to this
        // binding.
        setContainedBinding(this.numberIncluded);
        this.resend = (TextView) bindings[3];
        this.resend.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.verifyCodeInclude = (LayoutVerifyCodeBinding) bindings[5];
        setContainedBinding(this.verifyCodeInclude);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // Sets the full-refresh bit 0x100 and schedules the first executeBindings, which fills
        // every view and attaches the resend listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x100 already appears in every mask that
                // executeBindings tests, so any other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        numberIncluded.invalidateAll();
        verifyCodeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if either included binding has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numberIncluded.hasPendingBindings()) {
            return true;
        }
        if (verifyCodeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id leaves the binding
        // unchanged and returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.PhoneLoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.PhoneLoginViewModel ViewModel) {
        // Observes the view model under local slot 7, so a whole-object change notification
        // reaches onViewModelChanged.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every view-model mask, so a new view model refreshes every bound
            // view and the includes.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.PhoneLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot sets its own bit: 0
        // progress visibility 0x1, 1 next visibility 0x2, 2 and 3 the includes 0x4 and 0x8, 4 next
        // state 0x10, 5 resend text 0x20, 6 can-resend 0x40, 7 view model 0x80.
        switch (localFieldId) {
            case 0 :
                return onProgressVisibilityChanged((ObservableInt) object, fieldId);
            case 1 :
                return onNextBtnVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onVerifyCodeIncludeChanged((com.lanvaza.plant.databinding.LayoutVerifyCodeBinding) object, fieldId);
            case 3 :
                return onNumberIncludedChanged((com.lanvaza.plant.databinding.LayoutPhoneNumberBinding) object, fieldId);
            case 4 :
                return onNextBtnStateChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onResendStrChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onCanResendChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onViewModelChanged((com.lanvaza.plant.viewmodel.PhoneLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onProgressVisibilityChanged(ObservableInt progressVisibility, int fieldId) {
        // Reacts only when fieldId is 0, the whole-object change; any other fieldId returns false
        // and marks nothing dirty. Each sibling handler below follows the same rule.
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
    private boolean onNextBtnVisibilityChanged(ObservableInt nextBtnVisibility, int fieldId) {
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
    private boolean onVerifyCodeIncludeChanged(com.lanvaza.plant.databinding.LayoutVerifyCodeBinding verifyCodeInclude, int fieldId) {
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
    private boolean onNumberIncludedChanged(com.lanvaza.plant.databinding.LayoutPhoneNumberBinding numberIncluded, int fieldId) {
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
    private boolean onNextBtnStateChanged(ObservableBoolean nextBtnState, int fieldId) {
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
    private boolean onResendStrChanged(ObservableField<String> resendStr, int fieldId) {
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
    private boolean onCanResendChanged(ObservableBoolean canResend, int fieldId) {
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
    private boolean onViewModelChanged(com.lanvaza.plant.viewmodel.PhoneLoginViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags inside one lock, so a change that arrives during this
            // pass sets fresh bits and triggers a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityVisibility = 0;
        com.lanvaza.plant.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
        int viewModelNextBtnVisibilityVisibility = 0;
        boolean viewModelNextBtnStateGet = false;
        java.lang.String viewModelResendStrGet = null;
        boolean viewModelCanResendGet = false;
        android.view.View.OnClickListener viewModelGoToNextStepAndroidViewViewImpl = null;
        com.lanvaza.plant.viewmodel.PhoneLoginViewModel.ViewStyle viewModelViewStyle = null;
        android.databinding.ObservableField<java.lang.String> viewModelResendStr = null;
        int viewModelCanResendResendColor = 0;
        android.databinding.ObservableInt viewModelNextBtnVisibility = null;
        Drawable viewModelNextBtnStateDrawableNextActiveViewModelNextBtnStateDrawableNextDisable = null;
        android.databinding.ObservableBoolean viewModelCanResend = null;
        android.databinding.ObservableBoolean viewModelNextBtnState = null;
        android.databinding.ObservableInt viewModelProgressVisibility = null;

        // 0x1f3 is the union of every bit that needs a view-model read. Example: if only canResend
        // changed, the flags are 0x40; this test passes, the viewStyle test 0x193 fails, the
        // resendStr test 0x1a0 fails, and only the 0x1c0 block runs.
        if ((dirtyFlags & 0x1f3L) != 0) {


            // Fetches viewStyle once for the three observables below it; each keeps its default (0
            // or false) when the view model or viewStyle is null.
            if ((dirtyFlags & 0x193L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStyle
                        viewModelViewStyle = viewModel.viewStyle;
                    }

                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModelViewStyle != null) {
                            // read viewModel.viewStyle.progressVisibility
                            viewModelProgressVisibility = viewModelViewStyle.progressVisibility;
                        }
                    // Re-attaches observer slot 0 to the current observable, so a replaced
                    // viewStyle field is watched in place of the old one.
                    updateRegistration(0, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.viewStyle.progressVisibility.get()
                        viewModelProgressVisibilityVisibility = viewModelProgressVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModelViewStyle != null) {
                            // read viewModel.viewStyle.nextBtnVisibility
                            viewModelNextBtnVisibility = viewModelViewStyle.nextBtnVisibility;
                        }
                    updateRegistration(1, viewModelNextBtnVisibility);


                    if (viewModelNextBtnVisibility != null) {
                        // read viewModel.viewStyle.nextBtnVisibility.get()
                        viewModelNextBtnVisibilityVisibility = viewModelNextBtnVisibility.get();
                    }
                }
                // Next-button state drives three outputs at once: the icon, enabled, and the test
                // that picks the drawable.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelViewStyle != null) {
                            // read viewModel.viewStyle.nextBtnState
                            viewModelNextBtnState = viewModelViewStyle.nextBtnState;
                        }
                    updateRegistration(4, viewModelNextBtnState);


                    if (viewModelNextBtnState != null) {
                        // read viewModel.viewStyle.nextBtnState.get()
                        viewModelNextBtnStateGet = viewModelNextBtnState.get();
                    }
                if ((dirtyFlags & 0x190L) != 0) {
                    // True selects ic_next_active, false selects ic_next_disable; with no view
                    // model the value stays false, so the button appears disabled.
                    if(viewModelNextBtnStateGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.viewStyle.nextBtnState.get() ? @drawable/ic_next_active : @drawable/ic_next_disable
                    viewModelNextBtnStateDrawableNextActiveViewModelNextBtnStateDrawableNextDisable = ((viewModelNextBtnStateGet) ? (getDrawableFromResource(next, R.drawable.ic_next_active)) : (getDrawableFromResource(next, R.drawable.ic_next_disable)));
                }
            }
            // Resend text is read straight from the view model, not through viewStyle; it stays
            // null when there is no view model.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendStr
                        viewModelResendStr = viewModel.resendStr;
                    }
                updateRegistration(5, viewModelResendStr);


                    if (viewModelResendStr != null) {
                        // read viewModel.resendStr.get()
                        viewModelResendStrGet = viewModelResendStr.get();
                    }
            }
            // canResend controls both the enabled state and the colour of the resend text.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canResend
                        viewModelCanResend = viewModel.canResend;
                    }
                updateRegistration(6, viewModelCanResend);


                    if (viewModelCanResend != null) {
                        // read viewModel.canResend.get()
                        viewModelCanResendGet = viewModelCanResend.get();
                    }
                // True selects plant_color_horizon and false selects plant_color_gray_85. The
                // colour is looked up from the resend view's resources on every pass through this
                // block.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelCanResendGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.canResend.get() ? @color/plant_color_horizon : @color/plant_color_gray_85
                    viewModelCanResendResendColor = ((viewModelCanResendGet) ? (getColorFromResource(resend, R.color.plant_color_horizon)) : (getColorFromResource(resend, R.color.plant_color_gray_85)));
            }
                // Reuses one listener object and points it at the current view model. When the
                // view model is null the result is null, which removes the next button's click
                // listener.
                if ((dirtyFlags & 0x180L) != 0) {

                        // read viewModel == null ? null : viewModel::goToNextStep
                        viewModelGoToNextStepAndroidViewViewImpl = (((viewModel) == (null)) ? (null) : (((mViewModelGoToNextStepAndroidViewView) == (null)) ? (mViewModelGoToNextStepAndroidViewView = new OnClickListenerImpl()) : mViewModelGoToNextStepAndroidViewView).setValue(viewModel));
                }
        }
        // Each write below runs under the same mask as its read, so a view is touched only when
        // one of its inputs, the view model or the full-refresh bit changed.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView2.setVisibility(viewModelProgressVisibilityVisibility);
        }
        // A new view model is also handed to both included layouts, which bind their own views
        // from it.
        if ((dirtyFlags & 0x180L) != 0) {

            this.next.setOnClickListener(viewModelGoToNextStepAndroidViewViewImpl);
            this.numberIncluded.setViewModel(viewModel);
            this.verifyCodeInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.next, viewModelNextBtnStateDrawableNextActiveViewModelNextBtnStateDrawableNextDisable);
            this.next.setEnabled(viewModelNextBtnStateGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.next.setVisibility(viewModelNextBtnVisibilityVisibility);
        }
        // Only invalidateAll sets 0x100, so the resend listener is attached on the first pass and
        // again on any later full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            this.resend.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.resend.setEnabled(viewModelCanResendGet);
            this.resend.setTextColor(viewModelCanResendResendColor);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.resend.setText(viewModelResendStrGet);
        }
        // Runs the included bindings after this binding's own views, in the order number layout,
        // then verify-code layout.
        executeBindingsOn(numberIncluded);
        executeBindingsOn(verifyCodeInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanvaza.plant.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel into a local once, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile. sourceId is not checked, since 1 is the
        // only callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A tap on resend with no view model set does nothing.
            viewModel.onResendVerifyCode(callbackArg_0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only by setValue from executeBindings, and only to a non-null view model; the
         * listener is attached only when setValue returns this.
         */
        private PhoneLoginViewModel value;
        /**
         * Returning null for a null value lets the caller detach the click listener in the same
         * expression.
         */
        public OnClickListenerImpl setValue(PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; the listener is attached only after setValue has
            // stored a non-null view model.
            this.value.goToNextStep(arg0); 
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent; the overload below lets the framework
     * inflate and build the binding.
     */
    public static ActivityPhoneNumberLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhoneNumberLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPhoneNumberLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phone_number_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityPhoneNumberLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds, so the caller attaches the root view itself.
     */
    public static ActivityPhoneNumberLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_phone_number_login, null, false), bindingComponent);
    }
    public static ActivityPhoneNumberLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhoneNumberLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for this layout; a view from any other layout
        // fails here with a RuntimeException rather than a bad cast.
        if (!"layout/activity_phone_number_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneNumberLoginBinding(bindingComponent, view);
    }
}
