/*
 * Binds a plan-group detail screen's views to a PlanGroupDetailViewModel, pushing its observable
 * fields into text, visibility, progress, image and avatar views and routing three click targets
 * back to the view model. Observable changes and view-model swaps only set bits in a shared
 * dirty-flag word under a lock and request a rebind. executeBindings later takes and clears that
 * word in one step, re-reads just the fields whose bits are set, re-registers listeners on them,
 * and updates just the matching views. The static inflate and bind methods are the entry points;
 * each ends in the constructor, which maps the views and schedules a full first pass.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvaza.plant.R;
import com.lanvaza.plant.view.widget.MembersAvatarLayout;
import com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel;

/**
 * Implements the click-callback listener interface so that each OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPlanGroupDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but have no bound expression, mapped to their slots 10 to 21 in the
     * bindings array; slots 0 to 9 hold the views that do have expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.mask, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.place_holder, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.drag_sort_layout, 16);
        sViewsWithIds.put(R.id.drag_sort_tip_circle, 17);
        sViewsWithIds.put(R.id.drag_sort_tip_tv, 18);
        sViewsWithIds.put(R.id.share_tip_layout, 19);
        sViewsWithIds.put(R.id.share_tip_circle, 20);
        sViewsWithIds.put(R.id.share_tip_tv, 21);
    }
    // views
    @NonNull
    public final MembersAvatarLayout avatarLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FloatingActionButton createFb;
    @NonNull
    public final RelativeLayout dragSortLayout;
    @NonNull
    public final ImageView dragSortTipCircle;
    @NonNull
    public final TextView dragSortTipTv;
    @NonNull
    public final TextView joinLayout;
    @NonNull
    public final View mask;
    @NonNull
    public final TextView name;
    @NonNull
    public final FrameLayout nameAvatarContainer;
    @NonNull
    public final FrameLayout placeHolder;
    @NonNull
    public final RoundedImageView planGroupLogo;
    @NonNull
    public final TextView planGroupNameInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressMsg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ImageView shareTipCircle;
    @NonNull
    public final RelativeLayout shareTipLayout;
    @NonNull
    public final TextView shareTipTv;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private PlanGroupDetailViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * The three click listeners are built once in the constructor with source ids 3, 2 and 1, then
     * attached to createFb, nameAvatarContainer and joinLayout only on a full-invalidation pass.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Views come from mapBindings rather than findViewById, so the layout must produce exactly 22
     * slots. The listeners are built before invalidateAll, so the first binding pass can attach
     * them.
     */
    public ActivityPlanGroupDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots this binding can listen to; it matches local
        // field ids 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10);
        // Fills a 22-entry array, with bound views at slots 0 to 9 and the id-only views from
        // sViewsWithIds at slots 10 to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.avatarLayout = (MembersAvatarLayout) bindings[8];
        // Bound views have their tag cleared after mapping; id-only views such as container keep
        // theirs.
        this.avatarLayout.setTag(null);
        this.container = (RelativeLayout) bindings[11];
        this.contentLayout = (FrameLayout) bindings[10];
        this.createFb = (FloatingActionButton) bindings[9];
        this.createFb.setTag(null);
        this.dragSortLayout = (RelativeLayout) bindings[16];
        this.dragSortTipCircle = (ImageView) bindings[17];
        this.dragSortTipTv = (TextView) bindings[18];
        this.joinLayout = (TextView) bindings[5];
        this.joinLayout.setTag(null);
        this.mask = (View) bindings[12];
        this.name = (TextView) bindings[7];
        this.name.setTag(null);
        this.nameAvatarContainer = (FrameLayout) bindings[6];
        this.nameAvatarContainer.setTag(null);
        this.placeHolder = (FrameLayout) bindings[14];
        this.planGroupLogo = (RoundedImageView) bindings[1];
        this.planGroupLogo.setTag(null);
        this.planGroupNameInput = (TextView) bindings[2];
        this.planGroupNameInput.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.progressMsg = (TextView) bindings[3];
        this.progressMsg.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.shareTipCircle = (ImageView) bindings[20];
        this.shareTipLayout = (RelativeLayout) bindings[19];
        this.shareTipTv = (TextView) bindings[21];
        this.toolbar = (Toolbar) bindings[15];
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, the views show only what the layout
        // itself sets.
        invalidateAll();
    }

    /**
     * Sets the dirty word to exactly 0x400, the full-invalidation bit, replacing any bits already
     * set. Because every mask tested in executeBindings includes 0x400, the next pass refreshes
     * every view and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit, including the full-invalidation bit, is still
     * set and not yet consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and cast to PlanGroupDetailViewModel. Any other id returns
     * false and changes nothing, so callers can tell that the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case 1 :
                    setViewModel((PlanGroupDetailViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the new view model as observable slot 8 before storing it, then sets bit 0x100.
     * Every field mask in executeBindings contains 0x100, so a swap, including a swap to null,
     * re-reads all fields on the next pass.
     */
    public void setViewModel(@Nullable PlanGroupDetailViewModel viewModel) {
        updateRegistration(8, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 1 that setVariable accepts, so observers of this binding see the
        // variable change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PlanGroupDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a change notification to a handler by the slot number it was registered under in
     * executeBindings or setViewModel. An unknown slot returns false, which means nothing was
     * marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnDonePlanCounts((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeJoinPlanGroupObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLogoUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTotalPlanCounts((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDonePlanCounts((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangePlanGroupLogoVisibility((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIsGuestObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModel((PlanGroupDetailViewModel) object, fieldId);
            case 9 :
                return onChangeMembers((android.databinding.ObservableArrayList<com.lanvaza.plant.model.PlantUser>) object, fieldId);
        }
        return false;
    }
    /**
     * Each single-field handler follows this pattern: only property id 0 sets the field's own
     * dirty bit and returns true. Any other id returns false and leaves the flags alone. The bits
     * are 0x1 for unDonePlanCounts, 0x2 for joinPlanGroupObservable, 0x4 for logoUrl, 0x8 for
     * totalPlanCounts, 0x10 for donePlanCounts, 0x20 for planGroupLogoVisibility, 0x40 for name
     * and 0x80 for isGuestObservable.
     */
    private boolean onChangeUnDonePlanCounts(android.databinding.ObservableField<java.lang.String> unDonePlanCounts, int fieldId) {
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
    private boolean onChangeJoinPlanGroupObservable(android.databinding.ObservableField<java.lang.String> joinPlanGroupObservable, int fieldId) {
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
    private boolean onChangeLogoUrl(android.databinding.ObservableField<java.lang.String> logoUrl, int fieldId) {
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
    private boolean onChangeTotalPlanCounts(android.databinding.ObservableInt totalPlanCounts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDonePlanCounts(android.databinding.ObservableInt donePlanCounts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlanGroupLogoVisibility(android.databinding.ObservableInt planGroupLogoVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsGuestObservable(android.databinding.ObservableBoolean isGuestObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported with id 0 on the view model itself sets the same 0x100 bit as
     * setViewModel, so every field is re-read. A change reported under any other property id is
     * ignored here.
     */
    private boolean onChangeViewModel(PlanGroupDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 falls inside mask 0x780 but not 0x580. A change in the member list therefore
     * reloads the avatars but leaves the button and join-bar visibility untouched.
     */
    private boolean onChangeMembers(android.databinding.ObservableArrayList<com.lanvaza.plant.model.PlantUser> members, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the dirty word, which starts at -1 and is reset to 0x400 by the constructor's
     * invalidateAll. Each block below runs when its own field bit, 0x100 (view model) or 0x400
     * (full invalidation) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty flags under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> unDonePlanCounts = null;
        java.lang.String unDonePlanCountsGet = null;
        java.lang.String joinPlanGroupObservableGet = null;
        int planGroupLogoVisibilityGet = 0;
        java.lang.String nameGet = null;
        int joinLayoutVisibility = 0;
        int createFbVisibility = 0;
        android.databinding.ObservableField<java.lang.String> joinPlanGroupObservable = null;
        boolean isGuestObservableGet = false;
        com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel viewModel = mViewModel;
        java.lang.String logoUrlGet = null;
        android.databinding.ObservableInt totalPlanCounts = null;
        android.databinding.ObservableInt donePlanCounts = null;
        int donePlanCountsGet = 0;
        android.databinding.ObservableInt planGroupLogoVisibility = null;
        int totalPlanCountsGet = 0;
        android.databinding.ObservableField<java.lang.String> name = null;
        android.databinding.ObservableField<java.lang.String> logoUrl = null;
        android.databinding.ObservableBoolean isGuestObservable = null;
        android.databinding.ObservableArrayList<com.lanvaza.plant.model.PlantUser> members = null;
        boolean isNotGuest = false;

        // 0x7ff covers all eleven bits from 0x1 to 0x400; when none is set, only the later
        // view-update checks run, and they all fail too.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x501 is 0x400, 0x100 and 0x1. While the view model is null, the field stays
            // null and its text stays null. Re-registering slot 0 moves the listener to whatever
            // observable the current view model holds.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unDonePlanCounts
                        unDonePlanCounts = viewModel.unDonePlanCounts;
                    }
                    // Registration runs even when the value read is null, so slot 0 follows the
                    // current view model's field rather than one from a replaced view model.
                    updateRegistration(0, unDonePlanCounts);


                // The value is read only after registration, so a change made after this read
                // still sets bit 0x1 for the next pass.
                if (unDonePlanCounts != null) {
                    // read viewModel.unDonePlanCounts.get()
                    unDonePlanCountsGet = unDonePlanCounts.get();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.joinPlanGroupObservable
                        joinPlanGroupObservable = viewModel.joinPlanGroupObservable;
                    }
                    updateRegistration(1, joinPlanGroupObservable);


                if (joinPlanGroupObservable != null) {
                    // read viewModel.joinPlanGroupObservable.get()
                    joinPlanGroupObservableGet = joinPlanGroupObservable.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoUrl
                        logoUrl = viewModel.logoUrl;
                    }
                    updateRegistration(2, logoUrl);


                if (logoUrl != null) {
                    // read viewModel.logoUrl.get()
                    logoUrlGet = logoUrl.get();
                }
            }
            // With totalPlanCounts at 10 and donePlanCounts at 4, this block and the next produce
            // max 10 and progress 4. When only one of them changes, only that one is read again.
            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPlanCounts
                        totalPlanCounts = viewModel.totalPlanCounts;
                    }
                    updateRegistration(3, totalPlanCounts);


                if (totalPlanCounts != null) {
                    // read viewModel.totalPlanCounts.get()
                    totalPlanCountsGet = totalPlanCounts.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.donePlanCounts
                        donePlanCounts = viewModel.donePlanCounts;
                    }
                    updateRegistration(4, donePlanCounts);


                if (donePlanCounts != null) {
                    // read viewModel.donePlanCounts.get()
                    donePlanCountsGet = donePlanCounts.get();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.planGroupLogoVisibility
                        planGroupLogoVisibility = viewModel.planGroupLogoVisibility;
                    }
                    updateRegistration(5, planGroupLogoVisibility);


                if (planGroupLogoVisibility != null) {
                    // read viewModel.planGroupLogoVisibility.get()
                    planGroupLogoVisibilityGet = planGroupLogoVisibility.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        name = viewModel.name;
                    }
                    updateRegistration(6, name);


                if (name != null) {
                    // read viewModel.name.get()
                    nameGet = name.get();
                }
            }
            // Mask 0x780 is 0x400, 0x200, 0x100 and 0x80. The guest flag and the member list are
            // read together because the avatar loader needs both, whichever of them changed.
            if ((dirtyFlags & 0x780L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGuestObservable
                        isGuestObservable = viewModel.isGuestObservable;
                        // read viewModel.members
                        members = viewModel.members;
                    }
                    // Both slots are re-registered each time this block runs, so either the flag
                    // or the list can trigger the next avatar reload.
                    updateRegistration(7, isGuestObservable);
                    updateRegistration(9, members);


                if (isGuestObservable != null) {
                    // read viewModel.isGuestObservable.get()
                    isGuestObservableGet = isGuestObservable.get();
                }
                    // Whether the flag is true or false, two more high bits are ORed into the
                    // local copy only; the view updates below test none of them.
                    if((dirtyFlags & 0x580L) != 0) {
                        if(isGuestObservableGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read isGuestObservable.get() ? View.VISIBLE : View.GONE
                    joinLayoutVisibility = ((isGuestObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isGuestObservable.get() ? View.GONE : View.VISIBLE
                    createFbVisibility = ((isGuestObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read !isGuestObservable.get()
                    isNotGuest = !isGuestObservableGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x780L) != 0) {

                // Gets the possibly null member list, the inverted guest flag and the view model.
                // With a null view model the flag reads false, so isNotGuest is true and members
                // is null.
                com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel.loadMemberAvatars(this.avatarLayout, members, isNotGuest, viewModel);
        }
        // Bit 0x400 is set only by invalidateAll, so the click listeners are attached on the first
        // pass and on later full invalidations, not on ordinary field changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.createFb.setOnClickListener(mCallback7);
            this.joinLayout.setOnClickListener(mCallback5);
            this.nameAvatarContainer.setOnClickListener(mCallback6);
        }
        // Guest state toggles two views in opposite directions: a guest sees joinLayout and not
        // createFb, and a non-guest sees the reverse. With no view model, the flag is false, so
        // createFb shows and joinLayout is gone.
        if ((dirtyFlags & 0x580L) != 0) {

            this.createFb.setVisibility(createFbVisibility);
            this.joinLayout.setVisibility(joinLayoutVisibility);
        }
        // The join bar's text comes from the view model while the bar's visibility comes from the
        // guest flag, so each has its own mask.
        if ((dirtyFlags & 0x502L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinLayout, joinPlanGroupObservableGet);
        }
        // The same name string fills both the title text and planGroupNameInput, so either view
        // changes whenever name changes.
        if ((dirtyFlags & 0x540L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.planGroupNameInput, nameGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            this.planGroupLogo.setVisibility(planGroupLogoVisibilityGet);
        }
        // Logo visibility and logo image are tracked under separate bits, 0x20 and 0x4, so
        // changing the URL reloads the image without touching visibility.
        if ((dirtyFlags & 0x504L) != 0) {

            com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel.loadImage(this.planGroupLogo, logoUrlGet);
        }
        // setMax runs before setProgress when both bits are set, so a new progress value is
        // applied against the new maximum.
        if ((dirtyFlags & 0x508L) != 0) {

            this.progressBar.setMax(totalPlanCountsGet);
        }
        // donePlanCounts defaults to 0 when the view model or field is null, which resets the bar
        // to empty.
        if ((dirtyFlags & 0x510L) != 0) {

            this.progressBar.setProgress(donePlanCountsGet);
        }
        // The remaining-plan count is bound as text, so the view model provides it already
        // formatted as a string; null leaves the text as null.
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressMsg, unDonePlanCountsGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listener construction: 1 is joinLayout, 2 is nameAvatarContainer, 3
        // is createFb. mViewModel is copied into a local in each case so that the null check and
        // the call use the same reference even if setViewModel runs in between.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When no view model is set, the click is silently dropped instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickJoinPlanGroupLayout(callbackArg_0);
                }
                break;
            }
            // The name and avatar container opens group settings through the view model, under the
            // same null guard as the join bar.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPlanGroupSetting(callbackArg_0);
                }
                break;
            }
            // The floating button routes to plan creation; when no view model is set, the click
            // does nothing.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickCreatePlanLayout(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Inflates through DataBindingUtil with the default binding component, optionally attaching
     * the layout to the given parent.
     */
    @NonNull
    public static ActivityPlanGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlanGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for this layout resource, and the result is cast
        // back to this class.
        return (ActivityPlanGroupDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_plan_group_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlanGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view is detached and its layout params come only from
     * the layout itself, then binds it with the given component.
     */
    @NonNull
    public static ActivityPlanGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_plan_group_detail, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityPlanGroupDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag matches this layout; a view from another layout, or one
     * with no tag, causes a RuntimeException that quotes the tag it found.
     */
    @NonNull
    public static ActivityPlanGroupDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant string keeps a null tag from throwing a
        // NullPointerException, so it reaches the clearer RuntimeException below.
        if (!"layout/activity_plan_group_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlanGroupDetailBinding(bindingComponent, view);
    }
}
