package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.WelcomeViewModel;

/**
 * Binding for the activity_welcome layout. Its single variable, viewModel, supplies the click
 * handlers for three text views.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are listed here. Slots 1 to 3 hold the views with click
        // expressions and are found by their tags, so these ids start at 4.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.welcome_content, 6);
    }

    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ImageView icon;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView phoneNumberBtn;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView weChatBtn;
    public final android.widget.TextView welcomeContent;
    private WelcomeViewModel mViewModel;
    private OnClickListenerImpl mViewModelOnClickWeChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickTelNumberAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickLanvazaAndroidViewViewOnClickListener;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot. Slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // 7 slots: the root, three tagged views and three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[5];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.phoneNumberBtn = (android.widget.TextView) bindings[1];
        this.phoneNumberBtn.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.weChatBtn = (android.widget.TextView) bindings[2];
        this.weChatBtn.setTag(null);
        this.welcomeContent = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 means the view model changed and 0x2 means a full invalidate.
                // executeBindings tests 0x3, so either bit rewires all three listeners.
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
        // Id 1 is the only variable this layout accepts. Any other id leaves the binding untouched
        // and returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.WelcomeViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WelcomeViewModel ViewModel) {
        // Moves observation slot 0 onto the new model, so only its change events reach
        // onFieldChange. Passing null just stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding itself that the viewModel property changed. This is
        // separate from scheduling the rebind that follows.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public WelcomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.WelcomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WelcomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty. Notifications for any other field return
            // false and leave the flags unchanged.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives during the pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickWeChatAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickTelNumberAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickLanvazaAndroidViewViewOnClickListener = null;
        com.lanvaza.plant.viewmodel.WelcomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all three listeners stay null, and the block below
                // removes the click handlers from the views.
                if (viewModel != null) {
                    // read viewModel::onClickWeChat
                    viewModelOnClickWeChatAndroidViewViewOnClickListener = (((mViewModelOnClickWeChatAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWeChatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickWeChatAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickTelNumber
                    viewModelOnClickTelNumberAndroidViewViewOnClickListener = (((mViewModelOnClickTelNumberAndroidViewViewOnClickListener == null) ? (mViewModelOnClickTelNumberAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickTelNumberAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickLanvaza
                    viewModelOnClickLanvazaAndroidViewViewOnClickListener = (((mViewModelOnClickLanvazaAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLanvazaAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickLanvazaAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs outside the null check, so a null model detaches the listeners rather than
                // leaving the old ones in place.
                this.mboundView3.setOnClickListener(viewModelOnClickLanvazaAndroidViewViewOnClickListener);
                this.phoneNumberBtn.setOnClickListener(viewModelOnClickTelNumberAndroidViewViewOnClickListener);
                this.weChatBtn.setOnClickListener(viewModelOnClickWeChatAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WelcomeViewModel value;
        /**
         * The same listener instance is reused on every pass; only its target is replaced.
         * Returning null for a null model means no listener is installed.
         */
        public OnClickListenerImpl setValue(WelcomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here. This listener is attached only when setValue returned
            // this, which requires a non-null model.
            this.value.onClickWeChat(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WelcomeViewModel value;
        public OnClickListenerImpl1 setValue(WelcomeViewModel value) {
            // Same contract as OnClickListenerImpl.setValue: a null model yields no listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTelNumber(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private WelcomeViewModel value;
        public OnClickListenerImpl2 setValue(WelcomeViewModel value) {
            // Same contract as OnClickListenerImpl.setValue: a null model yields no listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLanvaza(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Binds an already inflated view of this layout.
     *
     * @param viewRoot The view corresponding to the layout.
     * @param bindingComponent The binding component to be used.
     * @return the binding for the given view.
     * @throws RuntimeException if the view's tag does not belong to this layout.
     */
    public static ActivityWelcomeBinding bind(android.view.View viewRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that was not inflated from activity_welcome, including one with a null
        // tag.
        if (!"layout/activity_welcome_0".equals(viewRoot.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + viewRoot.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, viewRoot);
    }

    /**
     * Binds an already inflated view of this layout with the default binding component.
     *
     * @param viewRoot The root of the view hierarchy that will be data bound
     * @return A ViewDataBinding that is bound to the given view.
     */
    public static ActivityWelcomeBinding bind(android.view.View viewRoot) {
        return bind(viewRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The view group that the inflated view will be added to.
     * @param attachToRoot True to add the view to root after it's been inflated and data bound.
     * @param bindingComponent The binding component to be used.
     * @return The binding for the inflated layout.
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     * <p>
     * If {@code attachToRoot} is {@code true}, the returned data binding view hierarchy
     * will be added to {@code root} before being returned.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The view group that the inflated view will be added to.
     * @param attachToRoot True to add the view to root after it's been inflated and data bound.
     * @return The binding for the inflated layout.
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The binding component to be used.
     * @return The binding for the inflated layout.
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }
    /**
     * Inflates and binds the layout for a type-specific data binding.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The binding for the inflated layout.
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
