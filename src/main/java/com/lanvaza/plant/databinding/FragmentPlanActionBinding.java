/*
 * Binds the fragment_plan_action layout to a PlanActionViewModel. The first TextView shows the
 * dialog title, the second shows the action name and acts as the positive button, and the third
 * acts as the cancel button. Bits in mDirtyFlags mark the title observable, the action-name
 * observable, the view model and a full rebind. setViewModel and onFieldChange set these bits, and
 * executeBindings clears them and refreshes only the texts whose masks match. Clicks reach
 * _internalCallbackOnClick through two OnClickListener wrappers and go to whichever view model is
 * current at that moment.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import com.lanvaza.plant.viewmodel.PlanActionViewModel;

public class FragmentPlanActionBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final IncludedLayouts sIncludes = null; 
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all four views come from their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows the dialog title, mboundView2 shows the action name and takes the positive
     * click, and mboundView3 takes the cancel click.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private PlanActionViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 has source id 1 and goes on mboundView2; mCallback2 has source id 2 and goes on
     * mboundView3.
     */
    private final View.OnClickListener mCallback1;

    // bit 0: dialogTitleObservable, bit 1: actionNameObservable, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1;
    public FragmentPlanActionBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for dialogTitleObservable, 1 for actionNameObservable and 2
        // for the view model.
        super(bindingComponent, root, 3);

        // Slots 0 to 3 hold the root LinearLayout and then the three TextViews in order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // The listeners exist before this first full rebind, which is the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 selects every group in executeBindings and is the only bit that attaches the
            // click listeners.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            
            // Variable id 1 is the only one accepted; other ids return false so the caller knows
            // nothing was set.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.PlanActionViewModel) variable);
                return true;
        }
        return false;
    }
            
    public void setViewModel(com.lanvaza.plant.viewmodel.PlanActionViewModel ViewModel) {
        // Moves the slot-2 listener to the new view model; null just unregisters it, and later
        // passes then show null texts.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property id 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.PlanActionViewModel getViewModel() {
        return mViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each handler sets its own dirty
        // bit and returns true if a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogTitleObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionNameObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((PlanActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogTitleObservable(ObservableField<String> ViewModelDialogTitleObservable, int fieldId) {
        // Only field id 0 marks the title bit; other field ids leave the flags unchanged and
        // return false.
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
    private boolean onChangeViewModelActionNameObservable(ObservableField<String> ViewModelActionNameObservable, int fieldId) {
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
    private boolean onChangeViewModel(PlanActionViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a change that lands during this
            // pass set bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelDialogTitleObservable = null;
        java.lang.String viewModelDialogTitleObservableGet = null;
        ObservableField<String> viewModelActionNameObservable = null;
        java.lang.String viewModelActionNameObservableGet = null;
        com.lanvaza.plant.viewmodel.PlanActionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3, so the title is re-read on a title change, a new view
            // model or a full rebind. For an action-name change alone (0x2), 0x2 & 0xd is 0, so
            // the title is skipped, while 0x2 & 0xe is 2, so only the action name is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogTitleObservable
                        viewModelDialogTitleObservable = viewModel.dialogTitleObservable;
                    }
                    // With no view model this unregisters slot 0 and the title resolves to null.
                    updateRegistration(0, viewModelDialogTitleObservable);
                    if (viewModelDialogTitleObservable != null) {
                        viewModelDialogTitleObservableGet = viewModelDialogTitleObservable.get();
                    }
            }


            // 0xe covers bits 1, 2 and 3: the action name's own change, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionNameObservable
                        viewModelActionNameObservable = viewModel.actionNameObservable;
                    }
                    // Re-registering slot 1 keeps a replaced actionNameObservable watched and
                    // drops the old one.
                    updateRegistration(1, viewModelActionNameObservable);
                    if (viewModelActionNameObservable != null) {
                        viewModelActionNameObservableGet = viewModelActionNameObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelDialogTitleObservableGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listeners depend on no data, so they are attached only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same view carries both the action name and the positive click.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelActionNameObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.lanvaza.plant.viewmodel.PlanActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPositiveTextClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.lanvaza.plant.viewmodel.PlanActionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancelTextClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static FragmentPlanActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with fragment_plan_action and the given component,
        // casting the result to this binding type.
        return (FragmentPlanActionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_plan_action, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlanActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root is not attached anywhere before it is bound.
        return bind( inflater.inflate(R.layout.fragment_plan_action, null, false), bindingComponent);
    }

    public static FragmentPlanActionBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlanActionBinding bind(View v, DataBindingComponent bindingComponent) {
        // The tag is a sanity check to ensure we are binding the correct view.

        if (!"layout/fragment_plan_action_0".equals(v.getTag())) {
            // A view that does not carry this layout's root tag, including a view with no tag, is
            // rejected before any binding is built.
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        }

        final FragmentPlanActionBinding binding = new FragmentPlanActionBinding(bindingComponent, v);

        return binding;
    }

}
