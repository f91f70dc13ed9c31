/*
 * Binds the fragment_me layout to a MeViewModel and keeps the placeholder TextView's visibility in
 * step with the view model's placeHolderVisibility observable int. Setting the view model, or a
 * change reported through onFieldChange, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits in one step, re-reads the observable and
 * applies it. The view model and its observable are both registered for change callbacks, so
 * replacing either one is picked up.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.MeViewModel;

public class FragmentMeBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null; 
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: the refresh layout goes to slot 2 and the RecyclerView to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    public final TextView placeholder;
    /**
     * Root layout, kept only so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    // variables
    private MeViewModel mViewModel;

    // bit 0: placeHolderVisibility, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1;
    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding watches: 0 for
        // placeHolderVisibility and 1 for the view model.
        super(bindingComponent, root, 2);

        // mapBindings fills a 4-slot array: slot 0 is the root, slot 1 is the placeholder found by
        // its tag, and slots 2 and 3 are found through the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mboundView0 = (RelativeLayout) bindings[0];
        // Tags on bound views only serve to locate them during mapBindings, so they are cleared
        // once the views are mapped.
        this.mboundView0.setTag(null);
        this.placeholder = (TextView) bindings[1];
        this.placeholder.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings applies the placeholder
        // visibility even before a view model is set; with no view model the visibility becomes 0,
        // which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses nothing, because bit 2 alone already selects every
            // binding in executeBindings through mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-rebind bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            
            // Variable id 1 is the only one this layout accepts; any other id returns false, which
            // tells the caller the value was not applied.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.MeViewModel) variable);
                return true;
        }
        return false;
    }
            
    public void setViewModel(com.lanvaza.plant.viewmodel.MeViewModel ViewModel) {
        // Moves the slot-1 change listener from the old view model to the new one; passing null
        // just drops the registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property id 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.MeViewModel getViewModel() {
        return mViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, with 0 for the placeholder
        // observable and 1 for the view model; returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceHolderVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((MeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceHolderVisibility(ObservableInt ViewModelPlaceHolderVisibility, int fieldId) {
        // Only field id 0 marks bit 0 dirty; any other field id leaves the flags alone and returns
        // false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MeViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPlaceHolderVisibilityGet = 0;
        ObservableInt viewModelPlaceHolderVisibility = null;
        com.lanvaza.plant.viewmodel.MeViewModel viewModel = mViewModel;

        // All three bits lead to the same work here. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 is non-zero, so the observable is re-read and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeHolderVisibility
                    viewModelPlaceHolderVisibility = viewModel.placeHolderVisibility;
                }
                // Registration is refreshed on every pass, so a replaced placeHolderVisibility
                // object is watched and the old one dropped; with a null view model slot 0 is
                // unregistered and the value stays 0.
                updateRegistration(0, viewModelPlaceHolderVisibility);
                if (viewModelPlaceHolderVisibility != null) {
                    viewModelPlaceHolderVisibilityGet = viewModelPlaceHolderVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.placeholder.setVisibility(viewModelPlaceHolderVisibilityGet);
        }
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_me with the default binding component; root and attachToRoot work as
        // they do in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root is not attached anywhere before it is bound.
        return bind( inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    public static FragmentMeBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(View v, DataBindingComponent bindingComponent) {
        // The tag is a sanity check to ensure we are binding the correct view.

        if (!"layout/fragment_me_0".equals(v.getTag())) {
            // A view whose tag is not this layout's marker, including a view with no tag at all,
            // is rejected with a RuntimeException.
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        }

        final FragmentMeBinding binding = new FragmentMeBinding(bindingComponent, v);

        return binding;
    }

}
