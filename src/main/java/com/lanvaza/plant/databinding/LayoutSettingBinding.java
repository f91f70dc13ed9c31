/*
 * Connects the settings screen's views to a HomeViewModel, showing the view model's name text and
 * sending row clicks to view-model methods. The constructor maps the inflated tree into fields and
 * calls invalidateAll. After that, a dirty bitmask records what changed: 0x1 the name observable,
 * 0x2 the view model, 0x4 a full refresh. setViewModel and the change callbacks set bits and
 * request a rebind, and executeBindings reads and clears them under a lock before touching any
 * view. Four rows get reusable listener objects that forward to the view model, and the logout row
 * uses one id-based callback that checks for a null view model at click time.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.HomeViewModel;

public class LayoutSettingBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts about_plant_layout into slot 7 by its id. The other views are found by their binding
     * tags, which the constructor clears right after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.about_plant_layout, 7);
    }
    // views
    public final android.widget.RelativeLayout aboutPlantLayout;
    public final android.widget.RelativeLayout feedbackLayout;
    public final android.widget.RelativeLayout loginOutLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView name;
    public final android.widget.RelativeLayout profileLayout;
    public final android.widget.RelativeLayout settingLayout;
    public final android.widget.RelativeLayout userGuideLayout;
    // variables
    private HomeViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAppSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickFeedbackViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickProfileAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickUserGuideAndroidViewViewOnClickListener;

    public LayoutSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots that updateRegistration uses here: slot 0 for
        // the name observable and slot 1 for the view model.
        super(bindingComponent, root, 2);
        // 8 is the slot count, so indices run from 0 to 7, and slot 7 is the only one filled
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // aboutPlantLayout's tag is not cleared, unlike every other mapped view below.
        this.aboutPlantLayout = (android.widget.RelativeLayout) bindings[7];
        this.feedbackLayout = (android.widget.RelativeLayout) bindings[5];
        this.feedbackLayout.setTag(null);
        this.loginOutLayout = (android.widget.RelativeLayout) bindings[6];
        this.loginOutLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        this.profileLayout = (android.widget.RelativeLayout) bindings[2];
        this.profileLayout.setTag(null);
        this.settingLayout = (android.widget.RelativeLayout) bindings[3];
        this.settingLayout.setTag(null);
        this.userGuideLayout = (android.widget.RelativeLayout) bindings[4];
        this.userGuideLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until the next executeBindings clears the bits.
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
            case 1 :
                setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the new model on slot 1 and sets bit 0x2. Bit 0x2 passes both the 0x7 and 0x6
     * masks, so the next pass re-reads the name and rebuilds all four row listeners.
     */
    public void setViewModel(HomeViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
        // Only fieldId 0 marks the text dirty; notifications with any other field id are ignored.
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
    private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickAppSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickFeedbackViewAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;
        java.lang.String viewModelNameObservableGet = null;
        android.view.View.OnClickListener viewModelOnClickProfileAndroidViewViewOnClickListener = null;
        com.lanvaza.plant.viewmodel.HomeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickUserGuideAndroidViewViewOnClickListener = null;

        // Runs for a name change, a view-model change or a full refresh. Slot 0 is re-registered
        // with whatever observable the current model holds, so a replaced observable is the one
        // being watched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameObservable
                    viewModelNameObservable = viewModel.nameObservable;
                }
                updateRegistration(0, viewModelNameObservable);


                if (viewModelNameObservable != null) {
                    // read viewModel.nameObservable.get()
                    viewModelNameObservableGet = viewModelNameObservable.get();
                }
        }
        // Each listener object is kept in a field and reused, with only its target model swapped.
        // For dirty flags of 0x1 alone, 0x1 & 0x6 is 0, so the listeners stay untouched and only
        // the text updates.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClickAppSetting
                    viewModelOnClickAppSettingAndroidViewViewOnClickListener = (((mViewModelOnClickAppSettingAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAppSettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAppSettingAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickFeedbackView
                    viewModelOnClickFeedbackViewAndroidViewViewOnClickListener = (((mViewModelOnClickFeedbackViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFeedbackViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickFeedbackViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickProfile
                    viewModelOnClickProfileAndroidViewViewOnClickListener = (((mViewModelOnClickProfileAndroidViewViewOnClickListener == null) ? (mViewModelOnClickProfileAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickProfileAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickUserGuide
                    viewModelOnClickUserGuideAndroidViewViewOnClickListener = (((mViewModelOnClickUserGuideAndroidViewViewOnClickListener == null) ? (mViewModelOnClickUserGuideAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickUserGuideAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // When the view model is null, all four locals stay null, so the rows are left without
        // click listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.feedbackLayout.setOnClickListener(viewModelOnClickFeedbackViewAndroidViewViewOnClickListener);
            this.profileLayout.setOnClickListener(viewModelOnClickProfileAndroidViewViewOnClickListener);
            this.settingLayout.setOnClickListener(viewModelOnClickAppSettingAndroidViewViewOnClickListener);
            this.userGuideLayout.setOnClickListener(viewModelOnClickUserGuideAndroidViewViewOnClickListener);
        }
        // The logout callback does not depend on which model is set, so it is attached only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginOutLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null when there is no view model or the observable is missing or empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameObservableGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to onClickAppSetting. setValue returns null for a null model, so the
         * caller then attaches no listener at all.
         */
        private HomeViewModel value;
        public OnClickListenerImpl setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAppSetting(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding to onClickFeedbackView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HomeViewModel value;
        public OnClickListenerImpl1 setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFeedbackView(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickProfile.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HomeViewModel value;
        public OnClickListenerImpl2 setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickProfile(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickUserGuide.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private HomeViewModel value;
        public OnClickListenerImpl3 setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUserGuide(arg0); 
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomeViewModel viewModel;
        boolean viewModelJavaLangObjectNull;
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.logout(callbackArg_0);
        }
    }

    /**
     * These overloads fill in the default DataBindingComponent and go through DataBindingUtil.
     */
    public static LayoutSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutSettingBinding) DataBindingUtil.inflate(inflater, R.layout.layout_setting, root, attachToRoot, bindingComponent);
    }
    public static LayoutSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.layout_setting, null, false), bindingComponent);
    }
    public static LayoutSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only views that carry this layout's root tag. Any other view throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/layout_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSettingBinding(bindingComponent, view);
    }
    // callback
    private android.databinding.generated.callback.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
