/*
 * Connects the verification-code screen's views to a PhoneLoginViewModel, showing a formatted
 * phone-number span and attaching the view model's text watcher to the code input. Dirty bits
 * record what changed: 0x1 the formatted-number observable, 0x2 the view model, 0x4 a full
 * refresh. setViewModel and the field-change callbacks set these bits, and executeBindings reads
 * and clears them under a lock, then updates only the views whose masks match. The watcher last
 * attached is kept so that a later pass can detach it before attaching a new one.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PhoneLoginViewModel;

public class LayoutVerifyCodeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts tv1 into slot 3 by its id, so its tag is never cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv1, 3);
    }
    // views
    public final android.widget.TextView info;
    public final android.widget.TextView tv1;
    public final android.widget.EditText verifyCodeInput;
    public final android.support.v4.widget.NestedScrollView verifyCodeLayout;
    // variables
    private PhoneLoginViewModel mViewModel;
    /**
     * Holds the watcher currently attached to verifyCodeInput. An EditText can hold several
     * watchers, so without this record a replaced view model would leave its old watcher still
     * receiving keystrokes.
     */
    private android.text.TextWatcher mBoundViewModelVerifyCodeTextWatcher;

    public LayoutVerifyCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 covers slot 0 for formatTelNumbers and slot 1 for the view model. mapBindings
        // fills 4 slots, indices 0 to 3.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.info = (android.widget.TextView) bindings[1];
        this.info.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[3];
        this.verifyCodeInput = (android.widget.EditText) bindings[2];
        this.verifyCodeInput.setTag(null);
        this.verifyCodeLayout = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.verifyCodeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7 and 0x6 masks, so the first pass sets both the text and the
                // watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 1 is accepted; any other id returns false.
            case 1 :
                setViewModel((PhoneLoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 passes both masks, so a new model refreshes the number text and swaps the watcher.
     */
    public void setViewModel(PhoneLoginViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PhoneLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormatTelNumbers((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModel((PhoneLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormatTelNumbers(android.databinding.ObservableField<android.text.SpannableString> ViewModelFormatTelNumbers, int fieldId) {
        // Only fieldId 0 marks the number text dirty.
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
    private boolean onChangeViewModel(PhoneLoginViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a change during the pass sets a new bit instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelFormatTelNumbersGet = null;
        android.text.TextWatcher viewModelVerifyCodeTextWatcher = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelFormatTelNumbers = null;
        com.lanvaza.plant.viewmodel.PhoneLoginViewModel viewModel = mViewModel;

        // Re-registers slot 0 with the current model's observable. With no model or no observable,
        // the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.formatTelNumbers
                    viewModelFormatTelNumbers = viewModel.formatTelNumbers;
                }
                updateRegistration(0, viewModelFormatTelNumbers);


                if (viewModelFormatTelNumbers != null) {
                    // read viewModel.formatTelNumbers.get()
                    viewModelFormatTelNumbersGet = viewModelFormatTelNumbers.get();
                }
        }
        // Reads the watcher only when the model changed or on a full refresh. A change to the
        // number alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCodeTextWatcher
                    viewModelVerifyCodeTextWatcher = viewModel.verifyCodeTextWatcher;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The SpannableString goes straight to setText, so its spans reach the TextView.
            this.info.setText(viewModelFormatTelNumbersGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Removes the previous watcher before adding the new one. For example, after switching
            // from model A to model B, A's watcher is removed and B's is added, leaving exactly
            // one. Setting the same model again removes and re-adds the same watcher.
            if (mBoundViewModelVerifyCodeTextWatcher != null) {
                this.verifyCodeInput.removeTextChangedListener(mBoundViewModelVerifyCodeTextWatcher);
            }
            if (viewModelVerifyCodeTextWatcher != null) {
                this.verifyCodeInput.addTextChangedListener(viewModelVerifyCodeTextWatcher);
            }
            // Records what is now attached, including null, so the next swap removes the right
            // watcher.
            mBoundViewModelVerifyCodeTextWatcher = viewModelVerifyCodeTextWatcher;
        }
    }

    public static LayoutVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutVerifyCodeBinding) DataBindingUtil.inflate(inflater, R.layout.layout_verify_code, root, attachToRoot, bindingComponent);
    }
    public static LayoutVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutVerifyCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.layout_verify_code, null, false), bindingComponent);
    }
    public static LayoutVerifyCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutVerifyCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's root tag and reports the tag it found.
        if (!"layout/layout_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVerifyCodeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formatTelNumbers
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
