/*
 * Binds the on-boarding screen's layout to an OnBoardingViewModel. It maps the inflated views into
 * fields and watches three things: the view model, its selected-position ObservableInt and its
 * button-state ObservableBoolean. Each change only sets a bit in mDirtyFlags (0x1 position, 0x2
 * button state, 0x4 view model, 0x8 full refresh) and requests a rebind; executeBindings later
 * takes and clears those bits and updates only the view groups whose inputs changed. The position
 * value 0 to 3 picks which of four option rows is shown as selected, and six cached listener
 * objects forward clicks to view-model methods. Instances are made through the static inflate and
 * bind methods, which check the root's tag before constructing.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.OnBoardingViewModel;

@SuppressWarnings("unchecked")
public class FragmentOnBoardingBinding extends ViewDataBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no bound expression, each mapped to its slot in the bindings
     * array; slots 19 to 24 come after the bound views in slots 0 to 18.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.first_row_layout, 20);
        sViewsWithIds.put(R.id.travel_logo, 21);
        sViewsWithIds.put(R.id.living_shopping_logo, 22);
        sViewsWithIds.put(R.id.work_logo, 23);
        sViewsWithIds.put(R.id.person_plan_logo, 24);
    }

    /**
     * Public fields give callers direct access to views that have ids; the mboundView fields are
     * bound views without ids, named by their slot index.
     */
    public final LinearLayout firstRowLayout;
    public final RoundedImageView livingShoppingLogo;
    public final View livingShoppingShadow;
    private final View mboundView10;
    private final RelativeLayout mboundView11;
    private final View mboundView12;
    private final View mboundView13;
    private final RelativeLayout mboundView14;
    private final View mboundView15;
    private final View mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final View mboundView6;
    private final View mboundView7;
    private final RelativeLayout mboundView8;
    private final View mboundView9;
    public final RoundedImageView personPlanLogo;
    public final View personalShadow;
    public final RelativeLayout rootLayout;
    public final TextView title;
    public final RelativeLayout travelLayout;
    public final RoundedImageView travelLogo;
    public final View travelShadow;
    public final RoundedImageView workLogo;
    public final View workShadow;
    /**
     * Each listener object is created the first time a non-null model is bound and reused on later
     * passes with the current model swapped in.
     */
    private OnClickListenerImpl mViewModelOnClickWorkPlanViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickTravelPlanViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickSkipViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnClickBeginViewAndroidViewViewOnClickListener;
    private OnBoardingViewModel mViewModel;
    /**
     * Starts with every bit set so hasPendingBindings reports work from the start; the
     * constructor's call to invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    /**
     * Reached through bind, after the root tag has been checked.
     */
    public FragmentOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // Three is the number of observable slots registered later: 0 for the selected position, 1
        // for the button state, 2 for the view model.
        super(bindingComponent, root, 3);
        // Walks the view tree and returns 25 views indexed by slot: bound views found by their
        // binding tags, id-only views placed by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.firstRowLayout = (LinearLayout) bindings[20];
        this.livingShoppingLogo = (RoundedImageView) bindings[22];
        this.livingShoppingShadow = (View) bindings[2];
        // mapBindings locates bound views by their tags; each tag is cleared once the view is
        // stored in its field.
        this.livingShoppingShadow.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.personPlanLogo = (RoundedImageView) bindings[24];
        this.personalShadow = (View) bindings[4];
        this.personalShadow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[19];
        this.travelLayout = (RelativeLayout) bindings[5];
        this.travelLayout.setTag(null);
        this.travelLogo = (RoundedImageView) bindings[21];
        this.travelShadow = (View) bindings[1];
        this.travelShadow.setTag(null);
        this.workLogo = (RoundedImageView) bindings[23];
        this.workShadow = (View) bindings[3];
        this.workShadow.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Queues the first full bind; the views show no model values until that pass runs.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x8 alone matches every mask in executeBindings (0xc,
     * 0xd and 0xe), so all three view groups refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Schedules the pass; the views are not updated during this call.
        requestRebind();
    }

    /**
     * True while any change bit is waiting, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the view model; any other id returns false so the caller can
     * tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((OnBoardingViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the observed view model and schedules a rebind of everything that depends on it;
     * passing null is allowed and clears the model's effects on the next pass.
     */
    public void setViewModel(OnBoardingViewModel ViewModel) {
        // Registers the new model in slot 2 and drops the listener on the previous one, so a
        // replaced model no longer triggers rebinds here.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is part of every mask in executeBindings, so a new model refreshes the
            // listeners, the row styling and the button state.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules the pass instead of running it inline, so several setter calls in a row can be
        // handled by one pass.
        super.requestRebind();
    }

    public OnBoardingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration. Returning true marks the change as relevant and leads to a rebind, false
     * ignores it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedPositionObservable((ObservableInt) object, fieldId);
            case 1:
                return onChangeBtnStateObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((OnBoardingViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets a bit; an ObservableInt reports its set() calls under that id, so any
     * new position marks bit 0x1.
     */
    private boolean onChangeSelectedPositionObservable(ObservableInt SelectedPositionObservable, int fieldId) {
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

    /**
     * Same pattern as the position handler, marking bit 0x2 when the button state changes.
     */
    private boolean onChangeBtnStateObservable(ObservableBoolean BtnStateObservable, int fieldId) {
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

    /**
     * Only a whole-object notification (fieldId 0) from the view model marks bit 0x4;
     * notifications with other field ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(OnBoardingViewModel ViewModel, int fieldId) {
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

    /**
     * Runs when the scheduled rebind fires. Example: the position changes while the model stays
     * the same, leaving flags at 0x1; mask 0xd matches but 0xc and 0xe do not, so only row
     * visibility and backgrounds are rewritten, while listeners and the button are left as they
     * are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives while the
        // views are updating sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when nothing is read: position 0, button state
        // false, listeners null.
        int viewModelSelectedPositionObservableGet = 0;
        boolean viewModelSelectedPositionObservableInt0 = false;
        boolean viewModelSelectedPositionObservableInt1 = false;
        boolean viewModelSelectedPositionObservableInt2 = false;
        boolean viewModelSelectedPositionObservableInt3 = false;
        int viewModelSelectedPositionObservableInt0Color = 0;
        int viewModelSelectedPositionObservableInt1Color = 0;
        int viewModelSelectedPositionObservableInt2Color = 0;
        int viewModelSelectedPositionObservableInt3Color = 0;
        int viewModelSelectedPositionObservableInt0VisibleInvisible = 0;
        int viewModelSelectedPositionObservableInt1VisibleInvisible = 0;
        int viewModelSelectedPositionObservableInt2VisibleInvisible = 0;
        int viewModelSelectedPositionObservableInt3VisibleInvisible = 0;
        int viewModelSelectedPositionObservableInt0GoneVisible = 0;
        int viewModelSelectedPositionObservableInt1GoneVisible = 0;
        int viewModelSelectedPositionObservableInt2GoneVisible = 0;
        int viewModelSelectedPositionObservableInt3GoneVisible = 0;
        ObservableInt viewModelSelectedPositionObservable = null;
        ObservableBoolean viewModelBtnStateObservable = null;
        boolean viewModelBtnStateObservableGet = false;
        Drawable viewModelBtnStateObservableBackground = null;
        android.view.View.OnClickListener viewModelOnClickWorkPlanViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickTravelPlanViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickSkipViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickBeginViewAndroidViewViewOnClickListener = null;
        // Read once into a local so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        com.lanvaza.plant.viewmodel.OnBoardingViewModel viewModel = mViewModel;

        // 0xf matches any of the four change bits; with none set, the pass writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners depend only on the model itself (0x4) or a full refresh (0x8), not on the
            // two observables.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null model the listener locals stay null, and the views below have their
                // click listeners removed.
                if (viewModel != null) {
                    // read viewModel::onClickWorkPlanView
                    viewModelOnClickWorkPlanViewAndroidViewViewOnClickListener = (((mViewModelOnClickWorkPlanViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWorkPlanViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickWorkPlanViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickTravelPlanView
                    viewModelOnClickTravelPlanViewAndroidViewViewOnClickListener = (((mViewModelOnClickTravelPlanViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickTravelPlanViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickTravelPlanViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickSkipView
                    viewModelOnClickSkipViewAndroidViewViewOnClickListener = (((mViewModelOnClickSkipViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSkipViewAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickSkipViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickPersonalArrangementView
                    viewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener = (((mViewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickLivingShoppingView
                    viewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener = (((mViewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickBeginView
                    viewModelOnClickBeginViewAndroidViewViewOnClickListener = (((mViewModelOnClickBeginViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBeginViewAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnClickBeginViewAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Row styling depends on the position observable, the model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {


                    // A swapped model can bring a different ObservableInt, so the field is read
                    // again on every position pass.
                    if (viewModel != null) {
                        // read viewModel.mSelectedPositionObservable
                        viewModelSelectedPositionObservable = viewModel.mSelectedPositionObservable;
                    }
                    // Points slot 0 at the current observable, or at nothing when the model is
                    // null, so an old observable stops triggering rebinds.
                    updateRegistration(0, viewModelSelectedPositionObservable);


                // A missing observable reads as position 0, so with no model the first row is
                // styled as selected. At most one of the four comparisons can be true.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read ObservableInt.get()
                    viewModelSelectedPositionObservableGet = viewModelSelectedPositionObservable != null ? viewModelSelectedPositionObservable.get() : 0;
                    // read ObservableInt.get() == 0
                    viewModelSelectedPositionObservableInt0 = ((viewModelSelectedPositionObservableGet) == (0));
                    // read ObservableInt.get() == 2
                    viewModelSelectedPositionObservableInt2 = ((viewModelSelectedPositionObservableGet) == (2));
                    // read ObservableInt.get() == 1
                    viewModelSelectedPositionObservableInt1 = ((viewModelSelectedPositionObservableGet) == (1));
                    // read ObservableInt.get() == 3
                    viewModelSelectedPositionObservableInt3 = ((viewModelSelectedPositionObservableGet) == (3));
                }
                // Each branch records in the local copy of the flags which result the comparison
                // gave; these bits are not written back to mDirtyFlags.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectedPositionObservableInt0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Example with position 2: only the second comparison is true, so workShadow
                // becomes VISIBLE, mboundView12 becomes GONE and mboundView13 is painted mint,
                // while the other three rows get an INVISIBLE shadow, a VISIBLE first view and a
                // gray_93 background.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectedPositionObservableInt2) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // For a position outside 0 to 3, such as 5, all four comparisons are false and
                // every row gets the unselected look, so nothing appears selected.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectedPositionObservableInt1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // After these branches the colors are resolved from resources through each target
                // view's context, mint for the selected row and gray_93 otherwise, along with two
                // visibility values per row.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectedPositionObservableInt3) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read ObservableInt.get() == 0 ? @color/plant_color_mint : @color/plant_color_gray_93
                    viewModelSelectedPositionObservableInt0Color = (viewModelSelectedPositionObservableInt0) ? (getColorFromResource(mboundView7, R.color.plant_color_mint)) : (getColorFromResource(mboundView7, R.color.plant_color_gray_93));
                    // read ObservableInt.get() == 2 ? @color/plant_color_mint : @color/plant_color_gray_93
                    viewModelSelectedPositionObservableInt2Color = (viewModelSelectedPositionObservableInt2) ? (getColorFromResource(mboundView13, R.color.plant_color_mint)) : (getColorFromResource(mboundView13, R.color.plant_color_gray_93));
                    // read ObservableInt.get() == 1 ? @color/plant_color_mint : @color/plant_color_gray_93
                    viewModelSelectedPositionObservableInt1Color = (viewModelSelectedPositionObservableInt1) ? (getColorFromResource(mboundView10, R.color.plant_color_mint)) : (getColorFromResource(mboundView10, R.color.plant_color_gray_93));
                    // read ObservableInt.get() == 3 ? @color/plant_color_mint : @color/plant_color_gray_93
                    viewModelSelectedPositionObservableInt3Color = (viewModelSelectedPositionObservableInt3) ? (getColorFromResource(mboundView16, R.color.plant_color_mint)) : (getColorFromResource(mboundView16, R.color.plant_color_gray_93));
                    // read ObservableInt.get() == 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelSelectedPositionObservableInt0VisibleInvisible = (viewModelSelectedPositionObservableInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ObservableInt.get() == 2 ? View.VISIBLE : View.INVISIBLE
                    viewModelSelectedPositionObservableInt2VisibleInvisible = (viewModelSelectedPositionObservableInt2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ObservableInt.get() == 1 ? View.VISIBLE : View.INVISIBLE
                    viewModelSelectedPositionObservableInt1VisibleInvisible = (viewModelSelectedPositionObservableInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ObservableInt.get() == 3 ? View.VISIBLE : View.INVISIBLE
                    viewModelSelectedPositionObservableInt3VisibleInvisible = (viewModelSelectedPositionObservableInt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read ObservableInt.get() == 0 ? View.GONE : View.VISIBLE
                    viewModelSelectedPositionObservableInt0GoneVisible = (viewModelSelectedPositionObservableInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read ObservableInt.get() == 2 ? View.GONE : View.VISIBLE
                    viewModelSelectedPositionObservableInt2GoneVisible = (viewModelSelectedPositionObservableInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read ObservableInt.get() == 1 ? View.GONE : View.VISIBLE
                    viewModelSelectedPositionObservableInt1GoneVisible = (viewModelSelectedPositionObservableInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read ObservableInt.get() == 3 ? View.GONE : View.VISIBLE
                    viewModelSelectedPositionObservableInt3GoneVisible = (viewModelSelectedPositionObservableInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

            }
            // Button styling depends on its observable, the model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mBtnStateObservable
                    viewModelBtnStateObservable = viewModel.mBtnStateObservable;
                }
                // Slot 1 follows the current model's ObservableBoolean in the same way slot 0
                // follows the position.
                updateRegistration(1, viewModelBtnStateObservable);


                // A missing observable reads as false, which gives the gray background and a
                // disabled button below.
                if ((dirtyFlags & 0xeL) != 0) {
                    // read ObservableBoolean.get()
                    viewModelBtnStateObservableGet = viewModelBtnStateObservable != null ? viewModelBtnStateObservable.get() : false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBtnStateObservableGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read ObservableBoolean.get() ? @drawable/bg_mint_solid : @drawable/bg_gray_85_solid_primary
                    viewModelBtnStateObservableBackground = (viewModelBtnStateObservableGet) ? (getDrawableFromResource(mboundView17, R.drawable.bg_mint_solid)) : (getDrawableFromResource(mboundView17, R.drawable.bg_gray_85_solid_primary));

            }
        }
        // Rows by position: 0 uses travelShadow, mboundView6 and mboundView7; 1 uses
        // livingShoppingShadow, mboundView9 and mboundView10; 2 uses workShadow, mboundView12 and
        // mboundView13; 3 uses personalShadow, mboundView15 and mboundView16.
        if ((dirtyFlags & 0xdL) != 0) {

            this.livingShoppingShadow.setVisibility(viewModelSelectedPositionObservableInt1VisibleInvisible);
            // convertColorToDrawable wraps the resolved color int in a ColorDrawable so it can be
            // set as a background.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(viewModelSelectedPositionObservableInt1Color));
            this.mboundView12.setVisibility(viewModelSelectedPositionObservableInt2GoneVisible);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(viewModelSelectedPositionObservableInt2Color));
            this.mboundView15.setVisibility(viewModelSelectedPositionObservableInt3GoneVisible);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(viewModelSelectedPositionObservableInt3Color));
            this.mboundView6.setVisibility(viewModelSelectedPositionObservableInt0GoneVisible);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(viewModelSelectedPositionObservableInt0Color));
            this.mboundView9.setVisibility(viewModelSelectedPositionObservableInt1GoneVisible);
            this.personalShadow.setVisibility(viewModelSelectedPositionObservableInt3VisibleInvisible);
            this.travelShadow.setVisibility(viewModelSelectedPositionObservableInt0VisibleInvisible);
            this.workShadow.setVisibility(viewModelSelectedPositionObservableInt2VisibleInvisible);
        }
        // A null listener here clears the click handler, so with no model these views stop
        // reacting to taps.
        if ((dirtyFlags & 0xcL) != 0) {

            // Click targets: mboundView11 goes to the work-plan handler, mboundView14 to personal
            // arrangement, mboundView17 to begin, mboundView18 to skip, mboundView8 to
            // living-shopping and travelLayout to travel-plan.
            this.mboundView11.setOnClickListener(viewModelOnClickWorkPlanViewAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(viewModelOnClickPersonalArrangementViewAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(viewModelOnClickBeginViewAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(viewModelOnClickSkipViewAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnClickLivingShoppingViewAndroidViewViewOnClickListener);
            this.travelLayout.setOnClickListener(viewModelOnClickTravelPlanViewAndroidViewViewOnClickListener);
        }
        // mboundView17 both starts the begin handler and shows the button state: enabled with the
        // mint background when the state is true, disabled with the gray background when it is
        // false.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView17, viewModelBtnStateObservableBackground);
            // A disabled view does not perform clicks, so the begin handler runs only while the
            // state is true.
            this.mboundView17.setEnabled(viewModelBtnStateObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each pass where the model
         * changed.
         */
        private com.lanvaza.plant.viewmodel.OnBoardingViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's work-plan handler; this listener is
            // attached to mboundView11.
            this.value.onClickWorkPlanView(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling onClickTravelPlanView; this listener is attached to
     * travelLayout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.OnBoardingViewModel value;
        public OnClickListenerImpl1 setValue(com.lanvaza.plant.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTravelPlanView(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling onClickSkipView; this listener is attached to mboundView18.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.OnBoardingViewModel value;
        public OnClickListenerImpl2 setValue(com.lanvaza.plant.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSkipView(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling onClickPersonalArrangementView; this listener is attached
     * to mboundView14.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.OnBoardingViewModel value;
        public OnClickListenerImpl3 setValue(com.lanvaza.plant.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPersonalArrangementView(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling onClickLivingShoppingView; this listener is attached to
     * mboundView8.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.OnBoardingViewModel value;
        public OnClickListenerImpl4 setValue(com.lanvaza.plant.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLivingShoppingView(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling onClickBeginView; this listener is attached to mboundView17
     * and is reachable only while that view is enabled.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.OnBoardingViewModel value;
        public OnClickListenerImpl5 setValue(com.lanvaza.plant.viewmodel.OnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBeginView(arg0); 
        }
    }
    /**
     * Inflates into an optional parent using the default component registered with
     * DataBindingUtil.
     */
    public static FragmentOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate builds the layout and returns the binding for its root; the parent
     * supplies layout params, and the root is added to it only when attachToRoot is true.
     */
    public static FragmentOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOnBoardingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding,
                root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the returned root is not attached to any view.
     */
    public static FragmentOnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent the root's layout params from the XML are not applied, and the view goes
     * straight to bind for the tag check.
     */
    public static FragmentOnBoardingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_on_boarding, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated root of this layout using the default component.
     */
    public static FragmentOnBoardingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOnBoardingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view, or one without a tag, fails
        // here before any views are mapped. Example: passing a child view whose tag is null throws
        // with the message ending in "null".
        if (!"layout/fragment_on_boarding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnBoardingBinding(bindingComponent, view);
    }
}
