/*
 * Binds a profile screen's views to a ProfileViewModel: it shows text and text colours from the
 * model's observable fields, loads an avatar from a URL, and routes taps on six views to the
 * model's click handlers. Each observable the model exposes gets its own slot, and a change in any
 * slot sets one bit in mDirtyFlags. executeBindings later reads the bits and rereads and reapplies
 * only the values whose bits are set. setViewModel, invalidateAll and the onChange handlers only
 * mark bits and request a rebind, so view updates always happen later in executeBindings. The
 * static inflate and bind helpers are the entry points that build an instance from the
 * activity_profile layout.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.ProfileViewModel;

public class ActivityProfileBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null and resolves every view directly from this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings can find them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slots, 12 to 16, follow slots 0 to 11, which hold the root and the views that
        // mapBindings finds by tag; all seventeen fit the array size of 17 passed to mapBindings.
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.ic_phone, 13);
        sViewsWithIds.put(R.id.ic_email, 14);
        sViewsWithIds.put(R.id.email_name, 15);
        sViewsWithIds.put(R.id.ic_wechat, 16);
    }
    // views
    public final android.widget.FrameLayout avatarLayout;
    public final android.widget.RelativeLayout emailLayout;
    /**
     * Resolved by id only and never written by executeBindings, so its text comes from the layout
     * and nothing here changes it.
     */
    public final android.widget.TextView emailName;
    public final android.widget.TextView emailValue;
    public final android.widget.RelativeLayout header;
    public final android.widget.ImageView icEmail;
    public final android.widget.ImageView icPhone;
    public final android.widget.ImageView icWechat;
    // variables
    private ProfileViewModel mViewModel;
    /**
     * Each listener object is created on first use and kept, so later rebinds only swap its
     * ProfileViewModel through setValue and never allocate a new one.
     */
    private OnClickListenerImpl mViewModelOnClickAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnClickEmailAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnClickPhoneNumberAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickUserNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickWeChatAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 WeChat text, 0x2 WeChat colour, 0x4 email colour, 0x8 phone text, 0x10 email
     * text, 0x20 phone colour, 0x40 avatar URL, 0x80 user name, 0x100 the view model itself, 0x200
     * rebind everything. All reads and writes happen under the instance lock.
     */
    private long mDirtyFlags = -1L;

    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Private, unlike the views above, so outside code can reach the back icon and avatar image
     * only through the listeners and values bound here.
     */
    private final android.widget.ImageView backIcon;
    private final android.widget.ImageView avatarImage;
    public final android.widget.RelativeLayout phoneNumberLayout;
    public final android.widget.TextView phoneNumberValue;
    public final android.widget.RelativeLayout userNameLayout;
    public final android.widget.TextView userNameValue;
    public final android.widget.RelativeLayout wechatLayout;
    public final android.widget.TextView wechatValue;

    /**
     * The root must already carry the layout tag that bind checks; the constructor ends by
     * scheduling a first full bind.
     */
    public ActivityProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine observable slots, numbered 0 to 8, matching the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 9);
        // Returns 17 slots, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.avatarLayout = (android.widget.FrameLayout) bindings[2];
        // Clears the lookup tag on each view that was found by tag; views found by id keep their
        // tags.
        this.avatarLayout.setTag(null);
        this.emailLayout = (android.widget.RelativeLayout) bindings[8];
        this.emailLayout.setTag(null);
        this.emailName = (android.widget.TextView) bindings[15];
        this.emailValue = (android.widget.TextView) bindings[9];
        this.emailValue.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[12];
        this.icEmail = (android.widget.ImageView) bindings[14];
        this.icPhone = (android.widget.ImageView) bindings[13];
        this.icWechat = (android.widget.ImageView) bindings[16];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.phoneNumberLayout = (android.widget.RelativeLayout) bindings[6];
        this.phoneNumberLayout.setTag(null);
        this.phoneNumberValue = (android.widget.TextView) bindings[7];
        this.phoneNumberValue.setTag(null);
        this.userNameLayout = (android.widget.RelativeLayout) bindings[4];
        this.userNameLayout.setTag(null);
        this.userNameValue = (android.widget.TextView) bindings[5];
        this.userNameValue.setTag(null);
        this.wechatLayout = (android.widget.RelativeLayout) bindings[10];
        this.wechatLayout.setTag(null);
        this.wechatValue = (android.widget.TextView) bindings[11];
        this.wechatValue.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Without this call nothing would be drawn until a variable or observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x200 is part of every mask in executeBindings, so
                // every block still runs on the next pass.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x200 rebind-all bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 1 is the only variable this binding accepts; any other id returns false and the
            // value is ignored. setViewModel reports changes with the same id.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.ProfileViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        // Slot 8 watches the view model object itself; passing a different model moves the
        // listener to that model.
        updateRegistration(8, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is part of every block mask in executeBindings, so a new model causes all
            // fields and listeners to be reread from it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        // Only requests a pass; views still show the old model's values until executeBindings
        // runs.
        super.requestRebind();
    }
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a slot number to the handler that sets its dirty bit; slot n sets bit 1 << n. Slot
        // 4 is email text, for example, and sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeChatObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelWeChatColorObservable((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEmailColorObservable((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumberObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneNumberColorObservable((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAvatarUrlObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserNameObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelWeChatObservable(android.databinding.ObservableField<String> ViewModelWeChatObservable, int fieldId) {
        // Only field id 0, a change to the whole observable, marks the bit. Returning true lets
        // the base class schedule a rebind; any other id returns false and leaves the views as
        // they are.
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
    private boolean onChangeViewModelWeChatColorObservable(android.databinding.ObservableInt ViewModelWeChatColorObservable, int fieldId) {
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
    private boolean onChangeViewModelEmailColorObservable(android.databinding.ObservableInt ViewModelEmailColorObservable, int fieldId) {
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
    private boolean onChangeViewModelPhoneNumberObservable(android.databinding.ObservableField<String> ViewModelPhoneNumberObservable, int fieldId) {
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
    private boolean onChangeViewModelEmailObservable(android.databinding.ObservableField<String> ViewModelEmailObservable, int fieldId) {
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
    private boolean onChangeViewModelPhoneNumberColorObservable(android.databinding.ObservableInt ViewModelPhoneNumberColorObservable, int fieldId) {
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
    private boolean onChangeViewModelAvatarUrlObservable(android.databinding.ObservableField<String> ViewModelAvatarUrlObservable, int fieldId) {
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
    private boolean onChangeViewModelUserNameObservable(android.databinding.ObservableField<String> ViewModelUserNameObservable, int fieldId) {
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
    /**
     * Fires when the model object itself notifies a change. It sets the same bit as setViewModel,
     * so every field is reread.
     */
    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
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
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its observables is
        // null: null text and colour 0.
        java.lang.String viewModelWeChatObservableGet = null;
        int viewModelWeChatColorObservableGet = 0;
        com.lanvaza.plant.viewmodel.ProfileViewModel viewModel = mViewModel;
        int viewModelEmailColorObservableGet = 0;
        java.lang.String viewModelPhoneNumberObservableGet = null;
        int viewModelPhoneNumberColorObservableGet = 0;
        java.lang.String viewModelEmailObservableGet = null;
        java.lang.String viewModelAvatarUrlObservableGet = null;
        java.lang.String viewModelUserNameObservableGet = null;
        android.databinding.ObservableInt viewModelWeChatColorObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelWeChatObservable = null;
        android.view.View.OnClickListener viewModelOnClickAvatarAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickUserNameAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickWeChatAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberObservable = null;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlObservable = null;
        android.view.View.OnClickListener viewModelOnClickPhoneNumberAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickEmailAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmailObservable = null;
        android.databinding.ObservableInt viewModelPhoneNumberColorObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameObservable = null;
        android.databinding.ObservableInt viewModelEmailColorObservable = null;

        // 0x3ff covers all ten bits. A zero snapshot skips every read, and each apply block below
        // is skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block mask is one field's own bit plus 0x100 and 0x200. WeChat text therefore
            // refreshes when its observable changes, when the model changes, or on a full rebind.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weChatObservable
                        viewModelWeChatObservable = viewModel.weChatObservable;
                    }
                    // Registers slot 0 on the current observable. If the model or the field is
                    // null, the null drops any earlier listener in that slot, so an old observable
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelWeChatObservable);


                    // A null observable leaves the text at null.
                    if (viewModelWeChatObservable != null) {
                        // read viewModel.weChatObservable.get()
                        viewModelWeChatObservableGet = viewModelWeChatObservable.get();
                    }
            }
            // Listeners depend only on the model itself, so no single field bit refreshes them.
            if ((dirtyFlags & 0x300L) != 0) {


                    // setValue returns null when the model is null, so every listener stays null
                    // in that case.
                    if (viewModel != null) {
                        // read viewModel::onClickAvatar
                        viewModelOnClickAvatarAndroidViewViewOnClickListener = (((mViewModelOnClickAvatarAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAvatarAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClickUserName
                        viewModelOnClickUserNameAndroidViewViewOnClickListener = (((mViewModelOnClickUserNameAndroidViewViewOnClickListener == null) ? (mViewModelOnClickUserNameAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickUserNameAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClickWeChat
                        viewModelOnClickWeChatAndroidViewViewOnClickListener = (((mViewModelOnClickWeChatAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWeChatAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickWeChatAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClickBack
                        viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClickPhoneNumber
                        viewModelOnClickPhoneNumberAndroidViewViewOnClickListener = (((mViewModelOnClickPhoneNumberAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPhoneNumberAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickPhoneNumberAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClickEmail
                        viewModelOnClickEmailAndroidViewViewOnClickListener = (((mViewModelOnClickEmailAndroidViewViewOnClickListener == null) ? (mViewModelOnClickEmailAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnClickEmailAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // The same read, register and get pattern repeats below for slots 1 to 7, each under
            // its own bit.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weChatColorObservable
                        viewModelWeChatColorObservable = viewModel.weChatColorObservable;
                    }
                    updateRegistration(1, viewModelWeChatColorObservable);


                    if (viewModelWeChatColorObservable != null) {
                        // read viewModel.weChatColorObservable.get()
                        viewModelWeChatColorObservableGet = viewModelWeChatColorObservable.get();
                    }
            }
            // Email colour, bit 0x4, slot 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailColorObservable
                        viewModelEmailColorObservable = viewModel.emailColorObservable;
                    }
                    updateRegistration(2, viewModelEmailColorObservable);


                    if (viewModelEmailColorObservable != null) {
                        // read viewModel.emailColorObservable.get()
                        viewModelEmailColorObservableGet = viewModelEmailColorObservable.get();
                    }
            }
            // Phone text, bit 0x8, slot 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberObservable
                        viewModelPhoneNumberObservable = viewModel.phoneNumberObservable;
                    }
                    updateRegistration(3, viewModelPhoneNumberObservable);


                    if (viewModelPhoneNumberObservable != null) {
                        // read viewModel.phoneNumberObservable.get()
                        viewModelPhoneNumberObservableGet = viewModelPhoneNumberObservable.get();
                    }
            }
            // Email text, bit 0x10, slot 4.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailObservable
                        viewModelEmailObservable = viewModel.emailObservable;
                    }
                    updateRegistration(4, viewModelEmailObservable);


                    if (viewModelEmailObservable != null) {
                        // read viewModel.emailObservable.get()
                        viewModelEmailObservableGet = viewModelEmailObservable.get();
                    }
            }
            // Phone colour, bit 0x20, slot 5.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberColorObservable
                        viewModelPhoneNumberColorObservable = viewModel.phoneNumberColorObservable;
                    }
                    updateRegistration(5, viewModelPhoneNumberColorObservable);


                    if (viewModelPhoneNumberColorObservable != null) {
                        // read viewModel.phoneNumberColorObservable.get()
                        viewModelPhoneNumberColorObservableGet = viewModelPhoneNumberColorObservable.get();
                    }
            }
            // Avatar URL, bit 0x40, slot 6.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrlObservable
                        viewModelAvatarUrlObservable = viewModel.avatarUrlObservable;
                    }
                    updateRegistration(6, viewModelAvatarUrlObservable);


                    if (viewModelAvatarUrlObservable != null) {
                        // read viewModel.avatarUrlObservable.get()
                        viewModelAvatarUrlObservableGet = viewModelAvatarUrlObservable.get();
                    }
            }
            // User name, bit 0x80, slot 7.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameObservable
                        viewModelUserNameObservable = viewModel.userNameObservable;
                    }
                    updateRegistration(7, viewModelUserNameObservable);


                    if (viewModelUserNameObservable != null) {
                        // read viewModel.userNameObservable.get()
                        viewModelUserNameObservableGet = viewModelUserNameObservable.get();
                    }
            }
        }

        // Passing null listeners when there is no model clears any tap handling left over from an
        // earlier model.
        if ((dirtyFlags & 0x300L) != 0) {

            this.avatarLayout.setOnClickListener(viewModelOnClickAvatarAndroidViewViewOnClickListener);
            this.emailLayout.setOnClickListener(viewModelOnClickEmailAndroidViewViewOnClickListener);
            this.backIcon.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.phoneNumberLayout.setOnClickListener(viewModelOnClickPhoneNumberAndroidViewViewOnClickListener);
            this.userNameLayout.setOnClickListener(viewModelOnClickUserNameAndroidViewViewOnClickListener);
            this.wechatLayout.setOnClickListener(viewModelOnClickWeChatAndroidViewViewOnClickListener);
        }
        // Example: only the email text changes. The snapshot is 0x10, which matches only the masks
        // 0x3ff and 0x310, so only emailValue's text is reread and set, and its colour is
        // untouched.
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, viewModelEmailObservableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Colour 0 is the fallback when there is no model or observable; as an ARGB value it
            // is fully transparent.
            this.emailValue.setTextColor(viewModelEmailColorObservableGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Receives the image view and the URL string, which is null when the model or
            // observable is missing.
            com.lanvaza.plant.viewmodel.ProfileViewModel.loadUserAvatar(this.avatarImage, viewModelAvatarUrlObservableGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberValue, viewModelPhoneNumberObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.phoneNumberValue.setTextColor(viewModelPhoneNumberColorObservableGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameValue, viewModelUserNameObservableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Shares mask 0x301 with the read block above, so the text that was read is always the
            // text that is applied.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatValue, viewModelWeChatObservableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.wechatValue.setTextColor(viewModelWeChatColorObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on every rebind with the current model.
         */
        private ProfileViewModel value;
        /**
         * Returning null for a null model lets the caller hand null straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through to the model.
            this.value.onClickAvatar(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps to onClickUserName.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        public OnClickListenerImpl1 setValue(ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUserName(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickWeChat.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        public OnClickListenerImpl2 setValue(ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickWeChat(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickBack; it is set on backIcon.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        public OnClickListenerImpl3 setValue(ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickPhoneNumber.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        public OnClickListenerImpl4 setValue(ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPhoneNumber(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickEmail.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        public OnClickListenerImpl5 setValue(ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEmail(arg0); 
        }
    }
    /**
     * Uses the process-wide default binding component.
     */
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_profile under the given parent and builds the binding;
        // the cast relies on that layout mapping to this class.
        return (ActivityProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
    public static ActivityProfileBinding bind(android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this layout's marker; any other tag, including null, throws
        // before any view is looked up.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding each time it is called, and that binding schedules its own first
        // full pass.
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
