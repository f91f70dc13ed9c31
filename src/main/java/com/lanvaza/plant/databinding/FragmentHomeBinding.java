/*
 * Binds the home screen layout to a HomeViewModel: it finds the layout's views once, watches the
 * view model and four of its observable fields, and pushes their values into the views. A change
 * notification only sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose bits are set. The
 * included setting layout has its own binding, which this one invalidates, checks for pending
 * work, runs and hands the same view model. Click listeners are small reusable objects that
 * forward clicks to the view model.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.HomeViewModel;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-three slots: 0 to 7 are views found by binding tags, with 7 holding the included
        // layout's binding, and 8 to 22 are views found only by id, as mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
                new String[]{"layout_setting"},
                new int[]{7},
                new int[]{R.layout.layout_setting});
        // Maps each id-only view to its slot; the constructor does not clear the tags of these
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.plan, 10);
        sViewsWithIds.put(R.id.ic_plan, 11);
        sViewsWithIds.put(R.id.text_plan, 12);
        sViewsWithIds.put(R.id.me, 13);
        sViewsWithIds.put(R.id.ic_me_place_holder, 14);
        sViewsWithIds.put(R.id.text_me, 15);
        sViewsWithIds.put(R.id.me_badge_place_holder, 16);
        sViewsWithIds.put(R.id.people, 17);
        sViewsWithIds.put(R.id.ic_people, 18);
        sViewsWithIds.put(R.id.text_people, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.arrow, 22);
    }

    public final ImageView arrow;
    public final FloatingActionButton createFb;
    public final View divider;
    public final ImageView icMe;
    public final View icMePlaceHolder;
    public final ImageView icPeople;
    public final ImageView icPlan;
    public final RelativeLayout mainLayout;
    private final View mboundView1;
    private final View mboundView2;
    public final RelativeLayout me;
    public final View meBadge;
    public final View meBadgePlaceHolder;
    public final View overlay;
    public final RelativeLayout people;
    public final RelativeLayout plan;
    public final CoordinatorLayout rootLayout;
    public final LayoutSettingBinding settingIncluded;
    public final RelativeLayout tabLayout;
    public final TextView textMe;
    public final TextView textPeople;
    public final TextView textPlan;
    public final ViewPager viewPager;
    private HomeViewModel mViewModel;
    /**
     * One bit per watched source: 0x1 peopleBadge, 0x2 meBadge, 0x4 avatarUrl, 0x8 planGroupBadge,
     * 0x10 the included setting binding, 0x20 the view model, and 0x40 a full refresh. It starts
     * at -1, but the constructor's invalidateAll overwrites it with 0x40.
     */
    private long mDirtyFlags = -1;
    /**
     * Cached listener objects, created on the first bind that has a view model and pointed at the
     * current view model again on each rebind.
     */
    private OnClickListenerImpl mViewModelOnClickFloatingButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickSettingBackViewAndroidViewViewOnClickListener;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, matching local field ids 0 to 5 used in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 6);
        // Walks the view tree once to fill the 23 slots described in the static block; each cast
        // below depends on its slot holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[22];
        this.createFb = (FloatingActionButton) bindings[6];
        // Tagged views have their binding tags cleared once they are found; views found only by id
        // are left as they are.
        this.createFb.setTag(null);
        this.divider = (View) bindings[20];
        this.icMe = (ImageView) bindings[4];
        this.icMe.setTag(null);
        this.icMePlaceHolder = (View) bindings[14];
        this.icPeople = (ImageView) bindings[18];
        this.icPlan = (ImageView) bindings[11];
        this.mainLayout = (RelativeLayout) bindings[8];
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.me = (RelativeLayout) bindings[13];
        this.meBadge = (View) bindings[5];
        this.meBadge.setTag(null);
        this.meBadgePlaceHolder = (View) bindings[16];
        this.overlay = (View) bindings[3];
        this.overlay.setTag(null);
        this.people = (RelativeLayout) bindings[17];
        this.plan = (RelativeLayout) bindings[10];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingIncluded = (LayoutSettingBinding) bindings[7];
        // Links the included binding to this one as its container.
        setContainedBinding(this.settingIncluded);
        this.tabLayout = (RelativeLayout) bindings[9];
        this.textMe = (TextView) bindings[15];
        this.textPeople = (TextView) bindings[19];
        this.textPlan = (TextView) bindings[12];
        this.viewPager = (ViewPager) bindings[21];
        // Attaches this binding to the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first full bind; the views hold no bound data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x40 is in every mask in executeBindings and on
            // its own already forces every view to refresh.
            mDirtyFlags = 0x40L;
        }
        // The included layout is refreshed too, since this binding's flags do not cover its views.
        settingIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id this layout accepts; any other id returns false and the
        // value is ignored.
        switch (variableId) {
            case 1:
                setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HomeViewModel viewModel) {
        // Watches the new view model in slot 5 in place of any previous one, so its own change
        // notifications set bit 0x20.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 1 changed, then asks for a rebind, which
        // runs later rather than inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPeopleBadgeObservable((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelMeBadgeObservable((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelAvatarUrlObservable((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelPlanGroupBadgeObservable((ObservableInt) object, fieldId);
            case 4:
                return onChangeSettingIncluded((LayoutSettingBinding) object, fieldId);
            case 5:
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPeopleBadgeObservable(ObservableInt ViewModelPeopleBadgeObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMeBadgeObservable(ObservableInt ViewModelMeBadgeObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAvatarUrlObservable(ObservableField<String> ViewModelAvatarUrlObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlanGroupBadgeObservable(ObservableInt ViewModelPlanGroupBadgeObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is in none of the masks in executeBindings. A change here therefore only leads to
     * executeBindingsOn for the included binding, which runs on every pass anyway.
     */
    private boolean onChangeSettingIncluded(LayoutSettingBinding SettingIncluded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // the rest of this method sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelPeopleBadgeObservable = null;
        android.view.View.OnClickListener viewModelOnClickFloatingButtonAndroidViewViewOnClickListener = null;
        ObservableInt viewModelMeBadgeObservable = null;
        String viewModelAvatarUrlObservableGet = null;
        ObservableField<String> viewModelAvatarUrlObservable = null;
        ObservableInt viewModelPlanGroupBadgeObservable = null;
        int viewModelPeopleBadgeObservableGet = 0;
        HomeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickSettingBackViewAndroidViewViewOnClickListener = null;
        int viewModelMeBadgeObservableGet = 0;
        int viewModelPlanGroupBadgeObservableGet = 0;

        // 0x6f is every bit except 0x10. For example, when only meBadgeObservable fires,
        // dirtyFlags is 0x2. That passes this mask and 0x62 but not 0x61, 0x60, 0x64 or 0x68, so
        // only meBadge's visibility is set below.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.peopleBadgeObservable
                    viewModelPeopleBadgeObservable = viewModel.peopleBadgeObservable;
                }
                // Slot 0 is registered again on each pass so the binding follows whichever field
                // the current view model holds. With no view model the slot gets null and the
                // value stays 0, which setVisibility treats as visible.
                updateRegistration(0, viewModelPeopleBadgeObservable);

                if (viewModelPeopleBadgeObservable != null) {
                    // read viewModel.peopleBadgeObservable.get()
                    viewModelPeopleBadgeObservableGet = viewModelPeopleBadgeObservable.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // The listeners are only touched when the view model bit or the full-refresh
                    // bit is set. With a null view model both stay null, and the views below lose
                    // their click handlers.
                    if (mViewModelOnClickFloatingButtonAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickFloatingButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickFloatingButtonAndroidViewViewOnClickListener = mViewModelOnClickFloatingButtonAndroidViewViewOnClickListener.setValue(viewModel);
                }
                if (viewModel != null) {
                    if (mViewModelOnClickSettingBackViewAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickSettingBackViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnClickSettingBackViewAndroidViewViewOnClickListener = mViewModelOnClickSettingBackViewAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.meBadgeObservable
                    viewModelMeBadgeObservable = viewModel.meBadgeObservable;
                }
                updateRegistration(1, viewModelMeBadgeObservable);

                if (viewModelMeBadgeObservable != null) {
                    // read viewModel.meBadgeObservable.get()
                    viewModelMeBadgeObservableGet = viewModelMeBadgeObservable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarUrlObservable
                    viewModelAvatarUrlObservable = viewModel.avatarUrlObservable;
                }
                // For the avatar, a null view model or a null field leaves the URL null, and that
                // null is still passed to loadImage.
                updateRegistration(2, viewModelAvatarUrlObservable);

                if (viewModelAvatarUrlObservable != null) {
                    // read viewModel.avatarUrlObservable.get()
                    viewModelAvatarUrlObservableGet = viewModelAvatarUrlObservable.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.planGroupBadgeObservable
                    viewModelPlanGroupBadgeObservable = viewModel.planGroupBadgeObservable;
                }
                updateRegistration(3, viewModelPlanGroupBadgeObservable);

                if (viewModelPlanGroupBadgeObservable != null) {
                    // read viewModel.planGroupBadgeObservable.get()
                    viewModelPlanGroupBadgeObservableGet = viewModelPlanGroupBadgeObservable.get();
                }
            }
        }

        // The included setting layout gets the same view model under the same bits that rewire the
        // two click listeners.
        if ((dirtyFlags & 0x60L) != 0) {
            this.createFb.setOnClickListener(viewModelOnClickFloatingButtonAndroidViewViewOnClickListener);
            this.overlay.setOnClickListener(viewModelOnClickSettingBackViewAndroidViewViewOnClickListener);
            this.settingIncluded.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Image loading is handed to a static helper on the view model class, which gets the
            // icMe view and the current URL.
            HomeViewModel.loadImage(this.icMe, viewModelAvatarUrlObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The observable ints go straight to setVisibility, so they must hold View visibility
            // constants; mboundView1 follows the plan-group badge and mboundView2 the people
            // badge.
            this.mboundView1.setVisibility(viewModelPlanGroupBadgeObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(viewModelPeopleBadgeObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.meBadge.setVisibility(viewModelMeBadgeObservableGet);
        }
        // Runs the included binding's pending work after this binding's own views are set, on
        // every pass whatever the bits.
        executeBindingsOn(settingIncluded);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form lets DataBindingUtil inflate
        // fragment_home and return its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view that carries the fragment_home layout tag is accepted; any other view,
        // including one with no tag, throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to onClickSettingBackView of the view model last given to setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private HomeViewModel value;

        public OnClickListenerImpl1 setValue(HomeViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSettingBackView(arg0);
        }
    }

    /**
     * Forwards a click to onClickFloatingButton of the view model last given to setValue, with the
     * same null handling as the listener above.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HomeViewModel value;

        public OnClickListenerImpl setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickFloatingButton(arg0);
        }
    }
}
