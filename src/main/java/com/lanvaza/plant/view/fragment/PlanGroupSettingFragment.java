/*
 * Shows a full-screen dialog for viewing and editing one plan group: its header and its member
 * list. A PlanGroupSettingViewModel is built from the group id argument and bound to the layout,
 * and a PlanGroupSettingAdapter renders the rows. The view model reports data back through
 * onPlanGroupLoaded, onMembersLoaded and the success callbacks, which push it into the adapter.
 * Row actions arrive as request* callbacks that only forward to the view model's prepare* methods,
 * while the allow* callbacks carry out the actual update, navigation or confirmation dialog.
 * Activity results are passed on to the view model, so the logo picked with CODE_UPDATE_LOGO is
 * handled there.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.databinding.DialogPlanGroupSettingBinding;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.utils.UiUtil;
import com.lanvaza.plant.view.activity.FriendDetailActivity;
import com.lanvaza.plant.view.activity.InviteFriendActivity;
import com.lanvaza.plant.view.activity.MyHomePageActivity;
import com.lanvaza.plant.view.activity.PhotoPickerActivity;
import com.lanvaza.plant.view.adapter.PlanGroupSettingAdapter;
import com.lanvaza.plant.view.widget.KeyBoardLayout;
import com.lanvaza.plant.viewmodel.PlanGroupSettingViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

public class PlanGroupSettingFragment extends DialogFragment implements
    PlanGroupSettingViewModel.OnDataLoadedListener,
    PlanGroupSettingAdapter.PlanGroupSettingListener {

  /**
   * Request code given to the photo picker; onActivityResult forwards every result, including this
   * one, to the view model unchanged.
   */
  public static final int CODE_UPDATE_LOGO = 2031;

  public static final String EXTRA_PLAN_GROUP_ID = "planGroupId";
  public static final String EXTRA_RECT = "rect";
  private DialogPlanGroupSettingBinding binding;

  private PlanGroupSettingViewModel viewModel;

  private PlanGroupSettingAdapter adapter;

  /**
   * The id is kept in the arguments bundle so onCreateDialog can read it back, also when the
   * framework recreates the fragment.
   */
  public static PlanGroupSettingFragment newInstance(String planGroupId) {
    PlanGroupSettingFragment fragment = new PlanGroupSettingFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_PLAN_GROUP_ID, planGroupId);
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getActivity()), R.layout.dialog_plan_group_setting, null,
            false);
    Dialog dialog = new Dialog(getActivity(), R.style.customDialog);
    //noinspection ConstantConditions
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    String planGroupId = getArguments().getString(EXTRA_PLAN_GROUP_ID);
    // The fragment is passed twice, as owner and as OnDataLoadedListener, so the view model's load
    // and update results come back to the callbacks below.
    viewModel = new PlanGroupSettingViewModel(this, planGroupId, this);
    binding.setViewModel(viewModel);
    // The adapter must exist before viewModel.onCreate(), because onMembersLoaded and
    // onPlanGroupLoaded write straight into it.
    setupRecyclerView(binding.recyclerView);
    viewModel.onCreate();
    dialog.setContentView(binding.getRoot());

    // While the soft keyboard is up the close cross is hidden; when the keyboard goes away the
    // cross returns and the list drops focus, so an edited row no longer holds the cursor.
    binding.container.setOnSoftKeyboardListener(new KeyBoardLayout.OnSoftKeyboardListener() {
      @Override
      public void onKeyboardShown(int softKeyboardHeight) {
        binding.cross.setVisibility(View.GONE);
      }

      @Override
      public void onKeyboardHidden() {
        binding.cross.setVisibility(View.VISIBLE);
        binding.recyclerView.clearFocus();
      }
    });
    return dialog;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Window settings are applied here because the dialog window already exists: it is stretched
    // to fill the screen, and it is neither resized nor panned when the keyboard opens.
    super.onActivityCreated(savedInstanceState);
    //noinspection ConstantConditions
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    getDialog().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  private void setupRecyclerView(RecyclerView recyclerView) {
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new PlanGroupSettingAdapter(getActivity(), this);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The hover title and shadow stay hidden while row 0 is the first visible row; once it
        // scrolls out, for example with first visible position 3, they appear. An empty list gives
        // NO_POSITION (-1), which also shows them.
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
          binding.hoverTitleLayout.setVisibility(View.GONE);
          binding.hoverShadow.setVisibility(View.GONE);
        } else {
          binding.hoverTitleLayout.setVisibility(View.VISIBLE);
          binding.hoverShadow.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result, including the photo picker's CODE_UPDATE_LOGO result, goes to the view model
    // unfiltered.
    viewModel.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onMembersLoaded(List<PlantUser> members) {
    adapter.setMembers(members);
  }

  @Override
  public void onPlanGroupLoaded(PlanGroup planGroup) {
    adapter.setHeader(planGroup);
  }

  @Override
  public void requestUpdatePlanGroupLogo() {
    viewModel.prepareUpdatePlanGroupLogo();
  }

  @Override
  public void allowUpdatePlanGroupLogo() {
    PhotoPickerActivity.startActivityBySingleChoiceForResultWithCrop(this, CODE_UPDATE_LOGO);
  }

  @Override
  public void requestUpdatePlanGroupName(String name) {
    viewModel.prepareUpdatePlanGroupName(name);
  }

  @Override
  public void allowUpdatePlanGroupName(String name) {
    viewModel.updatePlanGroupName(name);
  }

  @Override
  public void onPlanGroupUpdateSuc(PlanGroup planGroup) {
    TSnackBarWrapper
        .showHappyToast(getContext(), binding.container, R.string.update_plan_group_success);
    // The returned group replaces the header so the new name or logo shows without a reload, and
    // the keyboard left open from editing is closed.
    adapter.setHeader(planGroup);
    UiUtil.hideKeyboardOnDialog(getDialog());
  }

  @Override
  public void requestInviteMore(String planGroupId) {
    viewModel.prepareInviteMore(planGroupId);
  }

  @Override
  public void allowInviteMore(String planGroupId) {
    AnalyticsUtil.make()
        .putProps(R.string.a_eprop_page, R.string.a_page_plans)
        .putProps(R.string.a_eprop_segment, R.string.a_segment_member_list)
        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
        .trackEvent(R.string.a_event_invite_member);
    InviteFriendActivity.goToInviteFriendActivity(getActivity(), planGroupId);
  }

  @Override
  public void requestRemoveMember(PlantUser user) {
    viewModel.prepareRemoveMember(user);
  }

  @Override
  public void enterFriendActivity(PlantUser user) {
    AnalyticsUtil.make()
        .putProps(R.string.a_eprop_page, R.string.a_page_plans)
        .putProps(R.string.a_eprop_method, R.string.a_method_tap)
        .trackEvent(R.string.a_event_open_contact);
    FriendDetailActivity.startActivity(getActivity(), user.get_id());
  }

  @Override
  public void seeMyHomePage(String userId) {
    MyHomePageActivity.startActivity(getActivity(), userId);
  }

  @Override
  public void allowRemoveMember(PlantUser user) {
    // The confirmation reuses the member row layout to show who is being removed. Only the
    // positive button calls removeMember, and the shortened list comes back through
    // removeMemberSuc.
    MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
        .title(R.string.remove_member)
        .customView(R.layout.item_member, false)
        .onPositive((dialog, which) -> viewModel.removeMember(user.get_id()))
        .positiveText(R.string.action_confirm)
        .negativeText(R.string.action_cancel)
        .build();
    materialDialog.show();

    //noinspection ConstantConditions
    View view = materialDialog.getCustomView();

    // The custom view is filled in after show(). Picasso loads the avatar asynchronously and crops
    // it to a circle.
    ImageView avatar = (ImageView) view.findViewById(R.id.member_avatar);
    Picasso.with(getActivity()).load(user.getAvatarUrl()).transform(new CircleTransformation())
        .into(avatar);
    TextView name = (TextView) view.findViewById(R.id.member_name);
    name.setText(user.getName());
  }

  @Override
  public void removeMemberSuc(List<PlantUser> mUsers) {
    // The whole member list is replaced by the list left after removal.
    adapter.setMembers(mUsers);
  }
}
