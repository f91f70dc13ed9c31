/*
 * Binds the photo picker layout to a PhotoPickerViewModel. The view model's three observables
 * drive the album label's text, the send button's enabled state and the send button's visibility.
 * Changes arrive through onFieldChange, which sets bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits under the lock and updates only the views
 * whose masks they hit. A click on send passes through _internalCallbackOnClick to the current
 * view model, and the static inflate and bind methods create instances.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.PhotoPickerViewModel;

public class ActivityPhotoPickerBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * There are no included layouts, so mapBindings needs only sViewsWithIds to place views that
     * carry an id but no binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the id-only views in slots 3 to 8 of the bindings array; slots 0 to 2 are filled from
     * binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
    }
    // views
    public final android.widget.TextView album;
    public final android.widget.ImageView back;
    public final android.view.View background;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.FrameLayout container;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView send;
    public final android.widget.RelativeLayout topLayout;
    // variables
    private PhotoPickerViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener sendClickListener;

    /**
     * Bit 0x1 means send-enable changed, 0x2 single-choice changed, 0x4 album name changed, 0x8
     * view model replaced or fully changed, and 0x10 full rebind. Starting at -1 marks everything
     * dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhotoPickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the count of local field ids used with updateRegistration: 0 to 2 for the view
        // model's observables and 3 for the view model itself.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.album = (android.widget.TextView) bindings[1];
        // Clearing the binding tag once the view is located frees the tag for other use; the same
        // is done for root and send.
        this.album.setTag(null);
        this.back = (android.widget.ImageView) bindings[4];
        this.background = (android.view.View) bindings[6];
        this.bottomLayout = (android.widget.RelativeLayout) bindings[8];
        this.container = (android.widget.FrameLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.send = (android.widget.TextView) bindings[2];
        this.send.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        // listeners
        sendClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 lies inside every mask executeBindings
                // tests, so it alone refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is known; any other id returns false so the caller can tell the
        // variable was not applied. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.PhotoPickerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    public void setViewModel(PhotoPickerViewModel ViewModel) {
        // Registering under id 3 routes the view model's own change notifications to
        // onChangeViewModel; passing null drops the previous registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model refreshes all three bound
            // view properties and re-registers their observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PhotoPickerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendEnableObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSingleChoiceObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAlbumNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.PhotoPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendEnableObservable(android.databinding.ObservableBoolean ViewModelIsSendEnableObservable, int fieldId) {
        // Only field id 0, a change of the whole object, sets a dirty bit; other ids return false
        // and trigger no rebind.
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
    private boolean onChangeViewModelIsSingleChoiceObservable(android.databinding.ObservableBoolean ViewModelIsSingleChoiceObservable, int fieldId) {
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
    private boolean onChangeViewModelAlbumNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelAlbumNameObservable, int fieldId) {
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
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.PhotoPickerViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the view model marks 0x8. A notification for one
        // named property returns false, so the bound views then update only through their own
        // observable registrations.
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
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSendEnableObservableGet = false;
        java.lang.String viewModelAlbumNameObservableGet = null;
        android.databinding.ObservableBoolean viewModelIsSingleChoiceObservable = null;
        int viewModelIsSingleChoiceObservableViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsSendEnableObservable = null;
        boolean viewModelIsSingleChoiceObservableGet = false;
        com.lanvaza.plant.viewmodel.PhotoPickerViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAlbumNameObservable = null;

        // 0x19 is 0x1 | 0x8 | 0x10: the send-enable observable changed, the view model changed, or
        // a full rebind was requested.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSendEnableObservable
                    viewModelIsSendEnableObservable = viewModel.isSendEnableObservable;
                }
                // Re-registering on each pass follows the view model's current observable. With no
                // view model this passes null and the value stays false, leaving send disabled.
                updateRegistration(0, viewModelIsSendEnableObservable);


                if (viewModelIsSendEnableObservable != null) {
                    // read viewModel.isSendEnableObservable.get()
                    viewModelIsSendEnableObservableGet = viewModelIsSendEnableObservable.get();
                }
        }
        // 0x1a is 0x2 | 0x8 | 0x10. For example, setting the single-choice observable to true sets
        // only 0x2. That hits 0x1a but not 0x19 or 0x1c, so only send's visibility is recomputed,
        // to GONE.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSingleChoiceObservable
                    viewModelIsSingleChoiceObservable = viewModel.isSingleChoiceObservable;
                }
                updateRegistration(1, viewModelIsSingleChoiceObservable);


                if (viewModelIsSingleChoiceObservable != null) {
                    // read viewModel.isSingleChoiceObservable.get()
                    viewModelIsSingleChoiceObservableGet = viewModelIsSingleChoiceObservable.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsSingleChoiceObservableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isSingleChoiceObservable.get() ? View.GONE : View.VISIBLE
                viewModelIsSingleChoiceObservableViewGONEViewVISIBLE = ((viewModelIsSingleChoiceObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c is 0x4 | 0x8 | 0x10; with no view model the album text becomes null.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.albumNameObservable
                    viewModelAlbumNameObservable = viewModel.albumNameObservable;
                }
                updateRegistration(2, viewModelAlbumNameObservable);


                if (viewModelAlbumNameObservable != null) {
                    // read viewModel.albumNameObservable.get()
                    viewModelAlbumNameObservableGet = viewModelAlbumNameObservable.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.album, viewModelAlbumNameObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.send.setEnabled(viewModelIsSendEnableObservableGet);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.send.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.send.setVisibility(viewModelIsSingleChoiceObservableViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lanvaza.plant.viewmodel.PhotoPickerViewModel viewModel = mViewModel;



        // With no view model set, a click on send is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSendImage(callbackArg_0);
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPhotoPickerBinding)DataBindingUtil.<ActivityPhotoPickerBinding>inflate(inflater, R.layout.activity_photo_picker, root, attachToRoot, bindingComponent);
    }
    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_photo_picker, null, false), bindingComponent);
    }
    public static ActivityPhotoPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPickerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout. A view from another layout, or one with no tag,
        // throws RuntimeException rather than having the wrong views bound.
        if (!"layout/activity_photo_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPickerBinding(bindingComponent, view);
    }
}
