/*
 * Holds the state of a note editor. It shows the starting note, reveals the save control once the
 * text changes, and forwards cancel, or save with the edited text, to NoteEditListener.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class NoteEditViewModel extends BaseViewModel {

    private static final String TAG = NoteEditViewModel.class.getSimpleName();

    private NoteEditListener mListener;

    public ObservableField<String> noteObservable;

    /**
     * Starts as GONE, so save cannot be tapped before the first edit.
     */
    public ObservableInt saveVisibility;

    /**
     * Null until the first text change; since save is hidden until then, onSaveNote is meant to
     * send text set by the watcher.
     */
    private String editedNote;


    public NoteEditViewModel(String note, NoteEditListener listener) {
        this.mListener = listener;
        this.noteObservable = new ObservableField<>(note);
        this.saveVisibility = new ObservableInt(View.GONE);
    }

    public void onCancel(View view) {
        mListener.onCancel();
    }

    public void onSaveNote(View view) {
        mListener.onSave(editedNote);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any change reveals save, even one that restores the original note.
            saveVisibility.set(View.VISIBLE);
            editedNote = editable.toString();
        }
    };

    public interface NoteEditListener {
        void onCancel();
        void onSave(String note);
    }
}
