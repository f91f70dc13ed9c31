/*
 * Exposes the participants dialog's close cross and recycler list as fields, found once by id when
 * the binding is built. The layout binds no variables, so after the constructor's invalidateAll
 * the only work left for executeBindings is clearing the dirty flag. The static inflate and bind
 * methods either inflate from a LayoutInflater or wrap an already inflated root, and both end in
 * the constructor.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;

/**
 * Binds dialog_participants: the close cross and the list of plan participants.
 */
public class DialogParticipantsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id map gives cross slot 1 and recycler_view slot 2. The constructor casts those
        // slots to ImageView and RecyclerView, so a different view type under either id would make
        // the cast throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final android.widget.ImageView cross;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;

    // runtime flag
    private long mDirtyFlags = -1;

    public DialogParticipantsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: nothing here is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cross = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its plain tag cleared, the root view fails the tag test in bind if it is passed in
        // again.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Zeroing under the lock pairs with invalidateAll's write, so hasPendingBindings sees
        // false once this pass has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogParticipantsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogParticipantsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogParticipantsBinding>inflate(inflater, com.lanvaza.plant.R.layout.dialog_participants, root, attachToRoot, bindingComponent);
    }
    public static DialogParticipantsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogParticipantsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and then goes through bind, so the tag check also guards this path.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.dialog_participants, null, false), bindingComponent);
    }
    public static DialogParticipantsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogParticipantsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check compares the plain tag against this layout's marker string; a null tag or one
        // from another layout throws RuntimeException naming the tag found.
        if (!"layout/dialog_participants_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogParticipantsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
