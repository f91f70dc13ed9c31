/*
 * Binds the invite-friend screen's views to an InviteFriendViewModel. The constructor looks up
 * each view once, setViewModel stores the model and starts watching it, and executeBindings copies
 * model state into the views. Pending changes are bits in mDirtyFlags: 1 for the isEmptyData
 * observable, 2 for the view model, and 4 for a full refresh. Change handlers set these bits under
 * the object lock, and executeBindings clears them all in one step. isEmptyData drives two views
 * together: when true it shows the text at index 2 and disables sendInvitation, and when false it
 * hides the text and enables the button.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import com.lanvaza.plant.viewmodel.InviteFriendViewModel;

public class ActivityInviteFriendBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final ImageView cross;
    @Nullable
    private final View.OnClickListener mCallback8;
    private long mDirtyFlags;
    @Nullable
    private InviteFriendViewModel mViewModel;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RelativeLayout navigationLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView sendInvitation;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at fixed slots 4 to 6 of the
        // bindings array; slots 0 to 3 hold the tagged views that take bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
    }

    public ActivityInviteFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of watch slots: slot 0 for isEmptyData and slot 1 for the view model
        // itself.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Seven slots, one per view looked up, so each index cast below must match this layout's
        // numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomLayout = (FrameLayout) bindings[6];
        this.cross = (ImageView) bindings[1];
        this.cross.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.navigationLayout = (RelativeLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.sendInvitation = (TextView) bindings[3];
        this.sendInvitation.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId in _internalCallbackOnClick; with only one
        // callback, that method does not check it.
        this.mCallback8 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every view, including the close-icon
        // listener that only the full-refresh bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 4 lies inside both masks
            // executeBindings tests (7 and 4), so every branch runs.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 1 is the view model; returning false tells the caller any other id is
            // not handled here.
            case 1:
                setViewModel((InviteFriendViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable InviteFriendViewModel ViewModel) {
        // Moves the property listener in slot 1 onto the new model so model-wide notifications
        // reach onChangeViewModel; null drops the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public InviteFriendViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, which is what makes each cast
        // below valid.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyData((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((InviteFriendViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEmptyData(ObservableBoolean ViewModelIsEmptyData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an ObservableBoolean reports when set; it marks
            // only bit 1.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(InviteFriendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-model notifications mark the model dirty; a single-property id returns
            // false and causes no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsEmptyDataGet;
        boolean viewModelIsEmptyDataNot = false;
        int viewModelIsEmptyDataViewVISIBLEViewGONE = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives while binding sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsEmptyData = null;
        InviteFriendViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelIsEmptyData = viewModel.isEmptyData;
            }
            // Re-registers slot 0 on each pass because a new model brings its own isEmptyData
            // instance; a null observable drops the old listener.
            updateRegistration(0, viewModelIsEmptyData);
            if (viewModelIsEmptyData != null) {
                viewModelIsEmptyDataGet = viewModelIsEmptyData.get();
            } else {
                // A null model or null observable counts as not empty, which hides the text and
                // enables the button.
                viewModelIsEmptyDataGet = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelIsEmptyDataGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (!viewModelIsEmptyDataGet) {
                viewModelIsEmptyDataNot = true;
            }
            // Example: isEmptyData true gives VISIBLE and enabled false; false gives 8 (View.GONE)
            // and enabled true.
            if (viewModelIsEmptyDataGet) {
                viewModelIsEmptyDataViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                viewModelIsEmptyDataViewVISIBLEViewGONE = 8;
            }
        }
        // Only a full refresh sets this listener, because mCallback8 reads mViewModel at click
        // time and so needs no rebind when the model changes.
        if ((4 & dirtyFlags) != 0) {
            this.cross.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView2.setVisibility(viewModelIsEmptyDataViewVISIBLEViewGONE);
            this.sendInvitation.setEnabled(viewModelIsEmptyDataNot);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        InviteFriendViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Clicks do nothing while no view model is set.
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.onCross(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInviteFriendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_invite_friend, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view, including an
        // untagged one, throws.
        if ("layout/activity_invite_friend_0".equals(view.getTag())) {
            return new ActivityInviteFriendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
