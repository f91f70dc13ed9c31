/*
 * Binds a layout of a LinearLayout, three TextViews and a plain View to a PlanMenuViewModel. Two
 * ObservableInt fields on the model set view visibility, and three clicks are forwarded to the
 * model. setViewModel and onFieldChange only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose inputs changed. The constructor's invalidateAll makes the first pass read every value and
 * attach the click listeners. Instances come from inflate or bind, which reject a root view whose
 * tag doesn't name this layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanvaza.plant.viewmodel.PlanMenuViewModel;

public class FragmentPlanMenuBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private com.lanvaza.plant.viewmodel.PlanMenuViewModel mViewModel;
    /**
     * Bit 0x1 means the delete observable changed, 0x2 the leave observable, 0x4 a new or changed
     * view model, and 0x8 a full refresh; the starting -1 marks everything pending until the
     * constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlanMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observed slots: 0 and 1 for the two ObservableInt fields and 2 for
        // the view model, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // The array holds the 5 views by binding index; each tag is cleared once its view has been
        // picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback50 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback48 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so 0x8 replaces any pending bits; 0x8 lies inside
                // the 0xf, 0xd and 0xe masks, so the next pass recomputes every value and attaches
                // the listeners.
                mDirtyFlags = 8L;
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
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false so the caller knows it
        // was ignored, while a value of the wrong type fails at the cast.
        switch(variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.PlanMenuViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlanMenuViewModel ViewModel) {
        // Slot 2 is moved to the new model before it is stored, so its notifications reach
        // onFieldChange; bit 0x4 is in both 0xd and 0xe, so both visibilities are re-read from the
        // new model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PlanMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the result tells whether the
        // change marked anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteVisibilityObservable((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLeaveVisibilityObservable((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.PlanMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteVisibilityObservable(android.databinding.ObservableInt ViewModelDeleteVisibilityObservable, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks this observable dirty; notifications with any other id are
            // ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLeaveVisibilityObservable(android.databinding.ObservableInt ViewModelLeaveVisibilityObservable, int fieldId) {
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
     * Only property id 0 on the model sets 0x4; other property ids leave the views as they are.
     */
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.PlanMenuViewModel ViewModel, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelDeleteVisibilityObservable = null;
        int viewModelLeaveVisibilityObservableGet = 0;
        int viewModelDeleteVisibilityObservableGet = 0;
        android.databinding.ObservableInt viewModelLeaveVisibilityObservable = null;
        com.lanvaza.plant.viewmodel.PlanMenuViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8, so delete visibility is re-read when its observable changed,
                // the model changed, or on a full refresh; with dirtyFlags 0x2 only the leave
                // block below runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deleteVisibilityObservable
                            viewModelDeleteVisibilityObservable = viewModel.deleteVisibilityObservable;
                        }
                        // Registering whatever the current model holds, even null, moves slot 0
                        // off any observable of an earlier model.
                        updateRegistration(0, viewModelDeleteVisibilityObservable);


                        // With no model or no observable the value stays 0, which is View.VISIBLE.
                        if (viewModelDeleteVisibilityObservable != null) {
                            // read viewModel.deleteVisibilityObservable.get()
                            viewModelDeleteVisibilityObservableGet = viewModelDeleteVisibilityObservable.get();
                        }
                }
                // 0xe is 0x2|0x4|0x8, the leave-observable counterpart of the mask above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leaveVisibilityObservable
                            viewModelLeaveVisibilityObservable = viewModel.leaveVisibilityObservable;
                        }
                        updateRegistration(1, viewModelLeaveVisibilityObservable);


                        if (viewModelLeaveVisibilityObservable != null) {
                            // read viewModel.leaveVisibilityObservable.get()
                            viewModelLeaveVisibilityObservableGet = viewModelLeaveVisibilityObservable.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The three listeners are fixed objects that read the model only when clicked, so
            // attaching them on the full-refresh pass is enough.
            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView3.setOnClickListener(mCallback49);
            this.mboundView4.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views follow the delete observable, so they are always shown or hidden
            // together.
            this.mboundView1.setVisibility(viewModelDeleteVisibilityObservableGet);
            this.mboundView2.setVisibility(viewModelDeleteVisibilityObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only mboundView3 follows the leave observable; mboundView4's visibility is never set
            // here.
            this.mboundView3.setVisibility(viewModelLeaveVisibilityObservableGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lanvaza.plant.viewmodel.PlanMenuViewModel viewModel = mViewModel;


        // The model is read once into a local so the null check and the call use the same
        // reference; with no model a click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeleteClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLeaveClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelTextClick(callbackArg_0);
                }
                break;
            }
        }
    }
	public static FragmentPlanMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	public static FragmentPlanMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The returned binding is cast to this class for the fragment_plan_menu layout.
        return (FragmentPlanMenuBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_plan_menu, root, attachToRoot, bindingComponent);
    }
	public static FragmentPlanMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	public static FragmentPlanMenuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_plan_menu, null, false), bindingComponent);
    }
	public static FragmentPlanMenuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	public static FragmentPlanMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from a different layout has another tag and fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_plan_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlanMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.deleteVisibilityObservable
        flag 1 (0x2L): viewModel.leaveVisibilityObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
