/*
 * Ties the guide layout's views to Java fields. The root FrameLayout, the pager layout and the
 * skip text are found once in the constructor and never change. The layout has no variables or
 * observables, so the binding pass only clears its dirty flag. Callers get an instance through one
 * of the static inflate or bind methods, and each of them ends in the constructor after the root's
 * tag is checked.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;

/**
 * Binds activity_guide: the SparkleMotion pager that carries the guide's decors, and the skip text
 * drawn over it.
 */
public class ActivityGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the array mapBindings
     * returns; skip and viewPagerLayout are read back from slots 2 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_layout, 1);
        sViewsWithIds.put(R.id.skip, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView skip;
    public final com.ifttt.sparklemotion.SparkleViewPagerLayout viewPagerLayout;

    // runtime flag
    private long mDirtyFlags = -1;

    public ActivityGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the total slot count: slot 0 is the root, and slots 1 and 2 are the two id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's plain tag means a second bind on this same view fails the tag check
        // in bind.
        this.mboundView0.setTag(null);
        this.skip = (android.widget.TextView) bindings[2];
        this.viewPagerLayout = (com.ifttt.sparklemotion.SparkleViewPagerLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial all-ones value of -1 with the single flag this layout uses;
            // requestRebind then schedules executeBindings, which clears it.
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGuideBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_guide, null, false), bindingComponent);
    }
    public static ActivityGuideBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted; inflate(inflater) reaches
        // here with the freshly inflated root, and any other view throws.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
