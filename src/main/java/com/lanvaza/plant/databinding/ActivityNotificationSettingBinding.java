/*
 * Connects the notification-setting screen's views to a NotificationSettingViewModel. Five
 * SwitchCompat toggles mirror five ObservableBoolean fields of the view model, and the view model
 * supplies their check-change listeners and the back button's click target. When the view model or
 * one of its observables changes, a bit is set in mDirtyFlags and a rebind is requested.
 * executeBindings later takes those bits, re-reads only the affected values and pushes them into
 * the views. Construction has to go through inflate or bind so that the layout's view tags are
 * present when the views are mapped.
 */
package com.lanvaza.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.lanvaza.plant.R;

/**
 * Holds direct references to the layout's views, indexed 0 to 12. Indices 0 to 6 are found through
 * tags set on bound views, and 7 to 12 through the view ids listed in sViewsWithIds.
 */
public class ActivityNotificationSettingBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no other binding layouts, so there is nothing to map for includes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding expression but still need a
     * field. The static block fills slots 7 through 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.contact_invitation, 8);
        sViewsWithIds.put(R.id.plan_group_invitation, 9);
        sViewsWithIds.put(R.id.accept_contact_invitation, 10);
        sViewsWithIds.put(R.id.accept_plan_group_invitation, 11);
        sViewsWithIds.put(R.id.join_me_to_plan, 12);
    }
    // views
    public final android.widget.TextView acceptContactInvitation;
    public final android.support.v7.widget.SwitchCompat acceptContactInvitationToggle;
    public final android.widget.TextView acceptPlanGroupInvitation;
    public final android.support.v7.widget.SwitchCompat acceptPlanGroupInvitationToggle;
    public final android.widget.ImageView back;
    public final android.widget.TextView contactInvitation;
    public final android.support.v7.widget.SwitchCompat contactInvitationToggle;
    public final android.widget.RelativeLayout header;
    public final android.widget.TextView joinMeToPlan;
    public final android.support.v7.widget.SwitchCompat joinMeToPlanToggle;
    /**
     * The root LinearLayout at slot 0. It is kept private because only its tag is touched.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView planGroupInvitation;
    public final android.support.v7.widget.SwitchCompat planGroupInvitationToggle;
    // variables
    private com.lanvaza.plant.viewmodel.NotificationSettingViewModel mViewModel;
    /**
     * Cached across rebinds. executeBindings creates it once and then only swaps the view model it
     * forwards to.
     */
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only bind should call this, after the root's tag has been checked.
     */
    public ActivityNotificationSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 reserves observer slots 0 to 5. Slots 0 to 4 are the five ObservableBoolean fields
        // and slot 5 is the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Fills a 13-entry array, one slot per index used by the assignments below. A view missing
        // from the layout would make the cast or setTag below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.acceptContactInvitation = (android.widget.TextView) bindings[10];
        this.acceptContactInvitationToggle = (android.support.v7.widget.SwitchCompat) bindings[4];
        // Clears the tag that mapBindings used to locate this view, so later binding passes do not
        // rely on it.
        this.acceptContactInvitationToggle.setTag(null);
        this.acceptPlanGroupInvitation = (android.widget.TextView) bindings[11];
        this.acceptPlanGroupInvitationToggle = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.acceptPlanGroupInvitationToggle.setTag(null);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.contactInvitation = (android.widget.TextView) bindings[8];
        this.contactInvitationToggle = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.contactInvitationToggle.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[7];
        this.joinMeToPlan = (android.widget.TextView) bindings[12];
        this.joinMeToPlanToggle = (android.support.v7.widget.SwitchCompat) bindings[6];
        this.joinMeToPlanToggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planGroupInvitation = (android.widget.TextView) bindings[9];
        this.planGroupInvitationToggle = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.planGroupInvitationToggle.setTag(null);
        // Links this binding to the root view so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // Schedules the first full bind, so the views get values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means refresh everything, and every mask tested in executeBindings
                // includes it. The other bits are 0x1 for acceptContactInvitationObservable, 0x2
                // for joinToPlanObservable, 0x4 for acceptPlanGroupInvitationObservable, 0x8 for
                // planGroupInvitationObservable, 0x10 for contactInvitationObservable and 0x20 for
                // a new or changed view model. The field's all-ones start value is replaced here
                // by the constructor.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observable change that has not run yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted, and it must be a NotificationSettingViewModel or the
            // cast throws. Any other id returns false and leaves the binding unchanged.
            if (1 == variableId) {
                setViewModel((com.lanvaza.plant.viewmodel.NotificationSettingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.NotificationSettingViewModel ViewModel) {
        // Moves observer slot 5 to the new view model, and a null argument simply drops the old
        // registration. Without it, property changes on the view model would never reach
        // onFieldChange.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 alone is enough to re-read the listeners and all five observables, because
            // every mask in executeBindings includes 0x20.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its property 1 changed.
        notifyPropertyChanged(1);
        // Only schedules the rebind. The views are updated later, when executeBindings runs.
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.NotificationSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateRegistration. Returning true tells the
        // base class to request a rebind, and an unknown slot returns false, so nothing is
        // redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAcceptContactInvitationObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelJoinToPlanObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAcceptPlanGroupInvitationObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPlanGroupInvitationObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelContactInvitationObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.NotificationSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAcceptContactInvitationObservable(android.databinding.ObservableBoolean ViewModelAcceptContactInvitationObservable, int fieldId) {
        switch (fieldId) {
            // Only a change reported with fieldId 0 marks the toggle dirty. Any other property id
            // returns false and causes no rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelJoinToPlanObservable(android.databinding.ObservableBoolean ViewModelJoinToPlanObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptPlanGroupInvitationObservable(android.databinding.ObservableBoolean ViewModelAcceptPlanGroupInvitationObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlanGroupInvitationObservable(android.databinding.ObservableBoolean ViewModelPlanGroupInvitationObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactInvitationObservable(android.databinding.ObservableBoolean ViewModelContactInvitationObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.NotificationSettingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                // Any whole-object change of the view model redoes the listeners and all five
                // toggles through bit 0x20.
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelAcceptContactInvitationObservable = null;
        boolean viewModelAcceptContactInvitationObservableGet = false;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelAcceptContactListener = null;
        com.lanvaza.plant.viewmodel.NotificationSettingViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelAcceptPlanGroupInvitationObservable = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelAcceptPlanGroupListener = null;
        android.databinding.ObservableBoolean viewModelJoinToPlanObservable = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelJoinToPlanListener = null;
        android.databinding.ObservableBoolean viewModelContactInvitationObservable = null;
        android.databinding.ObservableBoolean viewModelPlanGroupInvitationObservable = null;
        boolean viewModelPlanGroupInvitationObservableGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelContactInvitationListener = null;
        boolean viewModelJoinToPlanObservableGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelPlanGroupInvitationListener = null;
        boolean viewModelContactInvitationObservableGet = false;
        boolean viewModelAcceptPlanGroupInvitationObservableGet = false;

        // 0x7f covers all seven flag bits. Below it, each observable is read only when its own
        // bit, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners depend only on the view model, so they are re-read just on 0x20 or 0x40.
            // For example, when only joinToPlanObservable fires, the flags are 0x2, so 0x2 & 0x60
            // is 0 and the listener block and its setters are skipped.
            if (((dirtyFlags & 0x60L) != 0)) {

                    // With a null view model every listener stays null, and the setters further
                    // down then clear the views' listeners.
                    if (viewModel != null) {
                        // read viewModel::onClickBack
                        viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.acceptPlanGroupListener
                        viewModelAcceptPlanGroupListener = viewModel.acceptPlanGroupListener;
                        // read viewModel.joinToPlanListener
                        viewModelJoinToPlanListener = viewModel.joinToPlanListener;
                        // read viewModel.contactInvitationListener
                        viewModelContactInvitationListener = viewModel.contactInvitationListener;
                        // read viewModel.planGroupInvitationListener
                        viewModelPlanGroupInvitationListener = viewModel.planGroupInvitationListener;
                        // read viewModel.acceptContactListener
                        viewModelAcceptContactListener = viewModel.acceptContactListener;
                    }
            }
            // 0x61 combines bit 0x1 with the view-model bits 0x20 and 0x40. The same pattern
            // appears in 0x64, 0x62, 0x68 and 0x70 for the other four observables.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.acceptContactInvitationObservable
                        viewModelAcceptContactInvitationObservable = viewModel.acceptContactInvitationObservable;
                    }
                    // Registration comes before get(), so a change made right after this read
                    // still sets bit 0x1. Passing null when there is no view model stops observing
                    // the previous observable.
                    updateRegistration(0, viewModelAcceptContactInvitationObservable);


                    // A missing observable leaves the value false, so the toggle is shown
                    // unchecked.
                    if (viewModelAcceptContactInvitationObservable != null) {
                        // read viewModel.acceptContactInvitationObservable.get()
                        viewModelAcceptContactInvitationObservableGet = viewModelAcceptContactInvitationObservable.get();
                    }
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.acceptPlanGroupInvitationObservable
                        viewModelAcceptPlanGroupInvitationObservable = viewModel.acceptPlanGroupInvitationObservable;
                    }
                    updateRegistration(2, viewModelAcceptPlanGroupInvitationObservable);


                    if (viewModelAcceptPlanGroupInvitationObservable != null) {
                        // read viewModel.acceptPlanGroupInvitationObservable.get()
                        viewModelAcceptPlanGroupInvitationObservableGet = viewModelAcceptPlanGroupInvitationObservable.get();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.joinToPlanObservable
                        viewModelJoinToPlanObservable = viewModel.joinToPlanObservable;
                    }
                    updateRegistration(1, viewModelJoinToPlanObservable);


                    if (viewModelJoinToPlanObservable != null) {
                        // read viewModel.joinToPlanObservable.get()
                        viewModelJoinToPlanObservableGet = viewModelJoinToPlanObservable.get();
                    }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planGroupInvitationObservable
                        viewModelPlanGroupInvitationObservable = viewModel.planGroupInvitationObservable;
                    }
                    updateRegistration(3, viewModelPlanGroupInvitationObservable);


                    if (viewModelPlanGroupInvitationObservable != null) {
                        // read viewModel.planGroupInvitationObservable.get()
                        viewModelPlanGroupInvitationObservableGet = viewModelPlanGroupInvitationObservable.get();
                    }
            }
            // For example, flags of 0x10 pass only this block and the contactInvitationToggle
            // update below: 0x10 & 0x70 is 0x10, while 0x10 & 0x68 is 0.
            if (((dirtyFlags & 0x70L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contactInvitationObservable
                        viewModelContactInvitationObservable = viewModel.contactInvitationObservable;
                    }
                    updateRegistration(4, viewModelContactInvitationObservable);


                    if (viewModelContactInvitationObservable != null) {
                        // read viewModel.contactInvitationObservable.get()
                        viewModelContactInvitationObservableGet = viewModelContactInvitationObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The library adapter applies the value to the toggle. This runs only when bit 0x1,
            // 0x20 or 0x40 was set, so unrelated changes leave the toggle as it is.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptContactInvitationToggle, viewModelAcceptContactInvitationObservableGet);
        }
        // Every listener, and the back button's click handler, is replaced together whenever the
        // view model changes.
        if ((dirtyFlags & 0x60L) != 0) {

            this.acceptContactInvitationToggle.setOnCheckedChangeListener(viewModelAcceptContactListener);
            this.acceptPlanGroupInvitationToggle.setOnCheckedChangeListener(viewModelAcceptPlanGroupListener);
            this.back.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.contactInvitationToggle.setOnCheckedChangeListener(viewModelContactInvitationListener);
            this.joinMeToPlanToggle.setOnCheckedChangeListener(viewModelJoinToPlanListener);
            this.planGroupInvitationToggle.setOnCheckedChangeListener(viewModelPlanGroupInvitationListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptPlanGroupInvitationToggle, viewModelAcceptPlanGroupInvitationObservableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.contactInvitationToggle, viewModelContactInvitationObservableGet);
        }
        // For example, flags of 0x2 match here because 0x2 & 0x62 is 0x2, so joinMeToPlanToggle
        // receives joinToPlanObservable.get().
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.joinMeToPlanToggle, viewModelJoinToPlanObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.planGroupInvitationToggle, viewModelPlanGroupInvitationObservableGet);
        }
    }

    /**
     * Inflates the view represented by this binder.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group, often a RecyclerView, that this view will eventually be placed into.
     * @param attachToRoot True if the inflated view should be attached, false otherwise.
     * @return The binder for the inflated view.
     */
    public static ActivityNotificationSettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this binder.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group, often a RecyclerView, that this view will eventually be placed into.
     * @param attachToRoot True if the inflated view should be attached, false otherwise.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binder for the inflated view.
     */
    public static ActivityNotificationSettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates activity_notification_setting and returns this binding type for it.
        // With attachToRoot false, the root is used only as the intended parent and the view is
        // not added to it.
        return android.databinding.DataBindingUtil.<ActivityNotificationSettingBinding>inflate(inflater, R.layout.activity_notification_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view represented by this binder.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binder for the inflated view.
     */
    public static ActivityNotificationSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this binder.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binder for the inflated view.
     */
    public static ActivityNotificationSettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_notification_setting, null, false), bindingComponent);
    }
    /**
     * Binds to the {@link View}.
     * @param view The view for which to bind.  The argument will have the tag that was set on the
     *             root Android View when created by the inflate methods.
     * @return The binder for the given view.
     * @throws RuntimeException when {@code view} is not R.layout.activity_notification_setting.
     */
    public static ActivityNotificationSettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to the {@link View}.
     * @param view The view for which to bind.  The argument will have the tag that was set on the
     *             root Android View when created by the inflate methods.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binder for the given view.
     * @throws RuntimeException when {@code view} is not R.layout.activity_notification_setting.
     */
    public static ActivityNotificationSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout must carry exactly this tag string. A view from any other
        // layout, or one without a tag, makes this throw.
        if (!"layout/activity_notification_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationSettingBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the view model's onClickBack, so the view keeps one listener object even
     * when the view model is replaced.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no click listener instead
            // of one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whichever view model was set most recently, and it is never null here because
            // setValue returns null for a null value.
            this.value.onClickBack(arg0); 
        }
    }
}
