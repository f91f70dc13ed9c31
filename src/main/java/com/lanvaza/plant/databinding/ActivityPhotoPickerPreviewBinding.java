/*
 * Binds the photo preview layout to a PhotoPickerPreviewViewModel. The view model's send-text
 * observable sets the send button's label, and clicks on the select image and on send are
 * forwarded to the view model. onFieldChange sets bits in mDirtyFlags, and executeBindings takes
 * and clears them under the lock and updates only what they cover. The static inflate and bind
 * methods create instances, and bind first checks the root's layout tag.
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
import com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel;

public class ActivityPhotoPickerPreviewBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the five id-only views in slots 3 to 7; slots 0 to 2 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tab_shadow, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.bottom_shadow, 7);
    }
    // views
    public final android.widget.RelativeLayout bottomLayout;
    public final android.view.View bottomShadow;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.ImageView selectImg;
    public final android.widget.TextView send;
    public final android.view.View tabShadow;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    private PhotoPickerPreviewViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener selectImgListener;
    private final android.view.View.OnClickListener sendListener;

    /**
     * Bit 0x1 means send text changed, 0x2 view model replaced or fully changed, and 0x4 full
     * rebind. Starting at -1 marks all dirty until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhotoPickerPreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local field ids are used: 0 for the send-text observable and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[6];
        this.bottomShadow = (android.view.View) bindings[7];
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tag once the view is located frees the tag for other use; selectImg
        // and send get the same.
        this.contentLayout.setTag(null);
        this.selectImg = (android.widget.ImageView) bindings[1];
        this.selectImg.setTag(null);
        this.send = (android.widget.TextView) bindings[2];
        this.send.setTag(null);
        this.tabShadow = (android.view.View) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // listeners
        selectImgListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        sendListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks executeBindings tests, so it alone refreshes the text
                // and the listeners.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the only one accepted; any other returns false, and a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

    public void setViewModel(PhotoPickerPreviewViewModel ViewModel) {
        // Id 1 routes the view model's own notifications to onChangeViewModel; null clears the old
        // registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PhotoPickerPreviewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendTextObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendTextObservable(android.databinding.ObservableField<java.lang.String> ViewModelSendTextObservable, int fieldId) {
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
    private boolean onChangeViewModel(com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps notifications that arrive during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelSendTextObservable = null;
        java.lang.String viewModelSendTextObservableGet = null;
        com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the send-text observable. For example,
        // a new send text sets 0x1. 0x1 & 0x7 is nonzero, so the label updates, while 0x1 & 0x4 is
        // zero and the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sendTextObservable
                    viewModelSendTextObservable = viewModel.sendTextObservable;
                }
                // Re-registering follows the current view model's observable. With no view model
                // this registers null and send's text becomes null.
                updateRegistration(0, viewModelSendTextObservable);


                if (viewModelSendTextObservable != null) {
                    // read viewModel.sendTextObservable.get()
                    viewModelSendTextObservableGet = viewModelSendTextObservable.get();
                }
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectImg.setOnClickListener(selectImgListener);
            this.send.setOnClickListener(sendListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.send, viewModelSendTextObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lanvaza.plant.viewmodel.PhotoPickerPreviewViewModel viewModel = mViewModel;



        // Each source id maps to one view model action. With no view model set, either click is
        // ignored, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelectImage(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSendPhoto(callbackArg_0);
                }
                break;
            }
        }
    }
    public static ActivityPhotoPickerPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPickerPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPhotoPickerPreviewBinding)DataBindingUtil.<ActivityPhotoPickerPreviewBinding>inflate(inflater, R.layout.activity_photo_picker_preview, root, attachToRoot, bindingComponent);
    }
    public static ActivityPhotoPickerPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPickerPreviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_photo_picker_preview, null, false), bindingComponent);
    }
    public static ActivityPhotoPickerPreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoPickerPreviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws RuntimeException
        // instead of being bound.
        if (!"layout/activity_photo_picker_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPickerPreviewBinding(bindingComponent, view);
    }
}
