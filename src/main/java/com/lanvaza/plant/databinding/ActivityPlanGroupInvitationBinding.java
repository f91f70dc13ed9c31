/*
 * Binds the plan group invitation layout to a PlanGroupInvitationViewModel, keeping one TextView's
 * visibility in step with the view model's observable placeholderVisibility. The constructor maps
 * the inflated views into fields, then marks everything dirty and schedules a rebind. Setting the
 * view model, or a change reported by it or its ObservableInt, ORs a bit into mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock, re-registers on the current
 * ObservableInt, and applies its value to the TextView.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PlanGroupInvitationViewModel;

public class ActivityPlanGroupInvitationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices in the array filled by mapBindings, and the static block fills
     * indices 2 to 4; indices 0 and 1 have no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView back;
    public final RelativeLayout header;
    public final RecyclerView recyclerView;
    // variables
    private PlanGroupInvitationViewModel mViewModel;

    /**
     * Starts with every bit set; the flag mapping at the end of the class names bits 0 to 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    // views
    private final TextView mboundView1;

    public ActivityPlanGroupInvitationBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable registration slots: slot 0 holds placeholderVisibility
        // and slot 1 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The 5 is the size of the bindings array, covering indices 0 to 4 used below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.header = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: flag 2 is set nowhere else, so it only serves to make
                // executeBindings' 0x7 test pass even before a view model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1, the view model, is accepted; any other id returns false so the
            // caller knows nothing was set.
            switch(variableId) {
                case 1:
                    setViewModel((com.lanvaza.plant.viewmodel.PlanGroupInvitationViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(PlanGroupInvitationViewModel viewModel) {
        // Registering in slot 1 routes the view model's change notifications to onChangeViewModel;
        // the dirty bit is set before notifying and requesting a rebind so the next pass rereads
        // it.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PlanGroupInvitationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceholderVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((PlanGroupInvitationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisibility(ObservableInt ViewModelPlaceholderVisibility, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the all-properties id that ObservableInt.set reports, marks the
            // binding dirty; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(PlanGroupInvitationViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A change with field id 0 on the view model means placeholderVisibility may now be a
            // different object, so bit 1 forces it to be read again.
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
            // Copying and clearing under the lock means changes arriving during binding set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPlaceholderVisibilityGet = 0;
        com.lanvaza.plant.viewmodel.PlanGroupInvitationViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelPlaceholderVisibility = null;

        // 0x7 covers all three flags, so any change rereads the whole chain from the view model
        // down.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.placeholderVisibility
                    viewModelPlaceholderVisibility = viewModel.placeholderVisibility;
                }
                // Re-registering with the current object moves the listener to a replaced
                // ObservableInt, and passing null drops the old one.
                updateRegistration(0, viewModelPlaceholderVisibility);


                // With a null view model or field the value stays 0, which is View.VISIBLE, so the
                // text view is shown.
                if (viewModelPlaceholderVisibility != null) {
                    // read viewModel.placeholderVisibility.get()
                    viewModelPlaceholderVisibilityGet = viewModelPlaceholderVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so the view model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView1.setVisibility(viewModelPlaceholderVisibilityGet);
        }
    }
    public static ActivityPlanGroupInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlanGroupInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPlanGroupInvitationBinding>inflate(inflater, R.layout.activity_plan_group_invitation, root, attachToRoot, bindingComponent);
    }
    public static ActivityPlanGroupInvitationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlanGroupInvitationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before constructing.
        return bind(inflater.inflate(R.layout.activity_plan_group_invitation, null, false), bindingComponent);
    }
    public static ActivityPlanGroupInvitationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlanGroupInvitationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, fails this check and throws with the tag
        // it found.
        if (!"layout/activity_plan_group_invitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlanGroupInvitationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.placeholderVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
