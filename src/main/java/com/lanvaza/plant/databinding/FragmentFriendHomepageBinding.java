/*
 * Binds the views of the friend homepage fragment layout to a FriendHomePageViewModel and sends
 * their clicks back to it. The constructor takes views from the array that mapBindings fills and
 * then calls invalidateAll. setViewModel, and any change in the eleven registered observables,
 * sets bits in mDirtyFlags through onFieldChange. executeBindings takes and clears those bits,
 * reads only the values whose bits are set, re-registers those observables, and writes text,
 * visibility, background, enabled state and click listeners. Four views use numbered callbacks
 * that _internalCallbackOnClick resolves when clicked, and four use listener objects bound to the
 * current view model. mDirtyFlags is shared between threads and is only read or written under
 * synchronized(this).
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.FriendHomePageViewModel;

/**
 * Implements OnClickListener.Listener so the four numbered callbacks built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentFriendHomepageBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that are found by resource id rather than by binding tag to their array
     * slots, 18 and 19. These two views get no bound expressions, so the constructor does not
     * clear their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }

    public final TextView addContact;
    public final ImageView avatar;
    public final RelativeLayout contactInfoLayout;
    public final LinearLayout cooperatingPlanGroupLayout;
    public final LinearLayout cooperatingPlanLayout;
    public final TextView cooperationPlanCount;
    public final TextView cooperationPlanGroupCount;
    public final ImageView email;
    /**
     * header and recyclerView are never written by executeBindings, so fragment code must set them
     * up itself.
     */
    public final View header;
    public final ImageView menuOverflow;
    public final TextView name;
    public final TextView personPlanCount;
    public final LinearLayout personalPlanLayout;
    public final RecyclerView recyclerView;
    public final ImageView telPhone;
    public final ImageView wechat;
    /**
     * These views have no id and can only be reached through this binding. mboundView8 follows
     * notFriendVisibilityObservable, mboundView9 shows relationshipContentObservable, and
     * mboundView11 shares isFriendVisibilityObservable with contactInfoLayout.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView11;
    private final RelativeLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Can be null. Every read of it in executeBindings and _internalCallbackOnClick checks for
     * null first.
     */
    private FriendHomePageViewModel mViewModel;
    /**
     * Listener objects are created lazily once and then reused on every rebind, and setValue only
     * swaps the view model they forward to.
     */
    private OnClickListenerImpl mViewModelOnClickPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickWeChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickMenuAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickEmailAndroidViewViewOnClickListener;
    /**
     * Bits 0 to 10 mark the observable slots, bit 11 (0x800) marks the view model and bit 12
     * (0x1000) marks a full rebind. The starting value -1 is replaced with 0x1000 by invalidateAll
     * at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Callbacks with ids 1 to 4. They do not depend on the view model, so they are attached only
     * during a full rebind.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;

    public FragmentFriendHomepageBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the number of observable slots, the local field ids 0 to 11 later passed to
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 12);
        // Fills a 20-entry array, slots 0 to 19, with the layout's views, using binding tags and
        // the sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addContact = (TextView) bindings[10];
        // Clears the binding tag that mapBindings used to find this view, so the tag does not stay
        // on the view. The same is done for every other tagged view below.
        this.addContact.setTag(null);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.contactInfoLayout = (RelativeLayout) bindings[4];
        this.contactInfoLayout.setTag(null);
        this.cooperatingPlanGroupLayout = (LinearLayout) bindings[12];
        this.cooperatingPlanGroupLayout.setTag(null);
        this.cooperatingPlanLayout = (LinearLayout) bindings[14];
        this.cooperatingPlanLayout.setTag(null);
        this.cooperationPlanCount = (TextView) bindings[15];
        this.cooperationPlanCount.setTag(null);
        this.cooperationPlanGroupCount = (TextView) bindings[13];
        this.cooperationPlanGroupCount.setTag(null);
        this.email = (ImageView) bindings[6];
        this.email.setTag(null);
        // header is found by id, so there is no binding tag to clear.
        this.header = (View) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuOverflow = (ImageView) bindings[1];
        this.menuOverflow.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.personPlanCount = (TextView) bindings[17];
        this.personPlanCount.setTag(null);
        this.personalPlanLayout = (LinearLayout) bindings[16];
        this.personalPlanLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.telPhone = (ImageView) bindings[5];
        this.telPhone.setTag(null);
        this.wechat = (ImageView) bindings[7];
        this.wechat.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        // The ids given here (1 addContact, 2 cooperatingPlanGroupLayout, 3 cooperatingPlanLayout,
        // 4 personalPlanLayout, matched up in executeBindings) are the sourceId cases that
        // _internalCallbackOnClick switches on.
        mCallback24 = new OnClickListener(this, 4);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Must run after every field is assigned, because the rebind it schedules reads all the
        // views and callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings for later instead of running it here, so several changes in a
        // row are merged into one pass.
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
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setViewModel((FriendHomePageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(FriendHomePageViewModel ViewModel) {
        // Slot 11 listens to the view model object itself and moves the listener away from any
        // previous view model. Passing null removes that listener.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x800 is part of every view-model-dependent mask (0x1800, 0x1801 and so on), so
            // replacing the view model re-reads all eleven observables and the four listener
            // objects. With null, the text becomes null and every visibility becomes 0, which is
            // View.VISIBLE.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRelationshipContentObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNotFriendVisibilityObservable((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelNameObservable((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsAcceptInvitationObservable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelCoPlanCountsObservable((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelAvatarObservable((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelCoPlanGroupCountsObservable((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelMenuVisibilityObservable((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelIsSendInvitationRequestObservable((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelPersonalPlanCountsObservable((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelIsFriendVisibilityObservable((ObservableInt) object, fieldId);
            case 11:
                return onChangeViewModel((FriendHomePageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRelationshipContentObservable(ObservableField<String> ViewModelRelationshipContentObservable, int fieldId) {
        // Only fieldId 0, which an observable field or int reports when its whole value changes,
        // marks the slot dirty. Any other property id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 is paired with mask 0x1801 in executeBindings, so only the relationship text
            // is re-read and rewritten.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelNotFriendVisibilityObservable(ObservableInt ViewModelNotFriendVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 (0x2) drives mask 0x1802, the visibility of mboundView8.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelNameObservable(ObservableField<String> ViewModelNameObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 (0x4) drives mask 0x1804, the name text.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelIsAcceptInvitationObservable(ObservableBoolean ViewModelIsAcceptInvitationObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 3 (0x8) drives mask 0x1808, the choice between the accept and add label.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelCoPlanCountsObservable(ObservableField<String> ViewModelCoPlanCountsObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 (0x10) drives mask 0x1810, the cooperationPlanCount text.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelAvatarObservable(ObservableField<String> ViewModelAvatarObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 5 (0x20) drives mask 0x1820, the avatar load.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelCoPlanGroupCountsObservable(ObservableField<String> ViewModelCoPlanGroupCountsObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 6 (0x40) drives mask 0x1840, the cooperationPlanGroupCount text.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewModelMenuVisibilityObservable(ObservableInt ViewModelMenuVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 7 (0x80) drives mask 0x1880, the visibility of menuOverflow.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeViewModelIsSendInvitationRequestObservable(ObservableBoolean ViewModelIsSendInvitationRequestObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 (0x100) drives mask 0x1900, the background and enabled state of addContact.
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeViewModelPersonalPlanCountsObservable(ObservableField<String> ViewModelPersonalPlanCountsObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 9 (0x200) drives mask 0x1a00, the personPlanCount text.
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeViewModelIsFriendVisibilityObservable(ObservableInt ViewModelIsFriendVisibilityObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 10 (0x400) drives mask 0x1c00, the visibility shared by contactInfoLayout and
            // mboundView11.
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeViewModel(FriendHomePageViewModel ViewModel, int fieldId) {
        // The view model reports its own change with fieldId 0, which marks it as replaced and
        // re-reads everything that depends on it. Changes to single named properties are ignored
        // here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under one lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what gets written when the view model or one of its
        // observables is null.
        boolean viewModelIsAcceptInvitationObservableGet = false;
        boolean viewModelIsSendInvitationRequestObservableGet = false;
        int viewModelIsFriendVisibilityObservableInt = 0;
        int viewModelNotFriendVisibilityObservableInt = 0;
        int viewModelMenuVisibilityObservableInt = 0;
        String viewModelNameObservableGet = null;
        String viewModelRelationshipContentObservableGet = null;
        ObservableInt viewModelIsFriendVisibilityObservable = null;
        String viewModelPersonalPlanCountsObservableGet = null;
        ObservableField<String> viewModelCoPlanGroupCountsObservable = null;
        View.OnClickListener viewModelOnClickPhoneAndroidViewViewOnClickListener = null;
        String addContactAndroidStringActionAccept = null;
        String viewModelAvatarObservableGet = null;
        FriendHomePageViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnClickWeChatAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelPersonalPlanCountsObservable = null;
        ObservableBoolean isSendInvitationRequestObservable = null;
        String viewModelCoPlanGroupCountsObservableGet = null;
        ObservableField<String> relationshipContentObservable = null;
        View.OnClickListener viewModelOnClickMenuAndroidViewViewOnClickListener = null;
        Drawable addContactDrawableBgMintSolidAddContactAndroidDrawableBgGray85Solid = null;
        String viewModelCoPlanCountsObservableGet = null;
        ObservableInt viewModelNotFriendVisibilityObservable = null;
        View.OnClickListener viewModelOnClickEmailAndroidViewViewOnClickListener = null;
        ObservableField<String> nameObservable = null;
        ObservableBoolean isAcceptInvitationObservable = null;
        ObservableField<String> coPlanCountsObservable = null;
        ObservableField<String> avatarObservable = null;
        ObservableInt menuVisibilityObservable = null;
        boolean addContactEnabled = false;

        // 0x1fff covers bits 0 to 12. If none of them is set, no value is read, and the write
        // branches below see only defaults they will not use.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // The listener objects depend only on which view model is bound. If the view model is
            // null, these locals stay null and the four views lose their click listeners.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClickPhone
                    viewModelOnClickPhoneAndroidViewViewOnClickListener = (((mViewModelOnClickPhoneAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickPhoneAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickWeChat
                    viewModelOnClickWeChatAndroidViewViewOnClickListener = (((mViewModelOnClickWeChatAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWeChatAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickWeChatAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickMenu
                    viewModelOnClickMenuAndroidViewViewOnClickListener = (((mViewModelOnClickMenuAndroidViewViewOnClickListener == null) ? (mViewModelOnClickMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickMenuAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickEmail
                    viewModelOnClickEmailAndroidViewViewOnClickListener = (((mViewModelOnClickEmailAndroidViewViewOnClickListener == null) ? (mViewModelOnClickEmailAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickEmailAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Each mask is one observable's bit plus 0x1800. For example, 0x1801 re-reads the
            // relationship text when bit 0, the view model (0x800) or a full rebind (0x1000) is
            // set.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    relationshipContentObservable = viewModel.relationshipContentObservable;
                }
                // Re-registers slot 0 with the current observable, or with null, before reading
                // it, so the listener moves off any old view model's field and catches later
                // changes.
                updateRegistration(0, relationshipContentObservable);
                if (relationshipContentObservable != null) {
                    viewModelRelationshipContentObservableGet = relationshipContentObservable.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    viewModelNotFriendVisibilityObservable = viewModel.notFriendVisibilityObservable;
                }
                // Same pattern as the slot 0 read: register slot 1, then read the int. A null
                // observable leaves 0.
                updateRegistration(1, viewModelNotFriendVisibilityObservable);
                if (viewModelNotFriendVisibilityObservable != null) {
                    viewModelNotFriendVisibilityObservableInt = viewModelNotFriendVisibilityObservable.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    nameObservable = viewModel.nameObservable;
                }
                updateRegistration(2, nameObservable);
                if (nameObservable != null) {
                    viewModelNameObservableGet = nameObservable.get();
                }
            }
            // Mask 0x1808 is bit 3 plus the view model and full rebind bits.
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    isAcceptInvitationObservable = viewModel.isAcceptInvitationObservable;
                }
                updateRegistration(3, isAcceptInvitationObservable);
                if (isAcceptInvitationObservable != null) {
                    viewModelIsAcceptInvitationObservableGet = isAcceptInvitationObservable.get();
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModelIsAcceptInvitationObservableGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Chooses the label from addContact's resources. A null view model or observable
                // leaves false, so the button shows action_add.
                if (viewModelIsAcceptInvitationObservableGet) {
                    addContactAndroidStringActionAccept = addContact.getResources().getString(R.string.action_accept);
                } else {
                    addContactAndroidStringActionAccept = addContact.getResources().getString(R.string.action_add);
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    coPlanCountsObservable = viewModel.coPlanCountsObservable;
                }
                updateRegistration(4, coPlanCountsObservable);
                if (coPlanCountsObservable != null) {
                    viewModelCoPlanCountsObservableGet = coPlanCountsObservable.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    avatarObservable = viewModel.avatarObservable;
                }
                updateRegistration(5, avatarObservable);
                if (avatarObservable != null) {
                    viewModelAvatarObservableGet = avatarObservable.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    viewModelCoPlanGroupCountsObservable = viewModel.coPlanGroupCountsObservable;
                }
                updateRegistration(6, viewModelCoPlanGroupCountsObservable);
                if (viewModelCoPlanGroupCountsObservable != null) {
                    viewModelCoPlanGroupCountsObservableGet = viewModelCoPlanGroupCountsObservable.get();
                }
            }
            // A null menuVisibilityObservable leaves 0, which shows the overflow menu.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    menuVisibilityObservable = viewModel.menuVisibilityObservable;
                }
                updateRegistration(7, menuVisibilityObservable);
                if (menuVisibilityObservable != null) {
                    viewModelMenuVisibilityObservableInt = menuVisibilityObservable.get();
                }
            }
            // Mask 0x1900 is bit 8 plus the view model and full rebind bits.
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    isSendInvitationRequestObservable = viewModel.isSendInvitationRequestObservable;
                }
                updateRegistration(8, isSendInvitationRequestObservable);
                if (isSendInvitationRequestObservable != null) {
                    viewModelIsSendInvitationRequestObservableGet = isSendInvitationRequestObservable.get();
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModelIsSendInvitationRequestObservableGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The button is disabled and given the gray background while an invitation request
                // is being sent. Otherwise it is enabled with the mint background.
                addContactEnabled = !viewModelIsSendInvitationRequestObservableGet;
                if (viewModelIsSendInvitationRequestObservableGet) {
                    addContactDrawableBgMintSolidAddContactAndroidDrawableBgGray85Solid = getDrawableFromResource(addContact, R.drawable.bg_gray_85_solid);
                } else {
                    addContactDrawableBgMintSolidAddContactAndroidDrawableBgGray85Solid = getDrawableFromResource(addContact, R.drawable.bg_mint_solid);
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    viewModelPersonalPlanCountsObservable = viewModel.personalPlanCountsObservable;
                }
                updateRegistration(9, viewModelPersonalPlanCountsObservable);
                if (viewModelPersonalPlanCountsObservable != null) {
                    viewModelPersonalPlanCountsObservableGet = viewModelPersonalPlanCountsObservable.get();
                }
            }
            // The int read here is passed straight to setVisibility on two views, so the view
            // model must hold View visibility constants.
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    viewModelIsFriendVisibilityObservable = viewModel.isFriendVisibilityObservable;
                }
                updateRegistration(10, viewModelIsFriendVisibilityObservable);
                if (viewModelIsFriendVisibilityObservable != null) {
                    viewModelIsFriendVisibilityObservableInt = viewModelIsFriendVisibilityObservable.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // actually read in this pass. Without this, untouched null or 0 defaults would overwrite
        // current values.
        if ((dirtyFlags & 0x1900L) != 0) {
            ViewBindingAdapter.setBackground(addContact, addContactDrawableBgMintSolidAddContactAndroidDrawableBgGray85Solid);
            addContact.setEnabled(addContactEnabled);
        }
        // Only on a full rebind. These callbacks look up mViewModel when clicked, so replacing the
        // view model needs no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {
            addContact.setOnClickListener(mCallback21);
            cooperatingPlanGroupLayout.setOnClickListener(mCallback22);
            cooperatingPlanLayout.setOnClickListener(mCallback23);
            personalPlanLayout.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Sets the accept or add label chosen above.
            TextViewBindingAdapter.setText(addContact, addContactAndroidStringActionAccept);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // A static loader on FriendHomePageViewModel gets the ImageView and the avatar string,
            // which is null when the view model or observable is null.
            FriendHomePageViewModel.loadAvatar(avatar, viewModelAvatarObservableGet);
        }
        // contactInfoLayout and mboundView11 always get the same visibility value.
        if ((dirtyFlags & 0x1c00L) != 0) {
            contactInfoLayout.setVisibility(viewModelIsFriendVisibilityObservableInt);
            mboundView11.setVisibility(viewModelIsFriendVisibilityObservableInt);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(cooperationPlanCount, viewModelCoPlanCountsObservableGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(cooperationPlanGroupCount, viewModelCoPlanGroupCountsObservableGet);
        }
        // All four listeners are rewritten together whenever the view model changes, and each is
        // null if the view model is null.
        if ((dirtyFlags & 0x1800L) != 0) {
            email.setOnClickListener(viewModelOnClickEmailAndroidViewViewOnClickListener);
            menuOverflow.setOnClickListener(viewModelOnClickMenuAndroidViewViewOnClickListener);
            telPhone.setOnClickListener(viewModelOnClickPhoneAndroidViewViewOnClickListener);
            wechat.setOnClickListener(viewModelOnClickWeChatAndroidViewViewOnClickListener);
        }
        // mboundView8 uses its own observable, notFriendVisibilityObservable, separate from the
        // is-friend visibility above.
        if ((dirtyFlags & 0x1802L) != 0) {
            mboundView8.setVisibility(viewModelNotFriendVisibilityObservableInt);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(mboundView9, viewModelRelationshipContentObservableGet);
        }
        // menuOverflow gets its visibility here and its listener in the 0x1800 branch, so the two
        // are updated independently.
        if ((dirtyFlags & 0x1880L) != 0) {
            menuOverflow.setVisibility(viewModelMenuVisibilityObservableInt);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(name, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(personPlanCount, viewModelPersonalPlanCountsObservableGet);
        }
    }


    /**
     * Returns the last view model passed to setViewModel, which may be null.
     */
    public FriendHomePageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards clicks bound in the layout to the matching view model method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are forwarded to. It is replaced on each rebind through
         * setValue.
         */
        private FriendHomePageViewModel value;

        /**
         * Returns this, so executeBindings can store the call's result directly. A null argument
         * returns null instead.
         */
        public OnClickListenerImpl setValue(FriendHomePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClickPhone on the stored view model, passing the clicked view.
            this.value.onClickPhone(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickWeChat. It is attached to the
     * wechat view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FriendHomePageViewModel value;

        public OnClickListenerImpl1 setValue(FriendHomePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickWeChat(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onClickMenu. It is attached to menuOverflow.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private FriendHomePageViewModel value;

        public OnClickListenerImpl2 setValue(FriendHomePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMenu(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onClickEmail. It is attached to the email view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private FriendHomePageViewModel value;

        public OnClickListenerImpl3 setValue(FriendHomePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEmail(arg0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lanvaza.plant.viewmodel.FriendHomePageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 is addContact, and its label switches between accept and add with
                    // isAcceptInvitationObservable.
                    viewModel.onAddOrAcceptContact(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lanvaza.plant.viewmodel.FriendHomePageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 is cooperatingPlanGroupLayout.
                    viewModel.onClickCoPlanGroup(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lanvaza.plant.viewmodel.FriendHomePageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3 is cooperatingPlanLayout.
                    viewModel.onClickCoPlan(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lanvaza.plant.viewmodel.FriendHomePageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 4 is personalPlanLayout.
                    viewModel.onClickPersonalPlan(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and passes parent and attachToRoot through, as
     * LayoutInflater does.
     */
    public static FragmentFriendHomepageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomepageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_friend_homepage and builds this binding for its root.
        return (FragmentFriendHomepageBinding) DataBindingUtil.<FragmentFriendHomepageBinding>inflate(inflater, R.layout.fragment_friend_homepage, root, attachToRoot, bindingComponent);
    }

    public static FragmentFriendHomepageBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomepageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent, then checks and binds the resulting root through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_friend_homepage, null, false), bindingComponent);
    }

    public static FragmentFriendHomepageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendHomepageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or a view with no tag, throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/fragment_friend_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views and schedules the first full rebind.
        return new FragmentFriendHomepageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.relationshipContentObservable
        flag 1 (0x2L): viewModel.notFriendVisibilityObservable
        flag 2 (0x4L): viewModel.nameObservable
        flag 3 (0x8L): viewModel.isAcceptInvitationObservable
        flag 4 (0x10L): viewModel.coPlanCountsObservable
        flag 5 (0x20L): viewModel.avatarObservable
        flag 6 (0x40L): viewModel.coPlanGroupCountsObservable
        flag 7 (0x80L): viewModel.menuVisibilityObservable
        flag 8 (0x100L): viewModel.isSendInvitationRequestObservable
        flag 9 (0x200L): viewModel.personalPlanCountsObservable
        flag 10 (0x400L): viewModel.isFriendVisibilityObservable
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): isAcceptInvitationObservable.get ? @string/action_accept : @string/action_add
        flag 14 (0x4000L): isAcceptInvitationObservable.get ? @string/action_accept : @string/action_add
        flag 15 (0x8000L): isSendInvitationRequestObservable.get ? @drawable/bg_gray_85_solid : @drawable/bg_mint_solid
        flag 16 (0x10000L): isSendInvitationRequestObservable.get ? @drawable/bg_gray_85_solid : @drawable/bg_mint_solid
    flag mapping end*/
}
