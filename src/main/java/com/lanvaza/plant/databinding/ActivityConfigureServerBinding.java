/*
 * Binds the server-configuration screen's views to a ConfigureServerViewModel. The base-URL
 * EditText takes its text and enabled state from the view model's observable baseUrl and
 * canEditBaseUrl, and three radio buttons plus a Button pass their events to view model methods.
 * setViewModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The bits are 0x1 for baseUrl, 0x2 for canEditBaseUrl, 0x4 for the view model and 0x8
 * for a full invalidation, and the static inflate and bind methods build an instance from the
 * activity_configure_server layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.ConfigureServerViewModel;

public class ActivityConfigureServerBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id rather than by binding tag to their slot in the bindings
     * array; only the toolbar, at slot 6, is found this way.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    public final android.widget.RadioButton debugRadio;
    /**
     * Views without a public name stay private: slot 0 is the root, slot 1 the base-URL field and
     * slot 5 the button wired to saveServerConfigure, matching the casts in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.Button mboundView5;
    public final android.widget.RadioButton releaseRadio;
    public final android.widget.RadioButton selfRadio;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private ConfigureServerViewModel mViewModel;
    /**
     * Listener adapters are created once and reused across rebinds; each only holds the current
     * view model, so a rebind swaps its target instead of allocating a new listener.
     */
    private OnCheckedChangeListenerImpl2 mViewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl mViewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl1 mViewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl mViewModelSaveServerConfigureAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1;

    public ActivityConfigureServerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding can watch: 0 for baseUrl, 1 for
        // canEditBaseUrl and 2 for the view model itself, matching the updateRegistration calls.
        super(bindingComponent, root, 3);
        // 7 is the view count, slots 0 to 6, and each cast below reads its view from the slot that
        // mapBindings filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.debugRadio = (android.widget.RadioButton) bindings[2];
        // Clearing the tag removes the binding marker the layout put on the view; the toolbar
        // skips this step because it was found by id.
        this.debugRadio.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.releaseRadio = (android.widget.RadioButton) bindings[3];
        this.releaseRadio.setTag(null);
        this.selfRadio = (android.widget.RadioButton) bindings[4];
        this.selfRadio.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        // Marks the root so the framework can find this binding from the view later; invalidateAll
        // then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 falls inside every mask used in
                // executeBindings (0xc, 0xd, 0xe), so any other pending bit would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks because change callbacks may set bits from another thread while this check runs.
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
        
            // Id 1 is the only variable this layout accepts, the same id setViewModel passes to
            // notifyPropertyChanged; any other id returns false so the caller knows the variable
            // does not belong here.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.ConfigureServerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.ConfigureServerViewModel ViewModel) {
        // Moves slot 2's subscription to the new view model and drops the old one, so a
        // whole-object change from it reaches onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the 0x4 bit is needed: it falls in all three masks of executeBindings, so
            // listeners, text and enabled state are all refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.ConfigureServerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case routes to the
        // observable registered there; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanEditBaseUrl((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.ConfigureServerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseUrl(android.databinding.ObservableField<java.lang.String> ViewModelBaseUrl, int fieldId) {
        // Only fieldId 0, the whole-value notification, marks the text dirty; other ids return
        // false and cause no rebind.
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
    private boolean onChangeViewModelCanEditBaseUrl(android.databinding.ObservableBoolean ViewModelCanEditBaseUrl, int fieldId) {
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
    /**
     * On the view model only a whole-object notification (id 0) counts; notifications that name a
     * single property are ignored, because the fields read in executeBindings are watched through
     * their own slots.
     */
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.ConfigureServerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanEditBaseUrlGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.view.View.OnClickListener viewModelSaveServerConfigureAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelBaseUrl = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.text.TextWatcher viewModelBaseUrlTextWatcher = null;
        com.lanvaza.plant.viewmodel.ConfigureServerViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelCanEditBaseUrl = null;
        java.lang.String viewModelBaseUrlGet = null;

        // 0xc is the view-model bit plus the full-invalidation bit, since the listeners depend
        // only on which view model is bound. When the view model is null the locals stay null, and
        // the check and click listeners are cleared further down.
        if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
            // read viewModel::onCheck21Env
                if (this.mViewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2();
            }
            // setValue returns the adapter itself only for a non-null view model, and the
            // enclosing condition already guarantees one.
            viewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener = this.mViewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
            // read viewModel::onCheckGaEnv
                if (this.mViewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
            }
            viewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener = this.mViewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
            // read viewModel::onCheckSelfEnv
                if (this.mViewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    this.mViewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1();
            }
            viewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener = this.mViewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
            // read viewModel::saveServerConfigure
                if (this.mViewModelSaveServerConfigureAndroidViewViewOnClickListener == null) {
                    this.mViewModelSaveServerConfigureAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelSaveServerConfigureAndroidViewViewOnClickListener = this.mViewModelSaveServerConfigureAndroidViewViewOnClickListener.setValue(viewModel);
            // read viewModel.baseUrlTextWatcher
            viewModelBaseUrlTextWatcher = viewModel.baseUrlTextWatcher;
        }
        // 0xd adds the baseUrl bit. Example: baseUrl.set alone leaves flags at 0x1, so this branch
        // and the setText below run, while the listener and enabled-state branches are skipped.
        if (((dirtyFlags & 0xdL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.baseUrl
                    viewModelBaseUrl = viewModel.baseUrl;
                }
                // Re-registers slot 0 on each pass so the watched field follows whatever object
                // the current view model exposes; a null field drops the subscription.
                updateRegistration(0, viewModelBaseUrl);


                if (viewModelBaseUrl != null) {
                    // read viewModel.baseUrl.get()
                    viewModelBaseUrlGet = viewModelBaseUrl.get();
                }
        }
        // 0xe adds the canEditBaseUrl bit; when the field or the view model is null, the default
        // false disables the EditText.
        if (((dirtyFlags & 0xeL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.canEditBaseUrl
                    viewModelCanEditBaseUrl = viewModel.canEditBaseUrl;
                }
                updateRegistration(1, viewModelCanEditBaseUrl);


                if (viewModelCanEditBaseUrl != null) {
                    // read viewModel.canEditBaseUrl.get()
                    viewModelCanEditBaseUrlGet = viewModelCanEditBaseUrl.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.debugRadio.setOnCheckedChangeListener(viewModelOnCheck21EnvAndroidWidgetCompoundButtonOnCheckedChangeListener);
            this.mboundView1.addTextChangedListener(viewModelBaseUrlTextWatcher);
            this.mboundView5.setOnClickListener(viewModelSaveServerConfigureAndroidViewViewOnClickListener);
            this.releaseRadio.setOnCheckedChangeListener(viewModelOnCheckGaEnvAndroidWidgetCompoundButtonOnCheckedChangeListener);
            this.selfRadio.setOnCheckedChangeListener(viewModelOnCheckSelfEnvAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setEnabled(viewModelCanEditBaseUrlGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBaseUrlGet);
        }
    }

    /**
     * Attached to releaseRadio and forwards its check changes to onCheckGaEnv. value is not null
     * while attached, because setValue returns null instead of this for a null view model.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.lanvaza.plant.viewmodel.ConfigureServerViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.lanvaza.plant.viewmodel.ConfigureServerViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onCheckGaEnv(arg0, arg1); 
        }
    }
    /**
     * Attached to selfRadio and forwards its check changes to onCheckSelfEnv on the held view
     * model.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.lanvaza.plant.viewmodel.ConfigureServerViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(com.lanvaza.plant.viewmodel.ConfigureServerViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onCheckSelfEnv(arg0, arg1); 
        }
    }
    /**
     * Attached to debugRadio and forwards its check changes to onCheck21Env on the held view
     * model.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.lanvaza.plant.viewmodel.ConfigureServerViewModel value;
        public OnCheckedChangeListenerImpl2 setValue(com.lanvaza.plant.viewmodel.ConfigureServerViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onCheck21Env(arg0, arg1); 
        }
    }
    /**
     * Attached to the button in slot 5; each click calls saveServerConfigure with the clicked
     * view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.ConfigureServerViewModel value;
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.ConfigureServerViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.saveServerConfigure(arg0); 
        }
    }

    /**
     * Uses the default binding component; the four-argument overload then lets DataBindingUtil
     * inflate the layout and create the binding.
     */
    public static ActivityConfigureServerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfigureServerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConfigureServerBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_configure_server, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfigureServerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so no parent layout params are applied, then validates the root
     * through bind.
     */
    public static ActivityConfigureServerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_configure_server, null, false), bindingComponent);
    }
    public static ActivityConfigureServerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check confirms the view is the root of activity_configure_server before any slots
     * are mapped; any other view throws instead of having the constructor's casts run against the
     * wrong hierarchy.
     */
    public static ActivityConfigureServerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_configure_server_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigureServerBinding(bindingComponent, view);
    }
}
