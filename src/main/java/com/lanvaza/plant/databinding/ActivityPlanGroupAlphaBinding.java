/*
 * Binds the plan group alpha screen to a PlanGroupAlphaViewModel, whose only bound expression is
 * the click listener on the back ImageView (mboundView1). Two dirty bits drive it: 0x1 when the
 * view model is set or reports a change, and 0x2 for a full invalidation. executeBindings reacts
 * to either by rebuilding the listener from the current view model. A single cached
 * OnClickListenerImpl holds the view model reference, so the same listener object is reused across
 * rebinds, and no listener is set when the view model is null.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.lanvaza.plant.R;

public class ActivityPlanGroupAlphaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Header, recycler view and seek bar have ids but no binding expressions; they are only
        // exposed as fields.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
    }
    // views
    public final android.widget.RelativeLayout header;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.lanvaza.plant.view.widget.TextThumbSeekBar seekBar;
    // variables
    private com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel mViewModel;
    /**
     * Created lazily on the first bind with a non-null view model and then reused, with only its
     * target view model replaced.
     */
    private OnClickListenerImpl mViewModelOnClickBackViewAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityPlanGroupAlphaBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single observable slot, 0, watches the view model.
        super(bindingComponent, root, 1);
        // Fills 5 slots: the tagged root and back image at 0 and 1, and the id-only views at 2 to
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.seekBar = (com.lanvaza.plant.view.widget.TextThumbSeekBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; executeBindings treats it the same as a view
                // model change.
                mDirtyFlags = 0x2L;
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
            switch(variableId) {
        case 1 :
            setViewModel((com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel ViewModel) {
        // Slot 0 watches the new view model and drops any listener on the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (fieldId 0) marks the view model dirty and requests a
            // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock so a change made during binding is kept for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickBackViewAndroidViewViewOnClickListener = null;
        com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel viewModel = mViewModel;

        // 0x3 means either bit is set. Example: after setViewModel(null),
        // viewModelJavaLangObjectNull is false, the listener stays null, and the back image loses
        // its click listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // read (ViewModel != null) ? ((ViewModelOnClickBackViewAndroidViewViewOnClickListener == null) ? (ViewModelOnClickBackViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : ViewModelOnClickBackViewAndroidViewViewOnClickListener).setValue(ViewModel) : null
                viewModelOnClickBackViewAndroidViewViewOnClickListener = ((viewModelJavaLangObjectNull) ? ((mViewModelOnClickBackViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackViewAndroidViewViewOnClickListener).setValue(viewModel) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes null when there is no view model, which removes any earlier listener.
            this.mboundView1.setOnClickListener(viewModelOnClickBackViewAndroidViewViewOnClickListener);
        }
    }
    public static ActivityPlanGroupAlphaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlanGroupAlphaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPlanGroupAlphaBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_plan_group_alpha, root, attachToRoot, bindingComponent);
    }
    public static ActivityPlanGroupAlphaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then checks the tag through bind.
     */
    public static ActivityPlanGroupAlphaBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_plan_group_alpha, null, false), bindingComponent);
    }
    public static ActivityPlanGroupAlphaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlanGroupAlphaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the layout marker tag for activity_plan_group_alpha; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/activity_plan_group_alpha_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlanGroupAlphaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel value;
        /**
         * Returns this only when the value is non-null, so the bind step gets null and sets no
         * listener for a null view model.
         */
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.PlanGroupAlphaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored view model's onClickBackView.
            this.value.onClickBackView(arg0); 
        }
    }
}
