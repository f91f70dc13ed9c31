/*
 * Shows a full-screen dialog that lists the participants passed in through the arguments; it loads
 * nothing of its own. The adapter's callbacks open either a friend detail page or the home page
 * for a user id, and the cross button dismisses the dialog.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.DialogParticipantsBinding;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.view.activity.FriendDetailActivity;
import com.lanvaza.plant.view.activity.MyHomePageActivity;
import com.lanvaza.plant.view.adapter.PlanParticipantAdapter;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.io.Serializable;
import java.util.List;

public class PlanParticipantFragment extends DialogFragment implements
    PlanParticipantAdapter.PlanParticipantListener, View.OnClickListener {

  public static final String PARTICIPANTS_OBJECT_EXTRA = "participants_object_extra";
  private DialogParticipantsBinding binding;

  /**
   * The list is cast to Serializable, so it must be a serializable List implementation such as
   * ArrayList, holding PlantUser objects that can be serialized.
   */
  public static PlanParticipantFragment newInstance(List<PlantUser> participants) {
    Bundle args = new Bundle();
    args.putSerializable(PARTICIPANTS_OBJECT_EXTRA, (Serializable) participants);
    PlanParticipantFragment fragment = new PlanParticipantFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getActivity()), R.layout.dialog_participants, null, false);
    Dialog dialog = new Dialog(getActivity(), R.style.customDialog);
    //noinspection ConstantConditions
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(binding.getRoot());
    // The cross is the only view wired to onClick, which is why the switch has a single case.
    binding.cross.setOnClickListener(this);
    List<PlantUser> mParticipants =
        (List<PlantUser>) getArguments().getSerializable(PARTICIPANTS_OBJECT_EXTRA);
    // Participants are read back from the arguments and handed to the adapter once; the dialog
    // never refreshes them afterwards.
    setupRecyclerView(mParticipants);
    return dialog;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // The dialog window fills the screen and is neither resized nor panned when the keyboard
    // opens.
    super.onActivityCreated(savedInstanceState);
    //noinspection ConstantConditions
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    getDialog().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  private void setupRecyclerView(List<PlantUser> mParticipants) {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Only the RecyclerView keeps the adapter, since the list is set just once.
    PlanParticipantAdapter mAdapter = new PlanParticipantAdapter(getActivity(), this);
    binding.recyclerView.setAdapter(mAdapter);
    mAdapter.update(mParticipants);
  }

  @Override
  public void onEnterFriendDetail(PlantUser plantUser) {
    // Logs the open-contact event with the single-plan page property before navigating.
    AnalyticsUtil.make()
        .putProps(R.string.a_eprop_page, R.string.a_page_plan)
        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
        .trackEvent(R.string.a_event_open_contact);
    FriendDetailActivity.startActivity(getActivity(), plantUser.get_id());
  }

  @Override
  public void seeMyHomePage(String userId) {
    MyHomePageActivity.startActivity(getActivity(), userId);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cross:
        dismiss();
        break;
    }
  }
}
