/*
 * Binds an ItemPlanGroupViewModel onto one plan-group row: a logo image, a name label, a progress
 * bar and a progress message. Each observable field of the model is watched in its own
 * registration slot. A change to one sets a matching bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the model values
 * whose bits are set and pushes them into the matching views. The static inflate and bind methods
 * build instances over the item_plan_group layout, and the constructor ends with invalidateAll so
 * the first pass refreshes every bound view.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.ItemPlanGroupViewModel;
import com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel;

/**
 * Dirty bits used below: 0x1 unDonePlanCounts, 0x2 logoUrl, 0x4 totalPlanCounts, 0x8
 * donePlanCounts, 0x10 name, 0x20 the view model itself, 0x40 full invalidation. The localFieldId
 * slots given to updateRegistration follow the same order, from 0 to 5.
 */
public class ItemPlanGroupBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; the value is the index each one takes in the
     * array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mask, 5);
        sViewsWithIds.put(R.id.all_done, 6);
    }

    /**
     * allDone and mask are looked up by id only, and executeBindings never writes to either of
     * them.
     */
    public final ImageView allDone;
    public final RelativeLayout container;
    public final View mask;

    public final RoundedImageView planGroupLogo;
    public final TextView planGroupNameInput;
    public final ProgressBar progressBar;
    public final TextView progressMsg;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;
    private ItemPlanGroupViewModel mViewModel;

    public ItemPlanGroupBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 6 is the number of observable registration slots, one per localFieldId handled in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Seven views are mapped: indices 0 to 4 come from tagged views in the layout, and 5 and 6
        // come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allDone = (ImageView) bindings[6];
        this.container = (RelativeLayout) bindings[0];
        // Each tagged view has its tag cleared once it has been captured; the id-only views are
        // left untouched.
        this.container.setTag(null);
        this.mask = (View) bindings[5];
        this.planGroupLogo = (RoundedImageView) bindings[1];
        this.planGroupLogo.setTag(null);
        this.planGroupNameInput = (TextView) bindings[2];
        this.planGroupNameInput.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.progressMsg = (TextView) bindings[3];
        this.progressMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x40 alone matches every mask in
            // executeBindings, so a full pass follows.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is applied; any other id returns false so the caller
        // knows nothing was set.
        switch (variableId) {
            case 1:
                setViewModel((ItemPlanGroupViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(final ItemPlanGroupViewModel ViewModel) {
        // Moves registration slot 5 to the new model before it is stored, so changes on a previous
        // model stop marking this binding dirty.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask, so a new model causes all values to be reread,
            // not just the one that changed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ItemPlanGroupViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUnDonePlanCounts((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLogoUrl((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTotalPlanCounts((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelDonePlanCounts((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModel((ItemPlanGroupViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUnDonePlanCounts(final ObservableField<String> ViewModelUnDonePlanCounts, final int fieldId) {
        // Only fieldId 0 marks the binding dirty; that is the id an ObservableField or
        // ObservableInt reports when its value is set.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogoUrl(final ObservableField<String> ViewModelLogoUrl, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalPlanCounts(final ObservableInt ViewModelTotalPlanCounts, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelDonePlanCounts(final ObservableInt ViewModelDonePlanCounts, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(final ObservableField<String> ViewModelName, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final ItemPlanGroupViewModel ViewModel, final int fieldId) {
        // For the model itself only fieldId 0 counts, so a notification naming one specific
        // property leaves the bits unchanged.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the change handlers use, so a change that lands
        // while views are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTotalPlanCountsGet = 0;
        String viewModelLogoUrlGet = null;
        ObservableField<String> viewModelUnDonePlanCounts = null;
        int viewModelVisibility = 0;
        int viewModelDonePlanCountsGet = 0;
        ObservableField<String> viewModelLogoUrl = null;
        ObservableInt viewModelTotalPlanCounts = null;
        String viewModelUnDonePlanCountsGet = null;
        ObservableInt viewModelDonePlanCounts = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        final ItemPlanGroupViewModel viewModel = mViewModel;
        // 0x7f covers all seven bits; with none set, no model value is read, and each view update
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is unDonePlanCounts 0x1 plus the model bit 0x20 and the full bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unDonePlanCounts
                        viewModelUnDonePlanCounts = viewModel.unDonePlanCounts;
                    }
                // Re-registers slot 0 on whatever observable the model now holds; with a null
                // model the slot gets null and the message text becomes null.
                updateRegistration(0, viewModelUnDonePlanCounts);


                if (viewModelUnDonePlanCounts != null) {
                    // read viewModel.unDonePlanCounts.get()
                    viewModelUnDonePlanCountsGet = viewModelUnDonePlanCounts.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoUrl
                        viewModelLogoUrl = viewModel.logoUrl;
                    }
                updateRegistration(1, viewModelLogoUrl);


                if (viewModelLogoUrl != null) {
                    // read viewModel.logoUrl.get()
                    viewModelLogoUrlGet = viewModelLogoUrl.get();
                }
            }
            // Total and done counts are read together because the visibility below depends on
            // both; 0x6c is 0x4 | 0x8 | 0x20 | 0x40.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPlanCounts
                        viewModelTotalPlanCounts = viewModel.totalPlanCounts;
                        // read viewModel.donePlanCounts
                        viewModelDonePlanCounts = viewModel.donePlanCounts;
                    }
                updateRegistration(2, viewModelTotalPlanCounts);
                updateRegistration(3, viewModelDonePlanCounts);


                if (viewModelTotalPlanCounts != null) {
                    // read viewModel.totalPlanCounts.get()
                    viewModelTotalPlanCountsGet = viewModelTotalPlanCounts.get();
                }
                if (viewModelDonePlanCounts != null) {
                    // read viewModel.donePlanCounts.get()
                    viewModelDonePlanCountsGet = viewModelDonePlanCounts.get();
                }


                boolean viewModelTooglePlanGroupState = false;
                // Example: total 5 and done 3 give false, so the bar stays visible; total 5 and
                // done 5 give true. With no model both counts stay 0, so 0 == 0 and the progress
                // views are hidden as well.
                viewModelTooglePlanGroupState = viewModelTotalPlanCountsGet == viewModelDonePlanCountsGet;
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (viewModelTooglePlanGroupState) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // hide the progress views once every plan is done


                viewModelVisibility = (viewModelTooglePlanGroupState) ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                updateRegistration(4, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Each view is written only when its own bit, the model bit or the full bit is set; for
        // example, a done-count change (0x8) runs setProgress and the visibility update but not
        // setMax.
        if ((dirtyFlags & 0x62L) != 0) {
            // Logo loading is handed to PlanGroupDetailViewModel.loadImage along with the URL,
            // which may be null.
            PlanGroupDetailViewModel.loadImage(this.planGroupLogo, viewModelLogoUrlGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.planGroupNameInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // When both run, max is set before progress, since ProgressBar clamps progress to its
            // current max.
            this.progressBar.setMax(viewModelTotalPlanCountsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.progressBar.setProgress(viewModelDonePlanCountsGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.progressBar.setVisibility(viewModelVisibility);
            this.progressMsg.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.progressMsg, viewModelUnDonePlanCountsGet);
        }
    }

    /**
     * This overload and the other short overloads fill in DataBindingUtil's default
     * DataBindingComponent.
     */
    public static ItemPlanGroupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlanGroupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding it
        // creates for it; the cast relies on item_plan_group producing this class.
        return ((ItemPlanGroupBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_plan_group, root, attachToRoot, bindingComponent));
    }

    public static ItemPlanGroupBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlanGroupBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.item_plan_group, null, false), bindingComponent);
    }

    public static ItemPlanGroupBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlanGroupBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other view, including one with no
        // tag, throws before the constructor's casts run.
        if (!"layout/item_plan_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlanGroupBinding(bindingComponent, view);
    }
}
