/*
 * Connects the default-plan-group settings layout to a DefaultPlanGroupViewModel, binding only the
 * click handler of the back image. setViewModel and the view model's change notifications set bits
 * in mDirtyFlags and request a rebind. executeBindings reads and clears those bits, then installs
 * or clears a single reused listener that forwards clicks to onClickBack. The static inflate and
 * bind helpers create instances and check the root view's layout tag.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.DefaultPlanGroupViewModel;

public class ActivityDefaultPlanGroupSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * header and recyclerView have ids but no bound expressions, so they are found by id and
     * stored at slots 2 and 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    public final android.widget.RelativeLayout header;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private DefaultPlanGroupViewModel mViewModel;
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;

    /**
     * Pending-work bits: 0x1 means the view model was set or changed and 0x2 means full refresh.
     * The initial -1 sets all bits.
     */
    private long mDirtyFlags = -1L;

    public ActivityDefaultPlanGroupSettingBinding(DataBindingComponent bindingComponent, View root) {
        // A single observable slot (0) watches the view model.
        super(bindingComponent, root, 1);
        // Fills a 4-element array: slots 0 and 1 come from binding tags (root and back image) and
        // slots 2 and 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask used in executeBindings, so a full invalidation
                // rebinds the listener.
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
        // Only variable id 1, the view model, is accepted; other ids return false.
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.DefaultPlanGroupViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(DefaultPlanGroupViewModel ViewModel) {
        // Moves slot 0 onto the new view model so its notifications reach onFieldChange; a null
        // argument just unregisters the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public DefaultPlanGroupViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.DefaultPlanGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DefaultPlanGroupViewModel ViewModel, int fieldId) {
        // Only the whole-object id 0 schedules a rebind; notifications for single properties
        // return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        com.lanvaza.plant.viewmodel.DefaultPlanGroupViewModel viewModel = mViewModel;


        // Either bit (0x1 or 0x2) triggers the listener update. With a null view model the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // One OnClickListenerImpl is created lazily and reused; setValue swaps its target
                // and returns it because viewModel is non-null here.
                viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes click handling from the back image when no view model is
            // set.
            this.mboundView1.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DefaultPlanGroupViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise it
         * returns itself for the inline assignment.
         */
        public OnClickListenerImpl setValue(DefaultPlanGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns this
            // only after storing a non-null model.
            this.value.onClickBack(arg0); 
        }
    }
    public static ActivityDefaultPlanGroupSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDefaultPlanGroupSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it creates for that layout.
        return (ActivityDefaultPlanGroupSettingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_default_plan_group_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityDefaultPlanGroupSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDefaultPlanGroupSettingBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates and binds through bind.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_default_plan_group_setting, null, false), bindingComponent);
    }
    public static ActivityDefaultPlanGroupSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDefaultPlanGroupSettingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; any other tag, including null, raises
        // a RuntimeException and no binding is built.
        if (!"layout/activity_default_plan_group_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDefaultPlanGroupSettingBinding(bindingComponent, view);
    }
}
