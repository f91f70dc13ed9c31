/*
 * Bottom-sheet dialog for creating a plan group with a name and a banner logo. setupDialog builds
 * CreatePlanGroupViewModel with this fragment as both fragment and listener, starts it and binds
 * it. It also wires a horizontal logo picker, and taps in the picker reach the view model through
 * setSelectedLogo. The view model delivers the logo list through onDataLoaded. It reports the
 * outcome through onCreatePlanGroupSuc, which posts a NewPlanGroupEvent on the bus, or through
 * onCreatePlanGroupFailed, and both of these dismiss the sheet. Picking a custom picture starts
 * the photo picker for a result, and onActivityResult hands every result back to the view model.
 */
package com.lanvaza.plant.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.databinding.FragmentCreatePlanGroupBinding;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.snapper.event.NewPlanGroupEvent;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.utils.TSnackBarWrapper;
import com.lanvaza.plant.view.activity.PhotoPickerActivity;
import com.lanvaza.plant.view.adapter.PlanGroupLogoPickerAdapter;
import com.lanvaza.plant.viewmodel.CreatePlanGroupViewModel;
import com.lanvaza.lanvaza.util.AnalyticsUtil;

import java.util.List;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

/**
 * 创建列表页面
 */
public class CreatePlanGroupFragment extends BottomSheetDialogFragment implements CreatePlanGroupViewModel.ICreatePlanGroupListener, PlanGroupLogoPickerAdapter.onPlanGroupLogoPickerListener {

    /**
     * Kept as a field so the pre-draw listener in onDataLoaded can reach the RecyclerView.
     */
    FragmentCreatePlanGroupBinding binding;
    private CreatePlanGroupViewModel createPlanGroupViewModel;
    private PlanGroupLogoPickerAdapter adapter;


    /**
     * No arguments are read, so the Bundle stays empty.
     */
    public static CreatePlanGroupFragment newInstance() {
        Bundle args = new Bundle();
        CreatePlanGroupFragment fragment = new CreatePlanGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_create_plan_group, null, false);
        createPlanGroupViewModel = new CreatePlanGroupViewModel(this, this);
        createPlanGroupViewModel.onCreate();
        binding.setViewModel(createPlanGroupViewModel);
        setupRecyclerView(binding.recyclerView);
        dialog.setContentView(binding.getRoot());

        // The root's parent is the bottom-sheet view, which exists only after setContentView.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // The collapsed sheet shows 300 dp, converted to pixels for this device.
        bottomSheetBehavior.setPeekHeight(DensityUtil.dip2px(getActivity(), 300));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A sheet swiped fully away is only hidden, so dismissing here also closes the
                // dialog and removes the fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Together with SOFT_INPUT_STATE_ALWAYS_VISIBLE in onActivityCreated, this makes the
        // keyboard open on the name field.
        binding.planGroupNameInput.requestFocus();
    }


    private void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new PlanGroupLogoPickerAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The decorator is not stored; building it is enough to attach the horizontal bounce
        // effect to the list.
        new HorizontalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(recyclerView), 1f, 1f, -2f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the view model, including the cropped photo from request code
        // CODE_SELECT_PHOTO.
        createPlanGroupViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after setupDialog, so the dialog and its window exist.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCreatePlanGroupSuc(PlanGroup planGroup) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_lists)
                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .trackEvent(R.string.a_event_added_content);
        // The new group is posted before dismissing so that listeners receive it while the sheet
        // closes.
        BusProvider.getInstance().post(new NewPlanGroupEvent(planGroup));
        dismiss();
    }

    @Override
    public void onCreatePlanGroupFailed() {
        // Anchored on the activity's decor view because this sheet is dismissed right after.
        TSnackBarWrapper.showHappyToast(getActivity(), getActivity().getWindow().getDecorView(), R.string.create_plan_group_failed);
        CreatePlanGroupFragment.this.dismiss();
    }

    @Override
    public void onDataLoaded(List<PlanGroupLogo> planGroupLogoUrls, int selectPosition) {
        adapter.setLogoUrls(planGroupLogoUrls, selectPosition);
        // The entrance animation plays only when selectPosition is -1.
        if (selectPosition == -1) {
            binding.recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the animation starts only on the first frame drawn after
                    // the data arrives.
                    binding.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    Handler handler = new Handler();
                    // Only children currently laid out are animated; items off-screen keep normal
                    // scale.
                    for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
                        final View view = binding.recyclerView.getChildAt(i);
                        view.setScaleX(0.6f);
                        view.setScaleY(0.6f);
                        // Staggers the children by 25 ms each: child 0 starts at 0 ms, child 1 at
                        // 25 ms, and child 4 at (4/40)*1000 = 100 ms.
                        long delay = (long) ((i / 40.0f) * 1000);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each child grows from 0.6 back to full size over 420 ms.
                                view.animate().scaleY(1f).scaleX(1f).setDuration(420).start();
                            }
                        }, delay);
                    }
                    // Returning true lets the current frame draw with the shrunken children.
                    return true;
                }
            });
        }
    }

    @Override
    public void onSelectFromAlbum() {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_lists)
                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_category, R.string.a_category_custom)
                .trackEvent(R.string.a_event_edit_banner_pic);
        // The result returns through onActivityResult above.
        PhotoPickerActivity.startActivityBySingleChoiceForResultWithCrop(this, CreatePlanGroupViewModel.CODE_SELECT_PHOTO);
    }

    @Override
    public void onItemClick(PlanGroupLogo logo) {
        AnalyticsUtil.make()
                .putProps(R.string.a_eprop_page, R.string.a_page_lists)
                .putProps(R.string.a_eprop_type, R.string.a_type_list)
                .putProps(R.string.a_eprop_method, R.string.a_method_tap)
                .putProps(R.string.a_eprop_category, R.string.a_category_system)
                .trackEvent(R.string.a_event_edit_banner_pic);
        createPlanGroupViewModel.setSelectedLogo(logo);
    }
}
