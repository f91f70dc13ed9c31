/*
 * Gives typed field access to the contact-friend screen's views inflated from
 * activity_contact_friend, with no bound variables or observed data. Every view except the root is
 * found by resource id through sViewsWithIds, so the constructor only copies views into fields,
 * and setVariable, onFieldChange and executeBindings have nothing to update.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;

public class ActivityContactFriendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to their slot in the bindings array; slot 0 is kept for the root, which
     * has no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.section_sidebar, 4);
        sViewsWithIds.put(R.id.float_view, 5);
        sViewsWithIds.put(R.id.float_search_image, 6);
        sViewsWithIds.put(R.id.float_text_view, 7);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.ImageView floatSearchImage;
    public final android.widget.TextView floatTextView;
    public final android.widget.FrameLayout floatView;
    public final android.widget.RelativeLayout header;
    /**
     * The root stays private and is the only view in slot 0 reached by tag rather than by id.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2 sectionSidebar;

    // runtime flag
    private long mDirtyFlags = -1;

    public ActivityContactFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots because nothing is watched.
        super(bindingComponent, root, 0);
        // 8 is the view count, covering slots 0 to 7 filled from the id table plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.floatSearchImage = (android.widget.ImageView) bindings[6];
        this.floatTextView = (android.widget.TextView) bindings[7];
        this.floatView = (android.widget.FrameLayout) bindings[5];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared, since the other views were located by id.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.sectionSidebar = (com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; it just marks a pending pass so
                // hasPendingBindings reports true until executeBindings runs.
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
        // Every id is rejected because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, since there are no expressions to evaluate;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityContactFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityContactFriendBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_contact_friend, root, attachToRoot, bindingComponent);
    }
    public static ActivityContactFriendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactFriendBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_contact_friend, null, false), bindingComponent);
    }
    public static ActivityContactFriendBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag does not name this layout's root, so the constructor's casts
     * never run against another hierarchy.
     */
    public static ActivityContactFriendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_contact_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactFriendBinding(bindingComponent, view);
    }
}
