/*
 * Wraps a layout whose only view is its RecyclerView root and exposes that view as a public field.
 * The layout declares no variables, so a rebind has nothing to apply and only clears the dirty
 * state. Instances come from inflate or bind, and both end in the tag-checking bind. The
 * constructor marks the binding dirty and requests a rebind, and executeBindings later resets the
 * flag. mDirtyFlags is the only state the methods share, and every read and write of it holds the
 * object's own lock.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds fragment_select_plan_group, whose root is the list of plan groups to pick from.
 */
public class FragmentSelectPlanGroupBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds nothing beyond the tagged
     * root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;

    // runtime flag
    private long mDirtyFlags = -1;

    public FragmentSelectPlanGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 1 gives a one-slot array, and slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Clears the marker tag that bind checked. setRootTag then links this binding to the root
        // view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, because writes to a long
        // are not guaranteed atomic without it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings swaps the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending flags and zeroes them under the lock, which turns hasPendingBindings
        // false. This layout has nothing else to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component. The other arguments pass through unchanged.
     */
    public static FragmentSelectPlanGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectPlanGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it as this class. root is used as the
        // parent, and the view is added to it only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentSelectPlanGroupBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_select_plan_group, root, attachToRoot, bindingComponent);
    }
    public static FragmentSelectPlanGroupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectPlanGroupBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_select_plan_group, null, false), bindingComponent);
    }
    public static FragmentSelectPlanGroupBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectPlanGroupBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from any other layout carries a different tag, or none. It fails here
        // with a RuntimeException whose message shows the tag it found.
        if (!"layout/fragment_select_plan_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectPlanGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
