/*
 * Binds the fragment_note_edit layout to a NoteEditViewModel. The EditText shows the view model's
 * note string, the save button's visibility follows saveVisibility, the view model's TextWatcher
 * is attached to the EditText, and the cancel and save buttons forward clicks to the view model.
 * Four bits in mDirtyFlags mark the note observable, the save-visibility observable, the view
 * model and a full rebind. Setters and onFieldChange set these bits, and executeBindings clears
 * them and refreshes only the views whose masks match. Clicks pass through two OnClickListener
 * wrappers, each carrying a source id that _internalCallbackOnClick maps to a view model method.
 */
package com.lanvaza.plant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.viewmodel.NoteEditViewModel;

public class FragmentNoteEditBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final IncludedLayouts sIncludes = null; 
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only topLayout is found by id, into slot 4; the other views are found by their binding
        // tags.
        sViewsWithIds.put(R.id.top_layout, 4);
    }
    // views
    public final TextView cancel;
    private final RelativeLayout mboundView0;
    public final EditText noteContent;
    public final TextView save;
    public final RelativeLayout topLayout;
    // variables
    private NoteEditViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback19;
    /**
     * mCallback19 carries source id 1 for cancel and mCallback20 carries source id 2 for save;
     * both are created once and reused on every full rebind.
     */
    private final View.OnClickListener mCallback20;

    // bit 0: noteObservable, bit 1: saveVisibility, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1;
    public FragmentNoteEditBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for noteObservable, 1 for saveVisibility and 2 for the view
        // model itself.
        super(bindingComponent, root, 3);

        // Slots: 0 is the root, 1 is cancel, 2 is save, 3 is noteContent and 4 is topLayout;
        // topLayout keeps its tag because nothing is bound to it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.cancel = (TextView) bindings[1];
        this.cancel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteContent = (EditText) bindings[3];
        this.noteContent.setTag(null);
        this.save = (TextView) bindings[2];
        this.save.setTag(null);
        this.topLayout = (RelativeLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 selects every group in executeBindings and is the only bit that attaches the
            // click listeners.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            
            // Variable id 1 is the only one accepted; other ids return false.
            case 1 :
                setViewModel((com.lanvaza.plant.viewmodel.NoteEditViewModel) variable);
                return true;
        }
        return false;
    }
            
    public void setViewModel(com.lanvaza.plant.viewmodel.NoteEditViewModel ViewModel) {
        // Slot 2 watches the view model itself; its observables are registered later, in
        // executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.lanvaza.plant.viewmodel.NoteEditViewModel getViewModel() {
        return mViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to a handler that marks its own bit; a return of true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoteObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((NoteEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoteObservable(ObservableField<String> ViewModelNoteObservable, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the note bit; other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSaveVisibility(ObservableInt ViewModelSaveVisibility, int fieldId) {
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
    private boolean onChangeViewModel(NoteEditViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set by changes during this pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        TextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelNoteObservableGet = null;
        ObservableField<String> viewModelNoteObservable = null;
        int viewModelSaveVisibilityGet = 0;
        ObservableInt viewModelSaveVisibility = null;
        com.lanvaza.plant.viewmodel.NoteEditViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3, so the note text is re-read when the note observable
            // changes, the view model changes, or everything is rebound. For a note change alone
            // (0x1), 0x1 & 0xd is 1, so the text updates, while 0x1 & 0xe and 0x1 & 0xc are 0, so
            // visibility and the watcher are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteObservable
                        viewModelNoteObservable = viewModel.noteObservable;
                    }
                    // Re-registering slot 0 follows a swapped noteObservable; with no view model
                    // the text resolves to null.
                    updateRegistration(0, viewModelNoteObservable);
                    if (viewModelNoteObservable != null) {
                        viewModelNoteObservableGet = viewModelNoteObservable.get();
                    }
            }


            // 0xe covers bits 1, 2 and 3, so saveVisibility is re-read on its own change, on a new
            // view model or on a full rebind; without a view model it stays 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveVisibility
                        viewModelSaveVisibility = viewModel.saveVisibility;
                    }
                    updateRegistration(1, viewModelSaveVisibility);
                    if (viewModelSaveVisibility != null) {
                        viewModelSaveVisibilityGet = viewModelSaveVisibility.get();
                    }
            }


            // 0xc covers bits 2 and 3 only. The text watcher is a plain field, not an observable,
            // so it is read only when the view model is set or everything is rebound.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listeners depend on no data, so they are attached only on a full rebind.
            this.cancel.setOnClickListener(mCallback19);
            this.save.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.noteContent, viewModelNoteObservableGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This runs after setText in the same pass, so a newly attached watcher is not called
            // for the text that was just applied.
            this.noteContent.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies the int read from saveVisibility directly as a View visibility value.
            this.save.setVisibility(viewModelSaveVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.lanvaza.plant.viewmodel.NoteEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancel(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.lanvaza.plant.viewmodel.NoteEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveNote(callbackArg_0);
                }
                break;
            }
        }
    }

    public static FragmentNoteEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNoteEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with fragment_note_edit and the given component,
        // casting the result to this binding type.
        return (FragmentNoteEditBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_note_edit, root, attachToRoot, bindingComponent);
    }

    public static FragmentNoteEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNoteEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root is not attached anywhere before it is bound.
        return bind( inflater.inflate(R.layout.fragment_note_edit, null, false), bindingComponent);
    }

    public static FragmentNoteEditBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNoteEditBinding bind(View v, DataBindingComponent bindingComponent) {
        // The tag is a sanity check to ensure we are binding the correct view.

        if (!"layout/fragment_note_edit_0".equals(v.getTag())) {
            // A view that does not carry this layout's root tag, including a view with no tag, is
            // rejected before any binding is built.
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        }

        final FragmentNoteEditBinding binding = new FragmentNoteEditBinding(bindingComponent, v);

        return binding;
    }

}
