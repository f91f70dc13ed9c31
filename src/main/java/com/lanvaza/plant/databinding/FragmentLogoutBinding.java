/*
 * Binds the logout layout to a LogoutViewModel by giving two text views click listeners that
 * forward to its logout and cancel handlers. Setting the view model, or a change notification from
 * it, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the lock and, when either bit is set, points both listeners at the
 * current view model.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.LogoutViewModel;

public class FragmentLogoutBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts and no id-only views, so mapBindings fills just the three
     * tagged slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private LogoutViewModel mViewModel;
    /**
     * Reusable listener objects, created on the first bind that has a view model and pointed at
     * the current view model on each rebind.
     */
    private OnClickListenerImpl mViewModelOnClickLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickCancelAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLogoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used for the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which installs the listeners once a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh; it falls inside the 0x3 mask that executeBindings
            // checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case 1:
                setViewModel((LogoutViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(LogoutViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 1 changed, then schedules a rebind rather than running it
        // inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LogoutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LogoutViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LogoutViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the pending bits in one locked step, so a change made during this
            // pass triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickLogoutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickCancelAndroidViewViewOnClickListener = null;
        LogoutViewModel viewModel = mViewModel;

        // 0x3 covers both the view-model bit and the full-refresh bit, so either one rebuilds both
        // listeners. With a null view model both listeners stay null and the two text views lose
        // their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mViewModelOnClickLogoutAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnClickLogoutAndroidViewViewOnClickListener = mViewModelOnClickLogoutAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if (viewModel != null) {
                if (mViewModelOnClickCancelAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOnClickCancelAndroidViewViewOnClickListener = mViewModelOnClickCancelAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 triggers logout and mboundView2 triggers cancel.
            this.mboundView1.setOnClickListener(viewModelOnClickLogoutAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnClickCancelAndroidViewViewOnClickListener);
        }
    }

    public static FragmentLogoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentLogoutBinding) DataBindingUtil.<FragmentLogoutBinding>inflate(inflater, R.layout.fragment_logout, root, attachToRoot, bindingComponent);
    }

    public static FragmentLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_logout, null, false), bindingComponent);
    }

    public static FragmentLogoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged with the fragment_logout layout tag is accepted; any other tag,
        // or no tag, throws.
        if (!"layout/fragment_logout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLogoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LogoutViewModel value;
        public OnClickListenerImpl1 setValue(LogoutViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls onClickCancel on the stored view model; setValue only hands this object out
            // when that model is non-null.
            this.value.onClickCancel(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LogoutViewModel value;
        public OnClickListenerImpl setValue(LogoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls onClickLogout on the stored view model, under the same non-null rule as the
            // cancel listener.
            this.value.onClickLogout(arg0);
        }
    }
}
