/*
 * Binds the add-participant fragment layout to a PlanAddParticipantViewModel. The view model's
 * sideBarVisibility drives the section sidebar's visibility, and its doneButtonState drives
 * whether the done button is enabled and what color its text is. Observable changes arrive through
 * onFieldChange, which only sets bits in mDirtyFlags. executeBindings later takes a snapshot of
 * that mask, clears it and updates just the views whose bits are set. Clicks on cancel and done
 * pass through two OnClickListener callbacks into _internalCallbackOnClick, which forwards them to
 * the current view model, and the static inflate and bind methods build instances from the layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;
import com.lanvaza.plant.viewmodel.PlanAddParticipantViewModel;

public class FragmentPlanAddParticipantBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array for views found by id, for example
     * R.id.recyclerView to slot 6; slot 0 is the root and slots 1 to 3 are the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.float_view, 7);
        sViewsWithIds.put(R.id.float_search_image, 8);
        sViewsWithIds.put(R.id.float_text_view, 9);
    }

    // views
    public final TextView cancel;
    public final TextView done;
    public final ImageView floatSearchImage;
    public final TextView floatTextView;
    public final FrameLayout floatView;
    public final RecyclerView recyclerView;
    public final RecyclerViewSide2 sectionSidebar;
    public final TextView title;
    public final RelativeLayout topLayout;
    private final RelativeLayout rootLayout;
    // variables
    private PlanAddParticipantViewModel mViewModel;
    /**
     * Dirty bits: 0x1 means sideBarVisibility changed, 0x2 means doneButtonState changed, 0x4
     * means the view model was replaced or notified, and 0x8 means a full rebind; the
     * constructor's invalidateAll call overwrites the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentPlanAddParticipantBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots: 0 is sideBarVisibility, 1 is doneButtonState and 2
        // is the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 10 views of the layout into an array indexed as in sViewsWithIds and the
        // tagged slots 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[1];
        this.cancel.setTag(null);
        this.done = (TextView) bindings[2];
        this.done.setTag(null);
        this.floatSearchImage = (ImageView) bindings[8];
        this.floatTextView = (TextView) bindings[9];
        this.floatView = (FrameLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.sectionSidebar = (RecyclerViewSide2) bindings[3];
        this.sectionSidebar.setTag(null);
        this.title = (TextView) bindings[5];
        this.topLayout = (RelativeLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full rebind, so that executeBindings runs every branch once before
        // the views are shown with model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x8 on its own selects every branch of
                // executeBindings, because both 0xd and 0xe contain it.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns true only for variable id 1, which routes to setViewModel; any other id is ignored
     * and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((PlanAddParticipantViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PlanAddParticipantViewModel ViewModel) {
        // Moves observable slot 2 to the new view model before storing it, so that its
        // notifications with field id 0 reach onChangeViewModel and set bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding for property id 1, then schedules executeBindings to
        // read the new model's fields.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PlanAddParticipantViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by observable slot. Each handler sets its own dirty bit only for field id 0 and
     * returns false for any other field id, so that change is not acted on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSideBarVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDoneButtonState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((PlanAddParticipantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSideBarVisibility(ObservableInt ViewModelSideBarVisibility, int fieldId) {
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
    private boolean onChangeViewModelDoneButtonState(ObservableBoolean ViewModelDoneButtonState, int fieldId) {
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
    private boolean onChangeViewModel(PlanAddParticipantViewModel ViewModel, int fieldId) {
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
        // Takes the mask and resets it under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit that is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelDoneButtonStateDone = 0;
        boolean ViewModelDoneButtonStateGet = false;
        android.databinding.ObservableInt ViewModelSideBarVisibility = null;
        int ViewModelSideBarVisibilitySectionSidebar = 0;
        android.databinding.ObservableBoolean ViewModelDoneButtonState = null;
        PlanAddParticipantViewModel ViewModel = mViewModel;

        // 0xf covers bits 0x1 to 0x8, so the reads below happen only when something relevant is
        // dirty; otherwise the locals keep their defaults.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd equals 0x8 | 0x4 | 0x1, so the sidebar value is reread on a full rebind, a new
            // view model or a sideBarVisibility change, but not when only doneButtonState (0x2)
            // changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.sideBarVisibility
                        ViewModelSideBarVisibility = ViewModel.sideBarVisibility;
                    }
                    // Registers the current observable in slot 0 before reading it, so that later
                    // set calls on it come back through onChangeViewModelSideBarVisibility.
                    updateRegistration(0, ViewModelSideBarVisibility);

                    // With no view model the value stays 0, which is View.VISIBLE, so the sidebar
                    // is shown.
                    if (ViewModelSideBarVisibility != null) {
                        // read ViewModel.sideBarVisibility.get()
                        ViewModelSideBarVisibilitySectionSidebar = ViewModelSideBarVisibility.get();
                    }
            }
            // 0xe equals 0x8 | 0x4 | 0x2, which gives the done button the same pattern and skips
            // it when only the sidebar bit is set.
            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.doneButtonState
                    ViewModelDoneButtonState = ViewModel.doneButtonState;
                }
                updateRegistration(1, ViewModelDoneButtonState);

                if (ViewModelDoneButtonState != null) {
                    // read ViewModel.doneButtonState.get()
                    ViewModelDoneButtonStateGet = ViewModelDoneButtonState.get();
                }
            // Records which color branch was taken in the local mask, 0x20 for true and 0x10 for
            // false; these bits never reach mDirtyFlags.
            if((dirtyFlags & 0xeL) != 0) {
                if(ViewModelDoneButtonStateGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewModel.doneButtonState.get() ? @color/plant_color_jade : @color/plant_color_gray_85
                ViewModelDoneButtonStateDone = ViewModelDoneButtonStateGet ? getColorFromResource(done, R.color.plant_color_jade) : getColorFromResource(done, R.color.plant_color_gray_85);
            }
        }
        // Listeners are attached only on a full rebind, since the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancel.setOnClickListener(mCallback1);
            this.done.setOnClickListener(mCallback2);
        }
        // Example: if doneButtonState is true, done is enabled and colored plant_color_jade; if it
        // is false, or the view model is null, done is disabled and uses plant_color_gray_85.
        if ((dirtyFlags & 0xeL) != 0) {

            this.done.setEnabled(ViewModelDoneButtonStateGet);
            this.done.setTextColor(ViewModelDoneButtonStateDone);
        }
        // Passes the int straight to setVisibility, so the view model's field must hold a View
        // visibility constant.
        if ((dirtyFlags & 0xdL) != 0) {

            this.sectionSidebar.setVisibility(ViewModelSideBarVisibilitySectionSidebar);
        }
    }

    /**
     * Reads mViewModel once into a local, so the null check and the call use the same object, and
     * a click with no view model does nothing; source id 1 is cancel and 2 is done, per the
     * callbacks built in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PlanAddParticipantViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onCancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onDoneClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Inflates fragment_plan_add_participant through DataBindingUtil with the default component;
     * the four-argument overload takes an explicit component.
     */
    @NonNull
    public static FragmentPlanAddParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanAddParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPlanAddParticipantBinding)DataBindingUtil.<FragmentPlanAddParticipantBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_plan_add_participant, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlanAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated unattached and then checked and wrapped by bind.
     */
    @NonNull
    public static FragmentPlanAddParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_plan_add_participant, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPlanAddParticipantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlanAddParticipantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag passes; any other view throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/fragment_plan_add_participant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlanAddParticipantBinding(bindingComponent, view);
    }
}
