/*
 * Binds the activity_authenticator layout to an AuthenticatorViewModel, keeping a progress wheel,
 * a next button and a code input in step with the model's observable fields. setViewModel
 * registers the model in local slot 3, and each pass of executeBindings registers the three
 * observables it reads in slots 0 to 2. A change to any of them comes back through onFieldChange,
 * which sets that slot's dirty bit. executeBindings snapshots the bits and, by mask, rereads and
 * pushes only the values that depend on them, while the 0x10 bit from invalidateAll forces
 * everything. Clicks on next reach the model through one reused OnClickListenerImpl.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;

public class ActivityAuthenticatorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only views no expression touches get ids here (slots 4 to 7); slots 1 to 3 hold the
        // input, next button and progress wheel that executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.verify_code_layout, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.info, 7);
    }

    public final android.widget.TextView info;
    public final android.widget.ImageView next;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tv1;
    public final android.widget.EditText verifyCodeInput;
    public final android.support.v4.widget.NestedScrollView verifyCodeLayout;
    private final android.widget.RelativeLayout mboundView0;
    private final com.pnikosis.materialishprogress.ProgressWheel mboundView3;
    private com.lanvaza.plant.viewmodel.AuthenticatorViewModel mViewModel;
    /**
     * Created once and reused across passes; only the view model it forwards to changes.
     */
    private OnClickListenerImpl mViewModelOnClickNextViewAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so the binding is pending from the start; the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityAuthenticatorBinding(DataBindingComponent bindingComponent, View root) {
        // Four local observable slots, matching the ids 0 to 3 passed to updateRegistration and
        // handled in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.info = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the views that expressions update have their tags cleared after mapping; the others
        // keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.pnikosis.materialishprogress.ProgressWheel) bindings[3];
        this.mboundView3.setTag(null);
        this.next = (android.widget.ImageView) bindings[2];
        this.next.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tv1 = (android.widget.TextView) bindings[6];
        this.verifyCodeInput = (android.widget.EditText) bindings[1];
        this.verifyCodeInput.setTag(null);
        this.verifyCodeLayout = (android.support.v4.widget.NestedScrollView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask in executeBindings includes 0x10, so this bit forces a full refresh
                // of all four groups of views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the view model variable; an object of another type fails the cast with
            // ClassCastException, and any other id returns false.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.AuthenticatorViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.AuthenticatorViewModel ViewModel) {
        // Moves slot 3's listener to the new model, or drops it on null, before the field is
        // stored, so events from the old model no longer dirty this binding.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 satisfies every mask in executeBindings, so the next pass rereads all values
            // from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its variable with id 1 changed, then schedules
        // the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.AuthenticatorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot the observable was registered in; each cast matches the type
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelNextBtnVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNextBtnState((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.AuthenticatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(android.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties the binding (bit 0x1), and any other field id reports no
            // change; the three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNextBtnVisibility(android.databinding.ObservableInt ViewModelNextBtnVisibility, int fieldId) {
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
    private boolean onChangeViewModelNextBtnState(android.databinding.ObservableBoolean ViewModelNextBtnState, int fieldId) {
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
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.AuthenticatorViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock: a change that lands during this pass sets fresh
            // bits and is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: visibility 0, which is
        // View.VISIBLE, a disabled button, and a null listener and watcher.
        android.databinding.ObservableInt viewModelProgressVisibility = null;
        com.lanvaza.plant.viewmodel.AuthenticatorViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickNextViewAndroidViewViewOnClickListener = null;
        boolean viewModelNextBtnStateGet = false;
        android.databinding.ObservableBoolean viewModelNextBtnState = null;
        int viewModelNextBtnVisibilityGet = 0;
        android.text.TextWatcher viewModelVerifyCodeTextWatcher = null;
        android.databinding.ObservableInt viewModelNextBtnVisibility = null;
        android.graphics.drawable.Drawable viewModelNextBtnStateNextActiveNextDisableNextNext_active = null;
        int viewModelProgressVisibilityGet = 0;


        // 0x1f is the union of all five bits, so every read below is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a model swap, a full invalidate, or a change to progressVisibility.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                // Registering slot 0 again on each such pass makes a new model's field replace the
                // old one; a null model leaves the slot empty.
                updateRegistration(0, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                    }
            }
            // The click target and text watcher are plain fields, not observables, so only a model
            // swap or invalidateAll (mask 0x18) rereads them.
            if ((dirtyFlags & 0x18L) != 0) {



                    // setValue returns the cached listener here because viewModel is non-null.
                    if (viewModel != null) {
                        // read viewModel.onClickNextView(android.view.View)
                        viewModelOnClickNextViewAndroidViewViewOnClickListener = (((mViewModelOnClickNextViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNextViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickNextViewAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.verifyCodeTextWatcher
                        viewModelVerifyCodeTextWatcher = viewModel.verifyCodeTextWatcher;
                    }
            }
            // Same pattern as the progress block, for nextBtnVisibility in slot 1 with bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nextBtnVisibility
                        viewModelNextBtnVisibility = viewModel.nextBtnVisibility;
                    }
                updateRegistration(1, viewModelNextBtnVisibility);


                    if (viewModelNextBtnVisibility != null) {
                        // read viewModel.nextBtnVisibility.get()
                        viewModelNextBtnVisibilityGet = viewModelNextBtnVisibility.get();
                    }
            }
            // nextBtnState (slot 2, bit 0x4) both enables the button and picks its icon.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nextBtnState
                        viewModelNextBtnState = viewModel.nextBtnState;
                    }
                updateRegistration(2, viewModelNextBtnState);


                    // Example: get() returning true picks ic_next_active below; false, or a null
                    // model, picks ic_next_disable.
                    if (viewModelNextBtnState != null) {
                        // read viewModel.nextBtnState.get()
                        viewModelNextBtnStateGet = viewModelNextBtnState.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelNextBtnStateGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read viewModel.nextBtnState.get() ? @drawable/ic_next_active : @drawable/ic_next_disable
                        viewModelNextBtnStateNextActiveNextDisableNextNext_active = (viewModelNextBtnStateGet) ? getDrawableFromResource(next, R.drawable.ic_next_active) : getDrawableFromResource(next, R.drawable.ic_next_disable);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the observable's int straight to setVisibility.
            this.mboundView3.setVisibility(viewModelProgressVisibilityGet);
        }
        // Example: after only nextBtnState changes, dirtyFlags is 0x4, so this block runs and no
        // other view update does.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.next.setEnabled(viewModelNextBtnStateGet);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.next, viewModelNextBtnStateNextActiveNextDisableNextNext_active);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only on a model swap or invalidateAll; a null model sets a null click listener.
            this.next.setOnClickListener(viewModelOnClickNextViewAndroidViewViewOnClickListener);
            this.verifyCodeInput.addTextChangedListener(viewModelVerifyCodeTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.next.setVisibility(viewModelNextBtnVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanvaza.plant.viewmodel.AuthenticatorViewModel value;
        /**
         * Returns null for a null model, so the view gets no click listener rather than one whose
         * onClick would throw NullPointerException.
         */
        public OnClickListenerImpl setValue(com.lanvaza.plant.viewmodel.AuthenticatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view to the model set by the most recent setValue.
                this.value.onClickNextView(arg0);
        }
    }
    public static ActivityAuthenticatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthenticatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAuthenticatorBinding)DataBindingUtil.<ActivityAuthenticatorBinding>inflate(inflater, R.layout.activity_authenticator, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuthenticatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthenticatorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_authenticator, null, false), bindingComponent);
    }
    public static ActivityAuthenticatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthenticatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_authenticator passes; a view whose tag a constructor
        // already cleared fails here with a RuntimeException.
        if (!"layout/activity_authenticator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticatorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.nextBtnVisibility
        flag 2 (0x4L): viewModel.nextBtnState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
