/*
 * Binds the select-country activity layout to a SelectCountryViewModel. The view model's nested
 * observable visibility values drive the visibility of the progress wheel and the recycler view.
 * setViewModel, invalidateAll and observer callbacks routed through onFieldChange record pending
 * work as bits in mDirtyFlags. executeBindings later takes and clears those bits, re-registers
 * observers on the current observables and applies the values. Static inflate and bind helpers
 * build instances, and bind checks the root tag before constructing.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvaza.plant.R;

public class ActivitySelectCountryBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 6 of the bindings array; slots 0 to 2 are not listed here
     * because those views are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.sidebar, 6);
    }
    // views
    public final AppBarLayout appBar;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final com.pnikosis.materialishprogress.ProgressWheel progressWheel;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.lanvaza.plant.view.widget.RecyclerViewSidebar sidebar;
    public final Toolbar toolbar;
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    // variables
    private com.lanvaza.plant.viewmodel.SelectCountryViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectCountryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local observer slots, matching ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // The 7 is the size of the bindings array, covering indices 0 to 6 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Tagged views have their binding tag cleared once they have been located.
        this.coordinatorLayout.setTag(null);
        this.progressWheel = (com.pnikosis.materialishprogress.ProgressWheel) bindings[2];
        this.progressWheel.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.sidebar = (com.lanvaza.plant.view.widget.RecyclerViewSidebar) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        setRootTag(root);
        // Sets only bit 0x8, which passes every mask used in executeBindings, so the first pass
        // applies both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, but 0x8 alone satisfies both 0xd and
                // 0xe, so no update is skipped.
                mDirtyFlags = 0x8L;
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
            // Variable id 1 is the only one accepted; any other id returns false so the caller
            // knows this layout has no such variable.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.SelectCountryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.SelectCountryViewModel ViewModel) {
        // Moves observer slot 2 onto the new view model, so its change notifications arrive in
        // onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside both 0xd and 0xe, so a new view model makes executeBindings
            // re-read and re-apply both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.SelectCountryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; slots without a case return
        // false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyleProgressVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelViewStyleRecyclerViewVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.SelectCountryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyleProgressVisibility(android.databinding.ObservableInt ViewModelViewStyleProgressVisibility, int fieldId) {
        // Only fieldId 0 marks the progress bit; returning true tells the base class that a rebind
        // is needed.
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
    private boolean onChangeViewModelViewStyleRecyclerViewVisibility(android.databinding.ObservableInt ViewModelViewStyleRecyclerViewVisibility, int fieldId) {
        // Same pattern as the progress observer, but it sets bit 0x2, so only the recycler view's
        // visibility is refreshed.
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
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.SelectCountryViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; notifications with any other field id are
        // ignored and return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelViewStyleProgressVisibility = null;
        com.lanvaza.plant.viewmodel.SelectCountryViewModel.ViewStyle viewModelViewStyle = null;
        int viewModelViewStyleProgressVisibilityGet = 0;
        android.databinding.ObservableInt viewModelViewStyleRecyclerViewVisibility = null;
        com.lanvaza.plant.viewmodel.SelectCountryViewModel viewModel = mViewModel;
        int viewModelViewStyleRecyclerViewVisibilityGet = 0;

        // Mask 0xf covers all four bits; with no bit set, nothing is read and neither view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelViewStyle = viewModel.viewStyle;
                }


                // Mask 0xd is 0x1, 0x4 and 0x8 combined. For example, flags of 0x2 alone give 0x2
                // & 0xd = 0, so the progress wheel is left alone.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModelViewStyle != null) {
                            // read viewModel.viewStyle.progressVisibility
                            viewModelViewStyleProgressVisibility = viewModelViewStyle.progressVisibility;
                        }
                        // Re-registers slot 0 on whichever ObservableInt is current, so a replaced
                        // observable gets the listener; the value may be null if the view model or
                        // viewStyle is null.
                        updateRegistration(0, viewModelViewStyleProgressVisibility);


                        // When the observable is missing, the value stays 0, and setVisibility(0)
                        // means View.VISIBLE.
                        if (viewModelViewStyleProgressVisibility != null) {
                            // read viewModel.viewStyle.progressVisibility.get()
                            viewModelViewStyleProgressVisibilityGet = viewModelViewStyleProgressVisibility.get();
                        }
                }
                // Mask 0xe is 0x2, 0x4 and 0x8 combined. For example, flags of 0x1 alone skip the
                // recycler view.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModelViewStyle != null) {
                            // read viewModel.viewStyle.recyclerViewVisibility
                            viewModelViewStyleRecyclerViewVisibility = viewModelViewStyle.recyclerViewVisibility;
                        }
                        // Same re-registration for the recycler visibility, on observer slot 1.
                        updateRegistration(1, viewModelViewStyleRecyclerViewVisibility);


                        if (viewModelViewStyleRecyclerViewVisibility != null) {
                            // read viewModel.viewStyle.recyclerViewVisibility.get()
                            viewModelViewStyleRecyclerViewVisibilityGet = viewModelViewStyleRecyclerViewVisibility.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd mask as the read block, so the view is set only when its value was
            // just computed.
            this.progressWheel.setVisibility(viewModelViewStyleProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerView.setVisibility(viewModelViewStyleRecyclerViewVisibilityGet);
        }
    }
    public static ActivitySelectCountryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectCountryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySelectCountryBinding>inflate(inflater, R.layout.activity_select_country, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectCountryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectCountryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_select_country, null, false), bindingComponent);
    }
    public static ActivitySelectCountryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectCountryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by this layout is accepted; any other tag, null included, throws with
        // the actual tag in the message.
        if (!"layout/activity_select_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCountryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStyle.progressVisibility
        flag 1 (0x2L): viewModel.viewStyle.recyclerViewVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
