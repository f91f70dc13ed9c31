/*
 * Binds a menu layout made of a root LinearLayout and three TextViews to a PlanGroupMenuViewModel.
 * The first TextView forwards clicks to onSharePlanGroup, and the third forwards clicks to
 * onCancelTextClick. The second shows the action name, takes its visibility from
 * actionNameVisibility and forwards clicks to onActionClick. setViewModel and the two observed
 * fields record pending work as bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits to update only the affected view properties. The static inflate and bind
 * factories build instances, and the constructor's invalidateAll makes the first pass apply
 * everything.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PlanGroupMenuViewModel;

public class FragmentPlanGroupMenuBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null tables mean no included layouts and no id-only views, so only the four tagged views are
     * mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private PlanGroupMenuViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallbackShare;
    private final View.OnClickListener mCallbackCancel;
    private final View.OnClickListener mCallbackAction;

    /**
     * Pending-update bits, described in the flag mapping at the end of the class. The initial
     * all-ones value is overwritten with 0x8 by invalidateAll inside the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlanGroupMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots, local field ids 0 to 2, and four mapped views, indexes 0 to 3.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was needed only so mapBindings could find the view, so it is removed afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallbackAction = new OnClickListener(this, 2);
        mCallbackCancel = new OnClickListener(this, 3);
        mCallbackShare = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask checked in executeBindings contains 0x8, so this refreshes the text, the
            // visibility and all three click listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some view property still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id reports false, and a non-PlanGroupMenuViewModel
        // value for id 1 fails at the cast.
        switch (variableId) {
            case 1:
                setViewModel((PlanGroupMenuViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PlanGroupMenuViewModel ViewModel) {
        // Moves slot 2's listener to the new view model, so its whole-object changes arrive at
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 0x4 lies in both the 0xd and 0xe masks, so a new view model rereads the visibility and
        // the action name.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PlanGroupMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings and setViewModel: 0 visibility, 1 action name, 2
        // view model. A true result leads the base class to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelActionNameVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelActionNameObservable((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((PlanGroupMenuViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelActionNameVisibility(ObservableInt ViewModelActionNameVisibility, int fieldId) {
        // fieldId 0 covers a change of the whole ObservableInt. Bit 0x1 passes only the 0xd mask,
        // so just the visibility is reapplied.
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

    private boolean onChangeViewModelActionNameObservable(ObservableField<String> ViewModelActionNameObservable, int fieldId) {
        // Bit 0x2 passes only the 0xe mask, so only the action text is reapplied.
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

    private boolean onChangeViewModel(PlanGroupMenuViewModel ViewModel, int fieldId) {
        // Property ids other than 0 are ignored and cause no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared atomically, so bits set by a change during this pass
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        ObservableInt viewModelActionNameVisibility = null;
        // Stays 0 when the view model or its visibility field is null. 0 is View.VISIBLE, so the
        // action view is then shown with a null text.
        int viewModelActionNameVisibilityGet = 0;
        ObservableField<String> viewModelActionNameObservable = null;
        java.lang.String viewModelActionNameObservableGet = null;
        // viewModel
        PlanGroupMenuViewModel ViewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, dirtyFlags 0x1 passes this 0xd test but not the 0xe test below, so the
            // action name is left as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.actionNameVisibility
                    viewModelActionNameVisibility = ViewModel.actionNameVisibility;
                }
                // Registering even a null field releases slot 0's listener on any earlier
                // visibility field.
                updateRegistration(0, viewModelActionNameVisibility);
                if (viewModelActionNameVisibility != null) {
                    // read viewModel.actionNameVisibility.get()
                    viewModelActionNameVisibilityGet = viewModelActionNameVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.actionNameObservable
                    viewModelActionNameObservable = ViewModel.actionNameObservable;
                }
                updateRegistration(1, viewModelActionNameObservable);
                if (viewModelActionNameObservable != null) {
                    // read viewModel.actionNameObservable.get()
                    viewModelActionNameObservableGet = viewModelActionNameObservable.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on a full refresh, since the listeners are final and look up mViewModel
            // when clicked.
            this.mboundView1.setOnClickListener(mCallbackShare);
            this.mboundView2.setOnClickListener(mCallbackAction);
            this.mboundView3.setOnClickListener(mCallbackCancel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text and the visibility both target the second TextView but are gated
            // separately, so a visibility-only change does not reset its text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelActionNameObservableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelActionNameVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlanGroupMenuViewModel ViewModel = mViewModel;


                // With no view model set, the share click does nothing.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onSharePlanGroup(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlanGroupMenuViewModel ViewModel = mViewModel;


                // Action clicks are likewise ignored while mViewModel is null.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onActionClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlanGroupMenuViewModel ViewModel = mViewModel;


                // Cancel follows the same rule: no view model means no call.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onCancelTextClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static FragmentPlanGroupMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanGroupMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPlanGroupMenuBinding>inflate(inflater, R.layout.fragment_plan_group_menu, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlanGroupMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanGroupMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_plan_group_menu, null, false), bindingComponent);
    }

    public static FragmentPlanGroupMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanGroupMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root, or with no tag at all, throws instead of being
        // bound.
        if (!"layout/fragment_plan_group_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlanGroupMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionNameVisibility
        flag 1 (0x2L): viewModel.actionNameObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
