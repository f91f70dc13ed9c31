/*
 * Connects the views of the create-plan-group layout to a CreatePlanGroupViewModel and keeps them
 * in sync with it. setViewModel and the view model's observable fields set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose inputs changed. The static inflate and bind factories build an instance, and the
 * constructor marks everything dirty so the first pass fills every view.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.CreatePlanGroupViewModel;

public class FragmentCreatePlanGroupBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, after the
     * tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    public final RelativeLayout bottomSheet;
    public final ImageView cross;
    public final View divider;
    /**
     * The progress wheel has no id, so it is reached only through its binding slot; its visibility
     * follows progressVisibility.
     */
    private final ProgressWheel mboundView3;
    public final ImageView next;
    public final EditText planGroupNameInput;
    public final RecyclerView recyclerView;
    private CreatePlanGroupViewModel mViewModel;
    /**
     * Listener objects are created once in executeBindings and then reused, with only their target
     * view model swapped.
     */
    private OnClickListenerImpl1 mDismissDialogClickListener;
    private OnClickListenerImpl mCreatePlanGroupClickListener;
    /**
     * Bit set of pending updates: 0x1 progressVisibility, 0x2 nextBtnVisibility, 0x4 the view
     * model itself, 0x8 a full invalidate. Starting at -1 reports pending bindings before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCreatePlanGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding tracks, ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Fills 7 slots from the root: tagged views by their tag index and the two id-only views
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomSheet = ((RelativeLayout) bindings[0]);
        // Clearing the tags removes the binding markers, which are no longer needed once the views
        // are held in fields.
        this.bottomSheet.setTag(null);
        this.cross = ((ImageView) bindings[2]);
        this.cross.setTag(null);
        this.divider = ((View) bindings[5]);
        this.mboundView3 = ((ProgressWheel) bindings[3]);
        this.mboundView3.setTag(null);
        this.next = ((ImageView) bindings[4]);
        this.next.setTag(null);
        this.planGroupNameInput = ((EditText) bindings[1]);
        this.planGroupNameInput.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because every mask tested in executeBindings (0xc, 0xd,
            // 0xe) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that writers use, so a concurrent update is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((CreatePlanGroupViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CreatePlanGroupViewModel ViewModel) {
        // Registers the view model in slot 2 so its own change events reach onChangeViewModel; a
        // new model replaces the old registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public CreatePlanGroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sends a change from a registered observable to the handler for its slot; returning true
     * tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelNextBtnVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((CreatePlanGroupViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks the binding dirty; other field ids are ignored and
                    // return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNextBtnVisibility(ObservableInt ViewModelNextBtnVisibility, int fieldId) {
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

    private boolean onChangeViewModel(CreatePlanGroupViewModel ViewModel, int fieldId) {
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
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewModelProgressVisibilityGet = 0;
        TextWatcher viewModelTextWatcher = null;
        android.databinding.ObservableInt viewModelProgressVisibility = null;
        com.lanvaza.plant.viewmodel.CreatePlanGroupViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelNextBtnVisibility = null;
        android.view.View.OnClickListener viewModelOnCreatePlanGroupAndroidViewViewOnClickListener = null;
        int viewModelNextBtnVisibilityGet = 0;
        android.view.View.OnClickListener viewModelDismissDialogAndroidViewViewOnClickListener = null;

        // 0xf covers all four flags; with no bit set, none of the values are read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Text watcher and click listeners depend only on the view model (0x4) or a full
            // invalidate (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }


                    // The listener is created on first use and then keeps the same instance;
                    // setValue returns null for a null view model, which clears the click
                    // listener.
                    if (viewModel != null) {
                        // read viewModel::onCreatePlanGroup
                        viewModelOnCreatePlanGroupAndroidViewViewOnClickListener = (((mCreatePlanGroupClickListener == null) ? (mCreatePlanGroupClickListener = new OnClickListenerImpl()) : mCreatePlanGroupClickListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel::dismissDialog
                        viewModelDismissDialogAndroidViewViewOnClickListener = (((mDismissDialogClickListener == null) ? (mDismissDialogClickListener = new OnClickListenerImpl1()) : mDismissDialogClickListener).setValue(viewModel));
                    }
            }
            // Example: a change to progressVisibility alone sets 0x1; 0x1 & 0xd is nonzero but 0x1
            // & 0xc and 0x1 & 0xe are zero, so only the wheel's visibility is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                // Moves slot 0 to the current progressVisibility object, or unregisters it when
                // the view model is null, so later get() changes reach onFieldChange.
                updateRegistration(0, viewModelProgressVisibility);


                // With no view model or no observable, the value stays 0, which sets the view to
                // visible.
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nextBtnVisibility
                        viewModelNextBtnVisibility = viewModel.nextBtnVisibility;
                    }
                // Same as slot 0, but for the next button's visibility observable in slot 1.
                updateRegistration(1, viewModelNextBtnVisibility);


                if (viewModelNextBtnVisibility != null) {
                    // read viewModel.nextBtnVisibility.get()
                    viewModelNextBtnVisibilityGet = viewModelNextBtnVisibility.get();
                }
            }
        }
        // Views are written only after every value is read, and each write is guarded by the same
        // mask that read its value.
        if ((dirtyFlags & 0xcL) != 0) {

            this.cross.setOnClickListener(viewModelDismissDialogAndroidViewViewOnClickListener);
            this.next.setOnClickListener(viewModelOnCreatePlanGroupAndroidViewViewOnClickListener);
            // addTextChangedListener adds the watcher to those already on the field and does not
            // replace them.
            this.planGroupNameInput.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int from the observable is passed straight to setVisibility, so it must be a
            // View visibility constant.
            this.mboundView3.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.next.setVisibility(viewModelNextBtnVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.nextBtnVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/


    public static FragmentCreatePlanGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreatePlanGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return (FragmentCreatePlanGroupBinding) DataBindingUtil.<FragmentCreatePlanGroupBinding>inflate(inflater, R.layout.fragment_create_plan_group, root, attachToRoot, bindingComponent);
    }

    public static FragmentCreatePlanGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreatePlanGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_create_plan_group, null, false), bindingComponent);
    }

    public static FragmentCreatePlanGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreatePlanGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the layout's binding tag; a view from another layout fails here
        // with a RuntimeException.
        if (!"layout/fragment_create_plan_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreatePlanGroupBinding(bindingComponent, view);
    }
    /**
     * Click adapter for the cross button that forwards to the view model's dismissDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CreatePlanGroupViewModel value;
        public OnClickListenerImpl1 setValue(CreatePlanGroupViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller set no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dismissDialog(arg0); 
        }
    }
    /**
     * Click adapter for the next button that forwards to the view model's onCreatePlanGroup.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CreatePlanGroupViewModel value;
        public OnClickListenerImpl setValue(CreatePlanGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreatePlanGroup(arg0); 
        }
    }
}
