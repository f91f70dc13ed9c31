/*
 * Binding class for a layout without variables. The constructor places the root and three views
 * with ids into fields through mapBindings. No data flows into the views, so executeBindings just
 * consumes the dirty flag. The inflate overloads delegate to DataBindingUtil or to bind, and bind
 * refuses any view whose tag does not name this layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;

/**
 * Binds activity_friend_detail: back (hidden until a view is stacked), cross, and the fragment
 * container.
 */
public class ActivityFriendDetailBinding extends ViewDataBinding {

    /**
     * No nested include layouts, so the include table is absent.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes for id'd views: back is 1, cross is 2 and container is 3. Slot 0 is reserved
     * for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.cross, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    public final android.widget.ImageView back;
    /**
     * Field order differs from slot order, so each field is read from its own index: container
     * from 3 and cross from 2.
     */
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView cross;
    /**
     * The private root, whose tag is reset after mapping has read it.
     */
    private final android.widget.RelativeLayout mboundView0;

    // runtime flag
    private long mDirtyFlags = -1;

    /**
     * mDirtyFlags begins at -1, with every bit set, until invalidateAll below sets exactly bit 0.
     */
    public ActivityFriendDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus back, cross and container.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.container = (android.widget.FrameLayout) bindings[3];
        this.cross = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can later be looked up from the view.
        setRootTag(root);
        // Forces the single dirty bit so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 exists, as the flag mapping at the end records.
            mDirtyFlags = 0x1L;
        }
        // Queues a rebind on the next frame rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; executeBindings clears them all.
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
        // Without observable fields, no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to 0 under the lock keeps this in step with invalidateAll. The copied
        // value is not used since no expressions exist.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityFriendDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFriendDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create this binding from the root it
        // produces.
        return android.databinding.DataBindingUtil.<ActivityFriendDetailBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_friend_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityFriendDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFriendDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_friend_detail, null, false), bindingComponent);
    }
    public static ActivityFriendDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFriendDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A wrong or missing tag throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_friend_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
