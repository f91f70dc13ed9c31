/*
 * Binds a PhoneLoginViewModel onto a phone-number entry form: a country-code label, the number
 * input and an error message inside a scroll view. The country code string and the error
 * visibility int are watched in registration slots 0 and 1, and the model itself in slot 2. Each
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those
 * bits, reads the affected model values and updates only the matching views, which includes moving
 * the model's click handler and text watcher onto the views. Instances come from the static
 * inflate and bind methods over the layout_phone_number layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PhoneLoginViewModel;

/**
 * Dirty bits: 0x1 countryCode, 0x2 viewStyle.errorMsgVisibility, 0x4 the view model, 0x8 full
 * invalidation.
 */
public class LayoutPhoneNumberBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // phone_number_layout is found by id and takes index 4 in the mapBindings array.
        sViewsWithIds.put(R.id.phone_number_layout, 4);
    }

    public final TextView error;
    public final LinearLayout phoneNumberLayout;
    private final NestedScrollView scrollView;
    private final TextView countryCodeView;
    public final EditText phoneNumberInput;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    private PhoneLoginViewModel mViewModel;
    /**
     * Kept between passes so the same listener object is reused; only the model it forwards to is
     * swapped.
     */
    private OnClickListenerImpl mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener;
    /**
     * The watcher currently attached to phoneNumberInput, kept so it can be removed before another
     * one is added.
     */
    private PhoneNumberFormattingTextWatcher mBoundViewModelTextWatcher;

    public LayoutPhoneNumberBinding(final DataBindingComponent bindingComponent, final View root) {
        // 3 registration slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3);
        // Five views are mapped: the root scroll view at 0, the tagged views at 1 to 3, and
        // phoneNumberLayout at 4 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.error = (TextView) bindings[3];
        this.error.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.countryCodeView = (TextView) bindings[1];
        this.countryCodeView.setTag(null);
        this.phoneNumberInput = (EditText) bindings[2];
        this.phoneNumberInput.setTag(null);
        this.phoneNumberLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to every mask used in executeBindings, so a full pass follows.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((PhoneLoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(final PhoneLoginViewModel ViewModel) {
        // Moves slot 2 to the new model before storing it, so a replaced model no longer triggers
        // rebinds here.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 belongs to every mask, so a new model causes the country code, error visibility,
            // watcher and click handler all to be reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PhoneLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCountryCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelViewStyleErrorMsgVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((PhoneLoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCountryCode(final ObservableField<String> ViewModelCountryCode, final int fieldId) {
        // Only fieldId 0, reported when an ObservableField or ObservableInt value is set, marks
        // the country code dirty.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewStyleErrorMsgVisibility(final ObservableInt ViewModelViewStyleErrorMsgVisibility, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final PhoneLoginViewModel ViewModel, final int fieldId) {
        // Other fieldIds, which name single properties of the model, are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the handlers' lock, so changes that arrive mid-pass set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneNumberFormattingTextWatcher viewModelTextWatcher = null;
        int viewModelViewStyleErrorMsgVisibilityGet = 0;
        OnClickListenerImpl viewModelOnSelectCountyCodeAndroidViewViewOnClickListener = null;
        ObservableInt viewModelViewStyleErrorMsgVisibility = null;
        ObservableField<String> viewModelCountryCode = null;
        String viewModelCountryCodeGet = null;
        PhoneLoginViewModel.ViewStyle viewModelViewStyle = null;
        final PhoneLoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the model bit plus the full bit: the watcher and click handler are only
            // reread when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                    if (mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener == null) {
                        mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With a null model this block is skipped and the local stays null, so the
                    // label's click listener is cleared below.
                    viewModelOnSelectCountyCodeAndroidViewViewOnClickListener = mViewModelOnSelectCountyCodeAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0xd is country code 0x1 | model 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.countryCode;
                    }
                updateRegistration(0, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.get()
                    viewModelCountryCodeGet = viewModelCountryCode.get();
                }
            }
            // errorMsgVisibility is registered in slot 1, while viewStyle is read from the model
            // on each pass without a slot of its own.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStyle
                        viewModelViewStyle = viewModel.viewStyle;
                    }


                    if (viewModelViewStyle != null) {
                        // read viewModel.viewStyle.errorMsgVisibility
                        viewModelViewStyleErrorMsgVisibility = viewModelViewStyle.errorMsgVisibility;
                    }
                updateRegistration(1, viewModelViewStyleErrorMsgVisibility);


                // With a null model or viewStyle this stays 0, which is View.VISIBLE.
                if (viewModelViewStyleErrorMsgVisibility != null) {
                    // read viewModel.viewStyle.errorMsgVisibility.get()
                    viewModelViewStyleErrorMsgVisibilityGet = viewModelViewStyleErrorMsgVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int is passed through unchanged, so the model must supply a View visibility
            // constant.
            this.error.setVisibility(viewModelViewStyleErrorMsgVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.countryCodeView.setOnClickListener(viewModelOnSelectCountyCodeAndroidViewViewOnClickListener);
            // Removing the previous watcher first means a model change never leaves two watchers
            // reacting to the same input.
            if (mBoundViewModelTextWatcher != null) {
                this.phoneNumberInput.removeTextChangedListener(mBoundViewModelTextWatcher);
            }
            if (viewModelTextWatcher != null) {
                this.phoneNumberInput.addTextChangedListener(viewModelTextWatcher);
            }
            // Remembered even when null, so a later pass with no watcher has nothing to remove.
            mBoundViewModelTextWatcher = viewModelTextWatcher;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model or no country code the label text is set to null.
            this.countryCodeView.setText(viewModelCountryCodeGet);
        }
    }

    public static LayoutPhoneNumberBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPhoneNumberBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return ((LayoutPhoneNumberBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_phone_number, root, attachToRoot, bindingComponent));
    }

    public static LayoutPhoneNumberBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPhoneNumberBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_phone_number, null, false), bindingComponent);
    }

    public static LayoutPhoneNumberBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPhoneNumberBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other view, including one with no
        // tag, throws before the constructor's casts run.
        if (!"layout/layout_phone_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPhoneNumberBinding(bindingComponent, view);
    }

    /**
     * A single reusable click listener that forwards each click, with the clicked view, to
     * onSelectCountyCode on the model it currently holds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PhoneLoginViewModel value;

        /**
         * Returns itself for a non-null model and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(final PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // executeBindings attaches this listener only after setValue has returned it for a
            // non-null model.
            this.value.onSelectCountyCode(arg0);
        }
    }
}
