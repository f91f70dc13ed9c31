/*
 * Binds a FrameLayout row and its TextView to an ItemCountryViewModel: the text shows the model's
 * name, and a click on the row calls the model's onItemClick. The model is the only observed slot.
 * setViewModel and its change notifications set bit 0x1, invalidateAll sets 0x2, and
 * executeBindings re-reads the name and re-points the click listener when either bit is set. One
 * OnClickListenerImpl is created on first use and then reused, holding whichever model is current.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemCountryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout countryLayout;
    private final android.widget.TextView mboundView1;
    private com.lanvaza.plant.viewmodel.ItemCountryViewModel mViewModel;
    /**
     * This listener is cached across passes and aimed at each new model through setValue rather
     * than replaced.
     */
    private OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the model was set or notified a change and 0x2 means a full refresh; -1 stays
     * only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCountryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, id 0, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.countryLayout = (android.widget.FrameLayout) bindings[0];
        this.countryLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                setViewModel((com.lanvaza.plant.viewmodel.ItemCountryViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.ItemCountryViewModel viewModel) {
        // Slot 0 follows the new model so its notifications reach onFieldChange and set 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.lanvaza.plant.viewmodel.ItemCountryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.ItemCountryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.ItemCountryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 marks the whole model dirty, so the name is read again through
            // getName; any other id is ignored.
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
        java.lang.String viewModelName = null;
        android.view.View.OnClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvaza.plant.viewmodel.ItemCountryViewModel viewModel = mViewModel;

        // 0x3 covers both bits, so a model change and a full refresh do the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name and listener stay null, so the text is cleared and
                // the row's click listener is removed.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();


                    // read viewModel::onItemClick
                    viewModelOnItemClickAndroidViewViewOnClickListener = (((mViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is the cached OnClickListenerImpl now holding this model, or null when
            // there is none.
            this.countryLayout.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            this.mboundView1.setText(viewModelName);
        }
    }
	public static ItemCountryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	public static ItemCountryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCountryBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.item_country, root, attachToRoot, bindingComponent);
    }
	public static ItemCountryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	public static ItemCountryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.item_country, null, false), bindingComponent);
    }
	public static ItemCountryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	public static ItemCountryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for item_country, or a RuntimeException reports the tag that
        // was found.
        if (!"layout/item_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is only set from executeBindings inside its non-null check, so it is never null.
         */
        private com.lanvaza.plant.viewmodel.ItemCountryViewModel value;
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.ItemCountryViewModel value) {
            this.value = value;
            // A null model returns null, so the caller installs no listener rather than one that
            // would fail when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes to whichever model setValue stored last.
            this.value.onItemClick(arg0); 
        }
    }
}
