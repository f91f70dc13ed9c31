/*
 * Shows a bottom sheet for editing a plan's note, starting from the text passed to newInstance.
 * NoteEditViewModel holds the text and calls back through onCancel or onSave. Saving posts the new
 * text on the bus as an UpdatePlanNoteEvent, and both paths then close the sheet and hide the
 * keyboard.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.UpdatePlanNoteEvent;
import com.lanvaza.plant.databinding.FragmentNoteEditBinding;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.viewmodel.NoteEditViewModel;

public class NoteEditFragment extends BottomSheetDialogFragment implements NoteEditViewModel.NoteEditListener {

    private static final String NOTE_EXTRA = "note_extra";

    private NoteEditViewModel viewModel;
    private FragmentNoteEditBinding binding;


    public static NoteEditFragment newInstance(String noteContent) {
        Bundle bundle = new Bundle();
        bundle.putString(NOTE_EXTRA, noteContent);
        NoteEditFragment noteEditFragment = new NoteEditFragment();
        noteEditFragment.setArguments(bundle);
        return noteEditFragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The note comes from the arguments bundle, so it is available again when the fragment is
        // recreated.
        String noteContent = getArguments().getString(NOTE_EXTRA);
        viewModel = new NoteEditViewModel(noteContent, this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_note_edit, null, false);
        binding.setViewModel(viewModel);
        dialog.setContentView(binding.getRoot());
        // The sheet's behaviour and background belong to the parent container that the dialog
        // wraps around the content, not to the inflated root. That parent is made transparent so
        // only the layout's own background shows. It opens 400dp tall, converted to pixels.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        behavior.setPeekHeight(DensityUtil.dip2px(getActivity(), 400));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.noteContent.requestFocus();
    }

    @Override
    public void onCancel() {
        this.dismiss();
        UiUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onSave(String noteContent) {
        // The event is posted before dismissing, so subscribers receive the text even though the
        // sheet then closes.
        BusProvider.getInstance().post(new UpdatePlanNoteEvent(noteContent));
        this.dismiss();
        UiUtil.hideKeyboard(getActivity());
    }
}
