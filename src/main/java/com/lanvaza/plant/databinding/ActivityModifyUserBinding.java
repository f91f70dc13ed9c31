/*
 * Binds the modify-user screen's views to a ModifyUserViewModel: a title, an icon, an editable
 * value with a cursor position, and back, save and clear buttons. The four model observables and
 * the model itself each own one watch slot and one dirty bit: icon 1, value 2, cursor 4, title 8
 * and model 16. invalidateAll sets bit 32. Change handlers OR bits in under the lock, and
 * executeBindings reads and clears them once. Each view update is guarded by a mask that combines
 * its own bit with 16 and 32. A single observable change therefore touches only its view, while a
 * new model or a full refresh touches all of them.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.ModifyUserViewModel;

public class ActivityModifyUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView icModifyType;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView6;
    private long mDirtyFlags;
    @Nullable
    private ModifyUserViewModel mViewModel;
    private OnClickListenerImpl1 mViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnClickClearAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickSaveAndroidViewViewOnClickListener;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EditText value;

    /**
     * Forwards clicks to the held model's onClickClear. The binding keeps one instance and points
     * it at the current model on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ModifyUserViewModel value;

        /**
         * Returns null for a null model, so the caller installs no click listener on the view.
         */
        public OnClickListenerImpl setValue(ModifyUserViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickClear(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickBack.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ModifyUserViewModel value;

        public OnClickListenerImpl1 setValue(ModifyUserViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickBack(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickSave.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ModifyUserViewModel value;

        public OnClickListenerImpl2 setValue(ModifyUserViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSave(arg0);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header is found by id, at slot 7; slots 0 to 6 hold the tagged views that take
        // bindings.
        sViewsWithIds.put(R.id.header, 7);
    }

    public ActivityModifyUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five watch slots: 0 icon, 1 value, 2 cursor position, 3 title, 4 the view model.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // Eight slots, one per view; the index casts below must match this layout's numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.header = (RelativeLayout) bindings[7];
        this.icModifyType = (ImageView) bindings[4];
        this.icModifyType.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.value = (EditText) bindings[5];
        this.value.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view gets its initial value and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 falls inside every mask in executeBindings (63, 48, 49, 50, 52 and 56), so
            // this one assignment makes every branch run.
            this.mDirtyFlags = 32;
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
            case 1:
                setViewModel((ModifyUserViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable ModifyUserViewModel ViewModel) {
        // Slot 4 watches the model itself; replacing the model moves that listener, and null drops
        // it.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 alone is enough to redo the listeners, the text watcher and all four
            // observables, since it appears in every view's mask.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ModifyUserViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the casts rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelModifyIconObservable((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelValueObservable((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCursorPositionObservable((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelTitleObservable((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModel((ModifyUserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelModifyIconObservable(ObservableField<Drawable> ViewModelModifyIconObservable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an ObservableField reports when set; it marks
            // only the icon bit.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelValueObservable(ObservableField<String> ViewModelValueObservable, int fieldId) {
        switch (fieldId) {
            // Marks only the value bit, so the text is reset without touching the cursor or
            // listeners.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCursorPositionObservable(ObservableInt ViewModelCursorPositionObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                // Marks only the cursor bit; the selection is reapplied without resetting the
                // text.
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitleObservable(ObservableField<String> ViewModelTitleObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                // Marks only the title bit.
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ModifyUserViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-model notifications mark the model dirty; a single-property id returns
            // false and causes no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelCursorPositionObservableGet = 0;
        String viewModelTitleObservableGet = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable viewModelModifyIconObservableGet = null;
        OnClickListenerImpl viewModelOnClickClearListener = null;
        ModifyUserViewModel viewModel = this.mViewModel;
        OnClickListenerImpl1 viewModelOnClickBackListener = null;
        OnClickListenerImpl2 viewModelOnClickSaveListener = null;
        TextWatcher viewModelTextWatcher = null;
        String viewModelValueObservableGet = null;
        ObservableField<Drawable> viewModelModifyIconObservable = null;
        // 63 is every bit; when nothing is dirty, all locals stay null or 0 and no view below is
        // touched.
        if ((63 & dirtyFlags) != 0) {
            // Listeners and the text watcher are recomputed only for a new model or a full
            // refresh; with a null model they stay null.
            if ((48 & dirtyFlags) != 0 && viewModel != null) {
                OnClickListenerImpl clearImpl;
                OnClickListenerImpl1 backImpl;
                OnClickListenerImpl2 saveImpl;
                viewModelTextWatcher = viewModel.textWatcher;
                // Listener objects are created once and reused; only the model they forward to is
                // replaced.
                if (this.mViewModelOnClickClearAndroidViewViewOnClickListener == null) {
                    clearImpl = new OnClickListenerImpl();
                    this.mViewModelOnClickClearAndroidViewViewOnClickListener = clearImpl;
                } else {
                    clearImpl = this.mViewModelOnClickClearAndroidViewViewOnClickListener;
                }
                viewModelOnClickClearListener = clearImpl.setValue(viewModel);
                if (this.mViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                    backImpl = new OnClickListenerImpl1();
                    this.mViewModelOnClickBackAndroidViewViewOnClickListener = backImpl;
                } else {
                    backImpl = this.mViewModelOnClickBackAndroidViewViewOnClickListener;
                }
                viewModelOnClickBackListener = backImpl.setValue(viewModel);
                if (this.mViewModelOnClickSaveAndroidViewViewOnClickListener == null) {
                    saveImpl = new OnClickListenerImpl2();
                    this.mViewModelOnClickSaveAndroidViewViewOnClickListener = saveImpl;
                } else {
                    saveImpl = this.mViewModelOnClickSaveAndroidViewViewOnClickListener;
                }
                viewModelOnClickSaveListener = saveImpl.setValue(viewModel);
            }
            // 49 is icon bit 1 plus 16 and 32. Example: the icon observable changing alone gives
            // dirtyFlags 1, which passes here but fails masks 48, 50, 52 and 56, so only the image
            // is reset.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelModifyIconObservable = viewModel.modifyIconObservable;
                }
                // Re-registered each time this branch runs because a new model brings its own
                // observable; null drops the old listener.
                updateRegistration(0, viewModelModifyIconObservable);
                if (viewModelModifyIconObservable != null) {
                    viewModelModifyIconObservableGet = viewModelModifyIconObservable.get();
                }
            }
            // 50 is value bit 2 plus 16 and 32.
            if ((50 & dirtyFlags) != 0) {
                ObservableField<String> viewModelValueObservable;
                if (viewModel != null) {
                    viewModelValueObservable = viewModel.valueObservable;
                } else {
                    viewModelValueObservable = null;
                }
                updateRegistration(1, viewModelValueObservable);
                if (viewModelValueObservable != null) {
                    viewModelValueObservableGet = viewModelValueObservable.get();
                }
            }
            // 52 is cursor bit 4 plus 16 and 32; the position stays 0 when the model or observable
            // is null.
            if ((52 & dirtyFlags) != 0) {
                ObservableInt viewModelCursorPositionObservable;
                if (viewModel != null) {
                    viewModelCursorPositionObservable = viewModel.cursorPositionObservable;
                } else {
                    viewModelCursorPositionObservable = null;
                }
                updateRegistration(2, viewModelCursorPositionObservable);
                if (viewModelCursorPositionObservable != null) {
                    viewModelCursorPositionObservableGet = viewModelCursorPositionObservable.get();
                }
            }
            // 56 is title bit 8 plus 16 and 32.
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitleObservable;
                if (viewModel != null) {
                    viewModelTitleObservable = viewModel.titleObservable;
                } else {
                    viewModelTitleObservable = null;
                }
                updateRegistration(3, viewModelTitleObservable);
                if (viewModelTitleObservable != null) {
                    viewModelTitleObservableGet = viewModelTitleObservable.get();
                }
            }
        }
        if ((49 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icModifyType, viewModelModifyIconObservableGet);
        }
        if ((48 & dirtyFlags) != 0) {
            // With a null model these listeners are null, leaving the back, save and clear views
            // with no click action.
            this.mboundView1.setOnClickListener(viewModelOnClickBackListener);
            this.mboundView3.setOnClickListener(viewModelOnClickSaveListener);
            this.mboundView6.setOnClickListener(viewModelOnClickClearListener);
            this.value.addTextChangedListener(viewModelTextWatcher);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleObservableGet);
        }
        if ((50 & dirtyFlags) != 0) {
            // A null value string is passed straight to setText.
            TextViewBindingAdapter.setText(this.value, viewModelValueObservableGet);
        }
        if ((52 & dirtyFlags) != 0) {
            // Runs after the text is set in the same pass, so the position refers to the text just
            // written. A value change alone (bit 2) fails mask 52 and does not reapply the cursor.
            ModifyUserViewModel.setEditTextSelection(this.value, viewModelCursorPositionObservableGet);
        }
    }

    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityModifyUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_modify_user, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; other views throw with their tag in the
        // message.
        if ("layout/activity_modify_user_0".equals(view.getTag())) {
            return new ActivityModifyUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
