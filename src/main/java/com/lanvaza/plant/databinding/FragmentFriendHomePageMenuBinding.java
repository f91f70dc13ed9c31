/*
 * Connects a FriendHomePageMenuViewModel to a layout whose two text views forward clicks to the
 * view model's positive and cancel handlers; no view shows view-model data. setViewModel and the
 * change callback set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * clears the bits and acts only on the full-rebind bit, attaching the two fixed listeners.
 * _internalCallbackOnClick finds the current view model on each click, so swapping the view model
 * takes effect without touching the views.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.FriendHomePageMenuViewModel;

/**
 * Binds a FriendHomePageMenuViewModel to a root layout and two text views: view 1 fires the
 * positive (remove contact) click and view 2 fires cancel.
 */
public class FragmentFriendHomePageMenuBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private FriendHomePageMenuViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallbackPositive;
    private final View.OnClickListener mCallbackCancel;

    /**
     * Bit 0x1 is the view model and 0x2 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentFriendHomePageMenuBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 is the view model itself.
        super(bindingComponent, root, 1);
        // Three slots: the root plus the two clickable text views, located by tag with no id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackCancel = new OnClickListener(this, 2);
        mCallbackPositive = new OnClickListener(this, 1);
        // Leaves the flags at 0x2, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 1 goes to setViewModel and returns true; any other id is refused with false.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((FriendHomePageMenuViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FriendHomePageMenuViewModel ViewModel) {
        // Slot 0 now observes this view model, replacing any earlier one; passing null just drops
        // the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 leads to a pass that changes no view, since executeBindings acts only on
            // 0x2; it still makes hasPendingBindings true until that pass.
            mDirtyFlags |= 0x1L;
        }
        // Reports that property id 1 changed to anyone observing this binding, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FriendHomePageMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FriendHomePageMenuViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FriendHomePageMenuViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change; specific property ids fall through and return
            // false.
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
            // Taking and zeroing the flags in one locked step means a bit set while this pass runs
            // is kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        // batch finished
        // The listeners never change, so they are attached only on a full rebind. They read the
        // view model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallbackPositive);
            this.mboundView2.setOnClickListener(mCallbackCancel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the constructor: 1 is positive and 2 is cancel.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FriendHomePageMenuViewModel ViewModel = mViewModel;


                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onPositiveTextClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FriendHomePageMenuViewModel ViewModel = mViewModel;


                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onCancelTextClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static FragmentFriendHomePageMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomePageMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFriendHomePageMenuBinding>inflate(inflater, R.layout.fragment_friend_home_page_menu, root, attachToRoot, bindingComponent);
    }

    public static FragmentFriendHomePageMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomePageMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_friend_home_page_menu, null, false), bindingComponent);
    }

    public static FragmentFriendHomePageMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomePageMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose plain tag differs, including one this class already bound and whose tag was
        // nulled, throws RuntimeException.
        if (!"layout/fragment_friend_home_page_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendHomePageMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
