/*
 * Binds a layout made of a root LinearLayout and three TextViews to a ConnectWithFriendViewModel.
 * Setting the view model, or a change in its dialogTitleObservable or actionNameObservable, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, then re-reads and re-applies only the affected texts. The bits are 0x1 for the
 * title, 0x2 for the action name, 0x4 for the view model and 0x8 for a full invalidate. Clicks on
 * the second and third TextViews come back through _internalCallbackOnClick and reach the view
 * model's positive or cancel handler, but only when a view model is set.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentConnectWithFriendBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings maps only the tagged views, with no included layouts and no
     * extra id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel mViewModel;

    // runtime
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback hands its click back to this binding along with a source id: 2 for mCallback47
     * and 1 for mCallback46.
     */
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentConnectWithFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable listener slots; ids 0 to 2 are used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Maps four tagged views into indexes 0 to 3, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags leaves only the root tagged, and setRootTag then sets that
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings binds listeners and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here; it is the only bit that attaches the click listeners, and
                // it sits inside every mask, so all values are re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means changes are recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (viewModel) is accepted; any other id returns false so the caller
        // knows it was not handled.
        switch (variableId) {
            // viewModel
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel ViewModel) {
        // Moves listener slot 2 onto the new view model, so its later property changes arrive
        // through onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Raises property id 1, the same id setVariable maps to viewModel, for anyone observing
        // this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the title field, 1 is the
        // action-name field and 2 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogTitleObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogTitleObservable(android.databinding.ObservableField<java.lang.String> ViewModelDialogTitleObservable, int fieldId) {
        // Only field id 0, meaning any property, marks the title dirty; notifications for a
        // specific property return false and change nothing.
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelActionNameObservable, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    // 0x4 is covered by both the 0xd and 0xe masks, so a view-model change
                    // re-reads and re-registers both observable fields.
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel viewModel = mViewModel;
        java.lang.String viewModelDialogTitleObservableGet = null;
        java.lang.String viewModelActionNameObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDialogTitleObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelActionNameObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. For example, if only the action name changed, dirtyFlags is 0x2,
            // 0x2 & 0xd is 0, and the title is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogTitleObservable
                        viewModelDialogTitleObservable = viewModel.dialogTitleObservable;
                    }
                    // This runs even when the field is null, so the listener is dropped from a
                    // field that belongs to a replaced or removed view model.
                    updateRegistration(0, viewModelDialogTitleObservable);


                    // With no view model or no field, the text stays null and the TextView is set
                    // to null text.
                    if (viewModelDialogTitleObservable != null) {
                        // read viewModel.dialogTitleObservable.get()
                        viewModelDialogTitleObservableGet = viewModelDialogTitleObservable.get();
                    }
            }
            // 0xe is 0x8|0x4|0x2, so the action name is re-read on a full invalidate, a view-model
            // swap or its own change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionNameObservable
                        viewModelActionNameObservable = viewModel.actionNameObservable;
                    }
                    updateRegistration(1, viewModelActionNameObservable);


                    if (viewModelActionNameObservable != null) {
                        // read viewModel.actionNameObservable.get()
                        viewModelActionNameObservableGet = viewModelActionNameObservable.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDialogTitleObservableGet);
        }
        // Listeners are attached only on a full invalidate, because the callbacks are final and
        // read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback46);
            this.mboundView3.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // mboundView2 both shows the action name and carries the positive click callback.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelActionNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was built: 1 is the positive action and 2 is
        // cancel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The view model is read once into a local at click time; if none is set, the
                // click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositiveTextClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lanvaza.plant.viewmodel.ConnectWithFriendViewModel viewModel = mViewModel;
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
    public static FragmentConnectWithFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConnectWithFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates by layout id through DataBindingUtil, which uses the given component for the
        // adapters.
        return android.databinding.DataBindingUtil.<FragmentConnectWithFriendBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_connect_with_friend, root, attachToRoot, bindingComponent);
    }
    public static FragmentConnectWithFriendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConnectWithFriendBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the same tag check and construction as
        // bind.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_connect_with_friend, null, false), bindingComponent);
    }
    public static FragmentConnectWithFriendBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConnectWithFriendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_connect_with_friend_0" is accepted; any other view,
        // or one with no tag, throws a RuntimeException.
        if (!"layout/fragment_connect_with_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConnectWithFriendBinding(bindingComponent, view);
    }
}
