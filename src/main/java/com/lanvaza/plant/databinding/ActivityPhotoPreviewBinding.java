/*
 * Binds the photo preview screen's views to a PhotoPreviewViewModel. The constructor pulls the
 * views out of the inflated layout, and executeBindings copies the view model's observable
 * visibilities, texts and avatar URL onto them. A single long of dirty bits, mDirtyFlags, is
 * shared by every path: setViewModel, invalidateAll and the onChange handlers set bits under the
 * object's lock, and executeBindings takes and clears them in one locked step, then refreshes only
 * the views whose bits are set. Clicks on the cross, update, share and download views arrive as
 * numbered callbacks in _internalCallbackOnClick, which forwards each to the view model only when
 * one is set.
 */
package com.lanvaza.plant.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.lanvaza.plant.R;

public class ActivityPhotoPreviewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 0 to 8 are the views that carry binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.photo_gallery, 10);
        sViewsWithIds.put(R.id.header_layout, 11);
        sViewsWithIds.put(R.id.bottom_menu_layout, 12);
    }
    // views
    public final android.widget.ImageView avatar;
    public final android.widget.RelativeLayout bottomMenuLayout;
    public final android.widget.ImageView cross;
    public final android.widget.ImageView download;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView index;
    /**
     * Root RelativeLayout of the layout (slot 0), kept only so its tag can be cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final com.lanvaza.plant.view.widget.HackyViewPager photoGallery;
    public final android.view.View root;
    public final android.widget.ImageView share;
    public final android.widget.TextView updatePhoto;
    public final android.widget.TextView uploader;
    public final android.widget.RelativeLayout uploaderInfoLayout;
    // variables
    private com.lanvaza.plant.viewmodel.PhotoPreviewViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback carries a source id (cross 1, updatePhoto 2, share 3, download 4) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public ActivityPhotoPreviewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 7 is the number of observable slots (0 to 6) that updateRegistration uses; it
        // matches the cases in onFieldChange.
        super(bindingComponent, root, 7);
        // Fills 13 slots: the tagged bound views at 0 to 8 plus the four id-only views from
        // sViewsWithIds at 9 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[2];
        // Each bound view has its tag cleared once it is mapped; the id-only views (bottom menu,
        // header, gallery, root) keep theirs.
        this.avatar.setTag(null);
        this.bottomMenuLayout = (android.widget.RelativeLayout) bindings[12];
        this.cross = (android.widget.ImageView) bindings[4];
        this.cross.setTag(null);
        this.download = (android.widget.ImageView) bindings[8];
        this.download.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[11];
        this.index = (android.widget.TextView) bindings[5];
        this.index.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoGallery = (com.lanvaza.plant.view.widget.HackyViewPager) bindings[10];
        this.root = (android.view.View) bindings[9];
        this.share = (android.widget.ImageView) bindings[7];
        this.share.setTag(null);
        this.updatePhoto = (android.widget.TextView) bindings[6];
        this.updatePhoto.setTag(null);
        this.uploader = (android.widget.TextView) bindings[3];
        this.uploader.setTag(null);
        this.uploaderInfoLayout = (android.widget.RelativeLayout) bindings[1];
        this.uploaderInfoLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The listeners are built once and keep reading mViewModel at click time, so they never
        // need rebuilding when the view model changes.
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind so every view gets its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-invalidation bit; every mask tested in executeBindings
                // contains it, so it refreshes all views and is the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set, that is, between a change
            // and the next executeBindings.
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
        // Variable id 1 is the view model; any other id is rejected with false and leaves the
        // binding unchanged.
        case 1 :
            setViewModel((com.lanvaza.plant.viewmodel.PhotoPreviewViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    public void setViewModel(com.lanvaza.plant.viewmodel.PhotoPreviewViewModel ViewModel) {
        // Slot 6 watches the view model itself; re-registering replaces the listener on any
        // previous view model, and a null argument just clears the slot.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1 to 0xe0), so a new view model makes all six
            // fields be read again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.PhotoPreviewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 to 6; each handler sets its one
        // bit, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoIndexVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelUploaderInfoVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUpdatePhotoVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUploaderDetailMsg((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhotoIndexMsg((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelUploaderAvatar((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.PhotoPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoIndexVisibility(android.databinding.ObservableInt ViewModelPhotoIndexVisibility, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the id for a whole-value change, marks the field dirty; other ids
            // return false and request no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUploaderInfoVisibility(android.databinding.ObservableInt ViewModelUploaderInfoVisibility, int fieldId) {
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
    private boolean onChangeViewModelUpdatePhotoVisibility(android.databinding.ObservableInt ViewModelUpdatePhotoVisibility, int fieldId) {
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
    private boolean onChangeViewModelUploaderDetailMsg(android.databinding.ObservableField<String> ViewModelUploaderDetailMsg, int fieldId) {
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
    private boolean onChangeViewModelPhotoIndexMsg(android.databinding.ObservableField<String> ViewModelPhotoIndexMsg, int fieldId) {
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
    private boolean onChangeViewModelUploaderAvatar(android.databinding.ObservableField<String> ViewModelUploaderAvatar, int fieldId) {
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
    /**
     * Only a whole-object notification (fieldId 0) marks the view model dirty; a change reported
     * under any other property id is ignored here.
     */
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.PhotoPreviewViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that lands while binding sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay at 0, which is View.VISIBLE, and null text when the view model or its
        // field is null.
        int viewModelPhotoIndexVisibilityGet = 0;
        android.databinding.ObservableInt viewModelPhotoIndexVisibility = null;
        int viewModelUploaderInfoVisibilityGet = 0;
        int viewModelUpdatePhotoVisibilityGet = 0;
        android.databinding.ObservableInt viewModelUploaderInfoVisibility = null;
        android.databinding.ObservableInt viewModelUpdatePhotoVisibility = null;
        android.databinding.ObservableField<String> viewModelUploaderDetailMsg = null;
        java.lang.String viewModelPhotoIndexMsgGet = null;
        android.databinding.ObservableField<String> viewModelPhotoIndexMsg = null;
        java.lang.String viewModelUploaderDetailMsgGet = null;
        java.lang.String viewModelUploaderAvatarGet = null;
        android.databinding.ObservableField<String> viewModelUploaderAvatar = null;
        com.lanvaza.plant.viewmodel.PhotoPreviewViewModel viewModel = mViewModel;

        // 0xff covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: a full invalidation, a new view model, or a change to
            // photoIndexVisibility.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read ViewModel != null
                    viewModelPhotoIndexVisibility = (viewModel != null) ? viewModel.photoIndexVisibility : null;
                    // Registering the current field in slot 0 keeps later changes flowing into
                    // onFieldChange case 0; a null field clears the slot.
                    updateRegistration(0, viewModelPhotoIndexVisibility);


                    if (viewModelPhotoIndexVisibility != null) {
                        // read ViewModel.photoIndexVisibility.get()
                        viewModelPhotoIndexVisibilityGet = viewModelPhotoIndexVisibility.get();
                    }
            }
            // 0xc2 adds bit 0x2 for uploaderInfoVisibility to the invalidation and view model
            // bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read ViewModel != null
                    viewModelUploaderInfoVisibility = (viewModel != null) ? viewModel.uploaderInfoVisibility : null;
                    updateRegistration(1, viewModelUploaderInfoVisibility);


                    if (viewModelUploaderInfoVisibility != null) {
                        // read ViewModel.uploaderInfoVisibility.get()
                        viewModelUploaderInfoVisibilityGet = viewModelUploaderInfoVisibility.get();
                    }
            }
            // 0xc4 carries bit 0x4 for updatePhotoVisibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read ViewModel != null
                    viewModelUpdatePhotoVisibility = (viewModel != null) ? viewModel.updatePhotoVisibility : null;
                    updateRegistration(2, viewModelUpdatePhotoVisibility);


                    if (viewModelUpdatePhotoVisibility != null) {
                        // read ViewModel.updatePhotoVisibility.get()
                        viewModelUpdatePhotoVisibilityGet = viewModelUpdatePhotoVisibility.get();
                    }
            }
            // 0xc8 carries bit 0x8 for uploaderDetailMsg.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read ViewModel != null
                    viewModelUploaderDetailMsg = (viewModel != null) ? viewModel.uploaderDetailMsg : null;
                    updateRegistration(3, viewModelUploaderDetailMsg);


                    if (viewModelUploaderDetailMsg != null) {
                        // read ViewModel.uploaderDetailMsg.get()
                        viewModelUploaderDetailMsgGet = viewModelUploaderDetailMsg.get();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, the bit for photoIndexMsg.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read ViewModel != null
                    viewModelPhotoIndexMsg = (viewModel != null) ? viewModel.photoIndexMsg : null;
                    updateRegistration(4, viewModelPhotoIndexMsg);


                    if (viewModelPhotoIndexMsg != null) {
                        // read ViewModel.photoIndexMsg.get()
                        viewModelPhotoIndexMsgGet = viewModelPhotoIndexMsg.get();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, the bit for uploaderAvatar.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read ViewModel != null
                    viewModelUploaderAvatar = (viewModel != null) ? viewModel.uploaderAvatar : null;
                    updateRegistration(5, viewModelUploaderAvatar);


                    if (viewModelUploaderAvatar != null) {
                        // read ViewModel.uploaderAvatar.get()
                        viewModelUploaderAvatarGet = viewModelUploaderAvatar.get();
                    }
            }
        }
        // The avatar goes through the view model's static loadImage with the URL string, which is
        // null when there is no view model or no avatar field.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.lanvaza.plant.viewmodel.PhotoPreviewViewModel.loadImage(this.avatar, viewModelUploaderAvatarGet);
        }
        // Only a full invalidation attaches the listeners, since they do not depend on any
        // observable value.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cross.setOnClickListener(mCallback25);
            this.download.setOnClickListener(mCallback28);
            this.share.setOnClickListener(mCallback27);
            this.updatePhoto.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The same masks pick which views get updated, so for example a change to
            // photoIndexMsg alone (0x10) touches only the index text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.index, viewModelPhotoIndexMsgGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // index is shared by two bindings: its text follows bit 0x10 and its visibility
            // follows bit 0x1.
            this.index.setVisibility(viewModelPhotoIndexVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.updatePhoto.setVisibility(viewModelUpdatePhotoVisibilityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.uploader, viewModelUploaderDetailMsgGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // This visibility applies to the whole uploader info container, which holds both the
            // avatar and the uploader text.
            this.uploaderInfoLayout.setVisibility(viewModelUploaderInfoVisibilityGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps each source id to a view model action: 1 onFinishActivity, 2 onUpdateLogo, 3
        // onSharePhoto, 4 onSavePhoto.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.lanvaza.plant.viewmodel.PhotoPreviewViewModel viewModel = mViewModel;



                // A click that arrives while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFinishActivity(callbackArg_0);
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.lanvaza.plant.viewmodel.PhotoPreviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUpdateLogo(callbackArg_0);
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.lanvaza.plant.viewmodel.PhotoPreviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSharePhoto(callbackArg_0);
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.lanvaza.plant.viewmodel.PhotoPreviewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSavePhoto(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Inflates with the default binding component set through DataBindingUtil.
     */
    public static ActivityPhotoPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPhotoPreviewBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_photo_preview, root, attachToRoot, bindingComponent);
    }
    public static ActivityPhotoPreviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPreviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_photo_preview, null, false), bindingComponent);
    }
    public static ActivityPhotoPreviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPreviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the layout marker tag for activity_photo_preview; any other tag, or
        // none, throws a RuntimeException.
        if (!"layout/activity_photo_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPreviewBinding(bindingComponent, view);
    }
}
