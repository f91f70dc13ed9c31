/*
 * Binds the my-home-page layout's avatar image, name text and back cross button to a
 * MyHomePageViewModel. The static inflate and bind methods build an instance, and the constructor
 * maps the views and marks everything dirty. setViewModel and the change callbacks for the view
 * model and its two observables then OR bits into mDirtyFlags. executeBindings takes those bits
 * under the lock and pushes only the affected values to the views. Registration slots 0, 1 and 2
 * hold the name observable, the avatar observable and the view model, and they set bits 0x1, 0x2
 * and 0x4; bit 0x8 means a full rebind.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.MyHomePageViewModel;

public class ActivityMyHomePageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no expressions to slots 4 to 7 of the bindings array; slots
     * 0 to 3 are the tagged, bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView avatar;
    public final RelativeLayout container;
    public final ImageView cross;
    public final View header;
    /**
     * Bit set of pending work: 0x1 name text, 0x2 avatar, 0x4 view model, 0x8 everything; starts
     * all ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1l;
    private MyHomePageViewModel mViewModel;
    /**
     * Kept across rebinds so a new view model only swaps the listener's target instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    private final RelativeLayout mboundView0;
    public final TextView name;
    public final RecyclerView recyclerView;
    public final View shadow;
    
    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.shadow, 7);
    }
    
    public ActivityMyHomePageBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable registration slots, 0 to 2, used by
        // updateRegistration.
        super(bindingComponent, root, 3);
        // Eight slots in all: indices 0 to 3 come from tagged views, 4 to 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[4];
        this.cross = (ImageView) bindings[3];
        this.cross.setTag(null);
        this.header = (View) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.shadow = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x8, so this single bit refreshes all
            // bound views.
            mDirtyFlags = 0x8l;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 1 is known and maps to the view model; any other id returns false
            // so the caller sees it was not handled.
            case 1 :
                setViewModel((MyHomePageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(MyHomePageViewModel ViewModel) {
        // Registers the view model in slot 2, so its own property changes route through
        // onFieldChange to onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    public MyHomePageViewModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot numbers passed to updateRegistration in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((MyHomePageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(ObservableField<String> ViewModelNameObservable, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the name dirty; any other id is ignored and returns false.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarObservable(ObservableField<String> ViewModelAvatarObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MyHomePageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelNameObservable = null;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelAvatarObservable = null;
        String viewModelNameObservableGet = null;
        java.lang.String viewModelAvatarObservableGet = null;
        MyHomePageViewModel viewModel = mViewModel;
    
        if ((dirtyFlags & 0xfl) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, that is the name changed, the view model changed, or a full
            // rebind; an avatar-only change (0x2) gives 0x2 & 0xd == 0 and skips this block.
            if ((dirtyFlags & 0xdl) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.nameObservable
                        viewModelNameObservable = viewModel.nameObservable;
                    }
                    // Runs even when the view model is null, so passing null drops the old
                    // observable's registration and it can no longer mark this binding dirty.
                    updateRegistration(0, viewModelNameObservable);
    
                if (viewModelNameObservable != null) {
                    // read viewModel.nameObservable.get()
                    viewModelNameObservableGet = viewModelNameObservable.get();
                }
            }
            // 0xc leaves out both observable bits because the click listener depends only on which
            // view model is set.
            if ((dirtyFlags & 0xcl) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::onClickBack
                        viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8, so the avatar is reloaded on its own change, on a new view
            // model, or on a full rebind.
            if ((dirtyFlags & 0xel) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.avatarObservable
                        viewModelAvatarObservable = viewModel.avatarObservable;
                    }
                    updateRegistration(1, viewModelAvatarObservable);
    
                if (viewModelAvatarObservable != null) {
                    // read viewModel.avatarObservable.get()
                    viewModelAvatarObservableGet = viewModelAvatarObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0xel) != 0) {
            // Receives null when there is no view model or no avatar observable, so the avatar is
            // set from null rather than left alone.
            MyHomePageViewModel.loadAvatar(this.avatar, viewModelAvatarObservableGet);
        }
        if ((dirtyFlags & 0xcl) != 0) {
            // Gets a null listener when the view model is null, which removes any earlier click
            // handling from the cross.
            this.cross.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdl) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelNameObservableGet);
        }
    }
    public static ActivityMyHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches the inflated root to the given parent only when attachToRoot is true.
        return (ActivityMyHomePageBinding)DataBindingUtil.<ActivityMyHomePageBinding>inflate(inflater, com.lanvaza.plant.R.layout.activity_my_home_page, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyHomePageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root's tag check applies here
        // too.
        return bind(inflater.inflate(com.lanvaza.plant.R.layout.activity_my_home_page, null, false), bindingComponent);
    }
    public static ActivityMyHomePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyHomePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; any other view throws with the tag
        // it actually has.
        if (!"layout/activity_my_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyHomePageBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MyHomePageViewModel value;
        public OnClickListenerImpl setValue(MyHomePageViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the view without a listener instead of one
            // that would call onClickBack on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever view model setValue stored last.
            this.value.onClickBack(arg0); 
        }
    }
}
