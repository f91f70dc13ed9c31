/*
 * Binds the add-friend screen's views to an AddFriendViewModel. The constructor maps the 21 layout
 * views into fields and calls invalidateAll to force a first full pass. Changes to the model's
 * observable fields reach onFieldChange, which sets one bit of mDirtyFlags per field, and
 * setViewModel sets the model bit. executeBindings then takes and clears the flags under the lock,
 * re-reads only the dirty values and writes them into the views. The static inflate and bind
 * methods create instances after the root view's layout tag is checked.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.AddFriendViewModel;

public class ActivityAddFriendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives views without a binding tag, found by id, their slots 10 to 20 in the bindings array.
     * Slots 0 to 9 belong to the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.search_layout, 12);
        sViewsWithIds.put(R.id.cancel, 13);
        sViewsWithIds.put(R.id.contact_friend_layout, 14);
        sViewsWithIds.put(R.id.ic_contact, 15);
        sViewsWithIds.put(R.id.wechat_friend_layout, 16);
        sViewsWithIds.put(R.id.ic_wechat, 17);
        sViewsWithIds.put(R.id.mask, 18);
        sViewsWithIds.put(R.id.tab_shadow, 19);
        sViewsWithIds.put(R.id.search_shadow, 20);
    }
    // views
    public final ImageView back;
    public final TextView cancel;
    public final ImageView contactAvatar;
    public final RelativeLayout contactFriendLayout;
    public final TextView contactName;
    public final TextView contactWay;
    public final ImageView cross;
    public final RelativeLayout header;
    public final ImageView icContact;
    public final ImageView icWechat;
    public final TextView inviteContact;
    public final View mask;
    /**
     * Unnamed container at slot 4; its visibility follows searchResultObservable.
     */
    private final RelativeLayout mboundView4;
    public final TextView noSearchResult;
    public final FrameLayout resultLayout;
    public final RelativeLayout root;
    public final EditText search;
    public final RelativeLayout searchLayout;
    public final View searchShadow;
    public final View tabShadow;
    public final RelativeLayout wechatFriendLayout;
    // variables
    private AddFriendViewModel mViewModel;
    /**
     * Cached listener objects, reused on every pass and pointed at the current model through
     * setValue.
     */
    private OnClickListenerImpl mViewModelOnClickClearViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickAddViewAndroidViewViewOnClickListener;
    // dirty flag bits: one per observed field (0-7), the view model (8) and a full invalidation (9)
    private long mDirtyFlags = -1L;

    /**
     * The 9 passed to the base class is the number of observable local ids, 0 to 8, matching the
     * cases in onFieldChange.
     */
    public ActivityAddFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 9);
        // Fills a 21-slot array: tagged views by the index in their tag, the rest through
        // sViewsWithIds. The casts below must match the layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[11];
        this.cancel = (android.widget.TextView) bindings[13];
        this.contactAvatar = (android.widget.ImageView) bindings[5];
        // Clears the tag that mapBindings used to locate this view; the same is done for every
        // tagged view below.
        this.contactAvatar.setTag(null);
        this.contactFriendLayout = (android.widget.RelativeLayout) bindings[14];
        this.contactName = (android.widget.TextView) bindings[6];
        this.contactName.setTag(null);
        this.contactWay = (android.widget.TextView) bindings[7];
        this.contactWay.setTag(null);
        this.cross = (android.widget.ImageView) bindings[2];
        this.cross.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[10];
        this.icContact = (android.widget.ImageView) bindings[15];
        this.icWechat = (android.widget.ImageView) bindings[17];
        this.inviteContact = (android.widget.TextView) bindings[8];
        this.inviteContact.setTag(null);
        this.mask = (android.view.View) bindings[18];
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.noSearchResult = (android.widget.TextView) bindings[9];
        this.noSearchResult.setTag(null);
        this.resultLayout = (android.widget.FrameLayout) bindings[3];
        this.resultLayout.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.search = (android.widget.EditText) bindings[1];
        this.search.setTag(null);
        this.searchLayout = (android.widget.RelativeLayout) bindings[12];
        this.searchShadow = (android.view.View) bindings[20];
        this.tabShadow = (android.view.View) bindings[19];
        this.wechatFriendLayout = (android.widget.RelativeLayout) bindings[16];
        setRootTag(root);
        // Sets the full-invalidation bit and requests a rebind, so the first executeBindings pass
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is bit 9, and every mask in executeBindings
                // includes it (for example 0x301 or 0x340), so one full pass covers all the other
                // bits.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone model bit, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is routed to setViewModel. Any other id returns false to tell the
        // caller the variable does not belong to this binding.
        switch (variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.AddFriendViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddFriendViewModel ViewModel) {
        // Observes the model object itself under local id 8, which onFieldChange sends to
        // onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in every mask in executeBindings, so swapping the model re-reads every
            // field and rebuilds the listeners.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners of this binding that the viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AddFriendViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 8 are those given to updateRegistration in executeBindings, and each
        // handler sets its own bit. For example, noResultObservable is id 5, so it sets 0x20.
        // Unknown ids return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchLayoutObservable((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelClearObservable((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatarObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchResultObservable((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelNoResultObservable((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSearchContentObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelContactWayObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((AddFriendViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchLayoutObservable(android.databinding.ObservableInt ViewModelSearchLayoutObservable, int fieldId) {
        // Only fieldId 0 marks the field dirty; other property ids return false and leave the
        // flags alone. The other handlers below follow the same pattern.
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
    private boolean onChangeViewModelClearObservable(android.databinding.ObservableInt ViewModelClearObservable, int fieldId) {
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
    private boolean onChangeViewModelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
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
    private boolean onChangeViewModelAvatarObservable(android.databinding.ObservableField<java.lang.String> ViewModelAvatarObservable, int fieldId) {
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
    private boolean onChangeViewModelSearchResultObservable(android.databinding.ObservableInt ViewModelSearchResultObservable, int fieldId) {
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
    private boolean onChangeViewModelNoResultObservable(android.databinding.ObservableInt ViewModelNoResultObservable, int fieldId) {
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
    private boolean onChangeViewModelSearchContentObservable(android.databinding.ObservableField<java.lang.String> ViewModelSearchContentObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContactWayObservable(android.databinding.ObservableField<java.lang.String> ViewModelContactWayObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(AddFriendViewModel ViewModel, int fieldId) {
        // A change reported on the model as a whole sets bit 8, which forces every field and
        // listener to be re-read.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change arriving while the views are
        // being written then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay in place when the model or an observable is null. A null model therefore
        // leaves every visibility at 0, which is View.VISIBLE, and every text null.
        int viewModelSearchLayoutObservableGet = 0;
        int viewModelClearObservableGet = 0;
        android.databinding.ObservableInt viewModelSearchLayoutObservable = null;
        android.databinding.ObservableInt viewModelClearObservable = null;
        java.lang.String viewModelContactWayObservableGet = null;
        java.lang.String viewModelNameObservableGet = null;
        int viewModelSearchResultObservableGet = 0;
        int viewModelNoResultObservableGet = 0;
        com.lanvaza.plant.viewmodel.AddFriendViewModel viewModel = mViewModel;
        java.lang.String viewModelAvatarObservableGet = null;
        java.lang.String viewModelSearchContentObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarObservable = null;
        android.view.View.OnClickListener viewModelOnClickClearViewAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt viewModelSearchResultObservable = null;
        android.databinding.ObservableInt viewModelNoResultObservable = null;
        android.view.View.OnClickListener viewModelOnClickAddViewAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelSearchContentObservable = null;
        android.text.TextWatcher viewModelSearchTextWatcher = null;
        android.databinding.ObservableField<java.lang.String> viewModelContactWayObservable = null;

        // 0x3ff covers bits 0 to 9; with none set, the read phase is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 (searchLayoutObservable), bit 8 (model) and bit 9 (full
            // invalidation). This section runs when that field changes, when the model is replaced
            // or when everything is invalidated. The sections below follow the same rule with
            // their own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchLayoutObservable
                        viewModelSearchLayoutObservable = viewModel.searchLayoutObservable;
                    }
                    // Re-registers local id 0 on whichever observable the current model holds, so
                    // a replaced model's field is the one listened to. This happens even when that
                    // observable is null.
                    updateRegistration(0, viewModelSearchLayoutObservable);


                    if (viewModelSearchLayoutObservable != null) {
                        // read viewModel.searchLayoutObservable.get()
                        viewModelSearchLayoutObservableGet = viewModelSearchLayoutObservable.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearObservable
                        viewModelClearObservable = viewModel.clearObservable;
                    }
                    updateRegistration(1, viewModelClearObservable);


                    if (viewModelClearObservable != null) {
                        // read viewModel.clearObservable.get()
                        viewModelClearObservableGet = viewModelClearObservable.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameObservable
                        viewModelNameObservable = viewModel.nameObservable;
                    }
                    updateRegistration(2, viewModelNameObservable);


                    if (viewModelNameObservable != null) {
                        // read viewModel.nameObservable.get()
                        viewModelNameObservableGet = viewModelNameObservable.get();
                    }
            }
            // Listeners and the text watcher depend only on which model is bound, so only bits 8
            // and 9 select this section.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {

                        // setValue returns the listener only for a non-null model. The listener
                        // object is created once and then re-pointed at the current model.
                        viewModelOnClickClearViewAndroidViewViewOnClickListener = ((mViewModelOnClickClearViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickClearViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickClearViewAndroidViewViewOnClickListener).setValue(viewModel);
                        viewModelOnClickAddViewAndroidViewViewOnClickListener = ((mViewModelOnClickAddViewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAddViewAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.searchTextWatcher
                        viewModelSearchTextWatcher = viewModel.searchTextWatcher;
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarObservable
                        viewModelAvatarObservable = viewModel.avatarObservable;
                    }
                    updateRegistration(3, viewModelAvatarObservable);


                    if (viewModelAvatarObservable != null) {
                        // read viewModel.avatarObservable.get()
                        viewModelAvatarObservableGet = viewModelAvatarObservable.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchResultObservable
                        viewModelSearchResultObservable = viewModel.searchResultObservable;
                    }
                    updateRegistration(4, viewModelSearchResultObservable);


                    if (viewModelSearchResultObservable != null) {
                        // read viewModel.searchResultObservable.get()
                        viewModelSearchResultObservableGet = viewModelSearchResultObservable.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResultObservable
                        viewModelNoResultObservable = viewModel.noResultObservable;
                    }
                    updateRegistration(5, viewModelNoResultObservable);


                    if (viewModelNoResultObservable != null) {
                        // read viewModel.noResultObservable.get()
                        viewModelNoResultObservableGet = viewModelNoResultObservable.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchContentObservable
                        viewModelSearchContentObservable = viewModel.searchContentObservable;
                    }
                    updateRegistration(6, viewModelSearchContentObservable);


                    if (viewModelSearchContentObservable != null) {
                        // read viewModel.searchContentObservable.get()
                        viewModelSearchContentObservableGet = viewModelSearchContentObservable.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactWayObservable
                        viewModelContactWayObservable = viewModel.contactWayObservable;
                    }
                    updateRegistration(7, viewModelContactWayObservable);


                    if (viewModelContactWayObservable != null) {
                        // read viewModel.contactWayObservable.get()
                        viewModelContactWayObservableGet = viewModelContactWayObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the avatar string, null when the model has none, to the model's static
            // loadAvatar with the target image view.
            com.lanvaza.plant.viewmodel.AddFriendViewModel.loadAvatar(this.contactAvatar, viewModelAvatarObservableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactWay, viewModelContactWayObservableGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Because of the null checks above, these listeners and the watcher are null when no
            // model is bound.
            this.cross.setOnClickListener(viewModelOnClickClearViewAndroidViewViewOnClickListener);
            this.inviteContact.setOnClickListener(viewModelOnClickAddViewAndroidViewViewOnClickListener);
            this.search.addTextChangedListener(viewModelSearchTextWatcher);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The observable's int goes straight to setVisibility, so it must hold one of View's
            // visibility constants.
            this.cross.setVisibility(viewModelClearObservableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The slot-4 container shows or hides with searchResultObservable.
            this.mboundView4.setVisibility(viewModelSearchResultObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.noSearchResult.setVisibility(viewModelNoResultObservableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // resultLayout's visibility comes from searchLayoutObservable, not from
            // searchResultObservable.
            this.resultLayout.setVisibility(viewModelSearchLayoutObservableGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Writes the model's search content back into the EditText the text watcher listens
            // to.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelSearchContentObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddFriendViewModel value;
        /**
         * Returns null for a null model, so the caller then assigns no click listener; otherwise
         * it returns this same instance.
         */
        public OnClickListenerImpl setValue(AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's onClickClearView. This listener is only set on a
            // view when value is non-null.
            this.value.onClickClearView(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddFriendViewModel value;
        public OnClickListenerImpl1 setValue(AddFriendViewModel value) {
            // Same contract as OnClickListenerImpl.setValue, but used for the invite action.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's onClickAddView; value is non-null whenever this
            // listener is attached.
            this.value.onClickAddView(arg0); 
        }
    }

    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout id, so the cast holds for
        // activity_add_friend.
        return (ActivityAddFriendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddFriendBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.activity_add_friend, null, false), bindingComponent);
    }
    public static ActivityAddFriendBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddFriendBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_add_friend_0" that the layout processing
        // puts there. Any other tag, including none, throws a RuntimeException that shows the tag
        // found.
        if (!"layout/activity_add_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddFriendBinding(bindingComponent, view);
    }

}
