/*
 * Binds the fragment_friend_list layout to a FriendListViewModel so that name, avatar and three
 * visibility values follow the view model's observables, and a tap on the invitation card reaches
 * the view model. Observable changes arrive through onFieldChange, which sets one bit in
 * mDirtyFlags and asks the base class to rebind. executeBindings then takes and clears the bits
 * and refreshes only the views whose masks match. Setting a new view model marks every field
 * dirty. All flag reads and writes on this instance are synchronized.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.view.widget.sidebar.RecyclerViewSide2;
import com.lanvaza.plant.viewmodel.FriendListViewModel;

/**
 * sIncludes is null because the layout has no include tags. The class implements the click
 * Listener interface so that mCallback29 can route clicks back through _internalCallbackOnClick.
 */
public class FragmentFriendListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Views that only carry binding
     * expressions take slots 0–5 through their tags, and views with plain ids take slots 6–10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6–10 continue after the six tagged views, so mapBindings fills an array of 11
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.float_view, 8);
        sViewsWithIds.put(R.id.float_search_image, 9);
        sViewsWithIds.put(R.id.float_text_view, 10);
    }
    // views
    public final android.widget.ImageView avatar;
    /**
     * Slot 3, the card whose visibility and click listener are both bound.
     */
    public final android.support.v7.widget.CardView contactInvitationLayout;
    public final android.widget.ImageView floatSearchImage;
    public final TextView floatTextView;
    /**
     * Slots 8–10 are looked up by id only and are never written by executeBindings.
     */
    public final FrameLayout floatView;
    /**
     * Root RelativeLayout, slot 0, which has no bound attribute itself.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, whose visibility follows placeholderVisibility.
     */
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView name;
    public final RecyclerView recyclerView;
    /**
     * Slot 2, whose visibility follows sideBarVisibilityObservable.
     */
    public final RecyclerViewSide2 sectionSidebar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    private FriendListViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Requires a root that bind has already checked by tag, then fills every view field from the
     * bindings array.
     */
    public FragmentFriendListBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots (local field ids 0–5) that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[4];
        // The tag is cleared once the view has been located by it, so only the root keeps a
        // binding tag.
        this.avatar.setTag(null);
        this.contactInvitationLayout = (android.support.v7.widget.CardView) bindings[3];
        this.contactInvitationLayout.setTag(null);
        this.floatSearchImage = (android.widget.ImageView) bindings[9];
        this.floatTextView = (TextView) bindings[10];
        this.floatView = (FrameLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (android.widget.TextView) bindings[5];
        this.name.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.sectionSidebar = (RecyclerViewSide2) bindings[2];
        this.sectionSidebar.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with the single 0x40 bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes every view and also attaches the click listener. That listener step is
                // gated by 0x40 alone.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between a change and the next executeBindings, which resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the same id reported by notifyPropertyChanged in setViewModel, is
        // accepted. Any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.FriendListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FriendListViewModel ViewModel) {
        // Slot 5 watches the view model itself, so its own property change with fieldId 0 also
        // sets 0x20.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the masks for all five view fields but not in the 0x40-only listener
            // test. A new view model therefore rereads every observable without reattaching the
            // click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FriendListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration. Each handler reacts only to
        // fieldId 0 and returns false for any other id, so those changes are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSideBarVisibilityObservable((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarObservable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceholderVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelInvitationVisibilityObservable((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((FriendListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1. Slots 1–5 follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and
     * 0x20.
     */
    private boolean onChangeViewModelNameObservable(ObservableField<String> ViewModelNameObservable, int fieldId) {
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
    private boolean onChangeViewModelSideBarVisibilityObservable(ObservableInt ViewModelSideBarVisibilityObservable, int fieldId) {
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
    private boolean onChangeViewModelAvatarObservable(ObservableField<String> ViewModelAvatarObservable, int fieldId) {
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
    private boolean onChangeViewModelPlaceholderVisibility(ObservableInt ViewModelPlaceholderVisibility, int fieldId) {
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
    private boolean onChangeViewModelInvitationVisibilityObservable(ObservableInt ViewModelInvitationVisibilityObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the same 0x20 bit as setViewModel, so every bound field is reread.
     */
    private boolean onChangeViewModel(FriendListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and zeroing the flags under the lock lets changes that arrive during the
        // bind set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameObservableGet = null;
        int viewModelPlaceholderVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;
        int viewModelInvitationVisibilityObservableGet = 0;
        android.databinding.ObservableInt viewModelSideBarVisibilityObservable = null;
        android.databinding.ObservableInt viewModelPlaceholderVisibility = null;
        int viewModelSideBarVisibilityObservableGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarObservable = null;
        java.lang.String viewModelAvatarObservableGet = null;
        android.databinding.ObservableInt viewModelInvitationVisibilityObservable = null;
        // The field is read once so that every step below uses the same view model even if
        // setViewModel runs concurrently.
        com.lanvaza.plant.viewmodel.FriendListViewModel viewModel = mViewModel;

        // Masks combine a field's own bit with 0x20 (view model replaced) and 0x40 (full refresh).
        // For example, a name change sets only 0x1, so 0x1 & 0x61 is nonzero and the name is
        // refreshed, while 0x1 & 0x62 is zero and the sidebar is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameObservable
                    viewModelNameObservable = viewModel.nameObservable;
                }
                // Moves slot 0's listener to the current observable. When the view model or its
                // field is null, null is passed and the old observable stops triggering rebinds.
                updateRegistration(0, viewModelNameObservable);


                if (viewModelNameObservable != null) {
                    // read viewModel.nameObservable.get()
                    viewModelNameObservableGet = viewModelNameObservable.get();
                }
            }
        }
        // When the view model or the observable is null, the visibility stays 0, which is
        // View.VISIBLE, so the sidebar is shown.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sideBarVisibilityObservable
                    viewModelSideBarVisibilityObservable = viewModel.sideBarVisibilityObservable;
                }
                // The registration is refreshed whenever this block runs, because the view model
                // may now hold a different observable instance.
                updateRegistration(1, viewModelSideBarVisibilityObservable);


                if (viewModelSideBarVisibilityObservable != null) {
                    // read viewModel.sideBarVisibilityObservable.get()
                    viewModelSideBarVisibilityObservableGet = viewModelSideBarVisibilityObservable.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatarObservable
                    viewModelAvatarObservable = viewModel.avatarObservable;
                }
                updateRegistration(2, viewModelAvatarObservable);


                if (viewModelAvatarObservable != null) {
                    // read viewModel.avatarObservable.get()
                    viewModelAvatarObservableGet = viewModelAvatarObservable.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.placeholderVisibility
                    viewModelPlaceholderVisibility = viewModel.placeholderVisibility;
                }
                updateRegistration(3, viewModelPlaceholderVisibility);


                if (viewModelPlaceholderVisibility != null) {
                    // read viewModel.placeholderVisibility.get()
                    viewModelPlaceholderVisibilityGet = viewModelPlaceholderVisibility.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.invitationVisibilityObservable
                    viewModelInvitationVisibilityObservable = viewModel.invitationVisibilityObservable;
                }
                updateRegistration(4, viewModelInvitationVisibilityObservable);


                if (viewModelInvitationVisibilityObservable != null) {
                    // read viewModel.invitationVisibilityObservable.get()
                    viewModelInvitationVisibilityObservableGet = viewModelInvitationVisibilityObservable.get();
                }
        }
        // The avatar image is loaded through the view model's static loadAvatar with the current
        // string, which is null when no view model or observable is present.
        if ((dirtyFlags & 0x64L) != 0) {

            com.lanvaza.plant.viewmodel.FriendListViewModel.loadAvatar(this.avatar, viewModelAvatarObservableGet);
        }
        // Only a full invalidation reaches this block, so the listener is attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.contactInvitationLayout.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility values come straight from ObservableInt and are used unchanged as View
            // visibility constants.
            this.contactInvitationLayout.setVisibility(viewModelInvitationVisibilityObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setVisibility(viewModelPlaceholderVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Sets the name text through the data binding TextView adapter rather than calling
            // setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.sectionSidebar.setVisibility(viewModelSideBarVisibilityObservableGet);
        }
    }
    /**
     * sourceId is not checked, because mCallback29 is the only callback and always reports id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lanvaza.plant.viewmodel.FriendListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before a view model is set, or after it is cleared, is dropped
        // silently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.OnClickInvitation(callbackArg_0);
        }
    }
    /**
     * Uses the default DataBindingComponent. The overloads that take a parent go through
     * DataBindingUtil, which checks the layout and builds this binding.
     */
    public static FragmentFriendListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFriendListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanvaza.plant.R.layout.fragment_friend_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentFriendListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind, so the view is never
        // attached by this path.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.fragment_friend_list, null, false), bindingComponent);
    }
    public static FragmentFriendListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives its root view. Any other view, or one with
        // no tag, throws before any field is read.
        if (!"layout/fragment_friend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and schedules a full bind of that view.
        return new FragmentFriendListBinding(bindingComponent, view);
    }

}
