/*
 * Binds the plan group list fragment layout to a PlanGroupListViewModel, whose
 * placeHolderVisibility observable sets the visibility of the placeholder text. Changes reach
 * onFieldChange, which sets bits in mDirtyFlags, and executeBindings later reads the mask, clears
 * it and applies the value. The swipe-refresh layout and the recycler view are only exposed as
 * fields for callers to configure. The static inflate and bind methods create instances from the
 * fragment_plan layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PlanGroupListViewModel;

public class FragmentPlanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 and 3 of the bindings array are found by id; slot 0 is the root and slot 1 is the
     * placeholder.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    public final TextView placeholder;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final RelativeLayout rootLayout;
    // variables
    private PlanGroupListViewModel mViewModel;
    /**
     * Dirty bits: 0x1 means placeHolderVisibility changed, 0x2 means the view model was replaced
     * or notified, and 0x4 means a full rebind; invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is the placeHolderVisibility field and 1 is the view model.
        super(bindingComponent, root, 2);
        // 4 is the size of the bindings array, one slot for each mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeholder = (TextView) bindings[1];
        this.placeholder.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough for a full pass, because executeBindings tests 0x7,
                // which includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is accepted and routed to setViewModel; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((PlanGroupListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PlanGroupListViewModel ViewModel) {
        // Registers the new view model in slot 1 before storing it, so its change notifications
        // with field id 0 set bit 0x2 through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PlanGroupListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 goes to the placeholder handler and slot 1 to the view model handler; each marks its
     * bit only for field id 0 and otherwise returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceHolderVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((PlanGroupListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceHolderVisibility(ObservableInt ViewModelPlaceHolderVisibility, int fieldId) {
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
    private boolean onChangeViewModel(PlanGroupListViewModel ViewModel, int fieldId) {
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
        // Reads and zeroes the mask under the lock, so a change made during the view update is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt ViewModelPlaceHolderVisibility = null;
        int ViewModelPlaceHolderVisibilityPlaceholder = 0;
        PlanGroupListViewModel ViewModel = mViewModel;

        // 0x7 covers every bit, so any field change, view model swap or full rebind rereads the
        // same single value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.placeHolderVisibility
                    ViewModelPlaceHolderVisibility = ViewModel.placeHolderVisibility;
                }
                // Registering before reading keeps slot 0 pointed at the current observable, so a
                // later set on it comes back through onChangeViewModelPlaceHolderVisibility.
                updateRegistration(0, ViewModelPlaceHolderVisibility);

                // With a null view model or field the value stays 0, which is View.VISIBLE, so the
                // placeholder is shown.
                if (ViewModelPlaceHolderVisibility != null) {
                    // read ViewModel.placeHolderVisibility.get()
                    ViewModelPlaceHolderVisibilityPlaceholder = ViewModelPlaceHolderVisibility.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.placeholder.setVisibility(ViewModelPlaceHolderVisibilityPlaceholder);
        }
    }

    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPlanBinding)DataBindingUtil.<FragmentPlanBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_plan, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected with a RuntimeException.
        if (!"layout/fragment_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlanBinding(bindingComponent, view);
    }
}
