/*
 * Connects a FriendHomePageActionViewModel to a dialog-style layout. The title text follows the
 * view model's dialogTitleObservable, and two text views forward clicks to the view model's
 * positive and cancel handlers. setViewModel and the observable change callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears the bits,
 * re-reads the title when a relevant bit is set, and attaches the click listeners only on a full
 * rebind. Clicks arrive through _internalCallbackOnClick, which looks up the current view model at
 * click time.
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
import com.lanvaza.plant.viewmodel.FriendHomePageActionViewModel;

/**
 * Binds a FriendHomePageActionViewModel to a root layout and three text views: view 1 shows the
 * dialog title, view 2 fires the positive (remove) click, and view 3 fires cancel.
 */
public class FragmentFriendHomePageActionBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private FriendHomePageActionViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallbackPositive;
    private final View.OnClickListener mCallbackCancel;

    /**
     * Bit 0x1 is dialogTitleObservable, 0x2 is the view model, and 0x4 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentFriendHomePageActionBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is the dialog title field and 1 is the view model itself.
        super(bindingComponent, root, 2);
        // Four slots with no id map: the root and the three text views, found by their tags, which
        // the setTag(null) calls below clear.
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
        mCallbackCancel = new OnClickListener(this, 2);
        mCallbackPositive = new OnClickListener(this, 1);
        // Runs after the callbacks exist and sets flag 0x4, so the first executeBindings attaches
        // them and reads the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted and routed to setViewModel; any other id returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((FriendHomePageActionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FriendHomePageActionViewModel ViewModel) {
        // Moves slot 1's change listener from the previous view model to this one, or drops it
        // when ViewModel is null, so onChangeViewModel hears only the current object.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that property 1 changed; requestRebind then schedules
        // executeBindings for the 0x2 bit set above.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FriendHomePageActionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the base class a bit was set and a rebind is due; false leaves the
        // binding untouched.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDialogTitleObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((FriendHomePageActionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDialogTitleObservable(ObservableField<String> ViewModelDialogTitleObservable, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change signal an ObservableField sends on set, so any new title
            // ORs in 0x1.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(FriendHomePageActionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification (field id 0) marks the view model dirty; a change
            // to one named property returns false and rebinds nothing.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelDialogTitleObservable = null;
        java.lang.String viewModelDialogTitleObservableGet = null;
        FriendHomePageActionViewModel ViewModel = mViewModel;
        // 0x7 = 0x4 | 0x2 | 0x1: a full rebind, a new view model or a title change.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read viewModel.dialogTitleObservable
                viewModelDialogTitleObservable = ViewModel.dialogTitleObservable;
            }
            // Re-registering slot 0 on each pass follows a title field swapped in by a new view
            // model; with a null view model this passes null and stops watching the old field.
            updateRegistration(0, viewModelDialogTitleObservable);
            if (viewModelDialogTitleObservable != null) {
                // read viewModel.dialogTitleObservable.get()
                viewModelDialogTitleObservableGet = viewModelDialogTitleObservable.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setViewModel with a title field holding "Remove", the flags are 0x2,
            // 0x2 & 0x7 is nonzero, and view 1 shows "Remove"; a null view model or field sets
            // null text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDialogTitleObservableGet);
        }
        // Only the 0x4 full-rebind bit reattaches listeners, because they read mViewModel at click
        // time and need no refresh when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallbackPositive);
            this.mboundView3.setOnClickListener(mCallbackCancel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the constructor: 1 is positive and 2 is cancel.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FriendHomePageActionViewModel ViewModel = mViewModel;


                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onPositiveTextClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FriendHomePageActionViewModel ViewModel = mViewModel;


                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onCancelTextClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static FragmentFriendHomePageActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomePageActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFriendHomePageActionBinding>inflate(inflater, R.layout.fragment_friend_home_page_action, root, attachToRoot, bindingComponent);
    }

    public static FragmentFriendHomePageActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomePageActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_friend_home_page_action, null, false), bindingComponent);
    }

    public static FragmentFriendHomePageActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomePageActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose plain tag is not this layout's marker, including one already
        // bound here, since the constructor nulls the root's tag.
        if (!"layout/fragment_friend_home_page_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendHomePageActionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dialogTitleObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
