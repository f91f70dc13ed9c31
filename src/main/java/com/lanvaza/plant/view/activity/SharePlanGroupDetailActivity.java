/*
 * Shows a plan group's plans in a list. It then captures the header, the list or the empty layout,
 * and the footer into one JPEG and returns its path to the activity that started it. onCreate
 * builds the view model and adapter and asks for plans. onPlansLoaded fills the adapter and starts
 * the capture, and saveScreenshot writes the file that finishWithResult hands back.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvaza.logger.Logger;
import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivitySharePlanGroupDetailBinding;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.utils.BitmapUtils;
import com.lanvaza.plant.view.adapter.PlanAdapter;
import com.lanvaza.plant.viewmodel.PlanGroupDetailViewModel;
import com.lanvaza.rx.SimpleSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.e_2;
import rx.k;

public class SharePlanGroupDetailActivity extends BaseActivity implements PlanGroupDetailViewModel.Callback, PlanAdapter.Listener {

    private static final String TAG = SharePlanGroupDetailActivity.class.getName();

    private ActivitySharePlanGroupDetailBinding binding;
    private PlanAdapter adapter;

    /**
     * Launches with request code 20312 and the group id under plan_group_id_extra, and the caller
     * reads the screenshot path under screen_shoot_file_path_extra. Passing 0, 0 to
     * overridePendingTransition turns off the opening animation.
     */
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, SharePlanGroupDetailActivity.class);
        intent.putExtra("plan_group_id_extra", groupId);
        activity.startActivityForResult(intent, 20312);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_plan_group_detail);
        String groupId = getIntent().getStringExtra("plan_group_id_extra");
        PlanGroupDetailViewModel presenter = new PlanGroupDetailViewModel(this, groupId, "", this);
        binding.setViewModel(presenter);
        // The adapter must exist before loadPlans runs, because onPlansLoaded writes into it.
        initRecyclerView();
        presenter.loadPlans();
    }

    private void initRecyclerView() {
        adapter = new PlanAdapter(this, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void onPlansLoaded(List<Plan> plans, int totalCount) {
        adapter.setPlans(plans, totalCount);
        // The empty view is hidden by making it transparent, so it still takes its place in the
        // layout; saveScreenshot captures emptyLayout, not this view, when there are no items.
        if (adapter.getItemCount() != 0) {
            binding.emptyView.setAlpha(0);
        } else{
            binding.emptyView.setAlpha(1);
        }

        // Capture the screen after a short delay and return the image path as the result.
        e_2.a(subscriber -> saveScreenshot(subscriber)).b(300, TimeUnit.MILLISECONDS)
                .a(rx.a.b.a_2.a()).a(Throwable::printStackTrace)
                .b(SharePlanGroupDetailActivity.this::finishWithResult)
                .a(new SimpleSubscriber());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPlanAdded(Plan plan) {

    }

    @Override
    public void onPlanGroupUpdated() {

    }

    @Override
    public void onPlanRemoved(Plan plan) {

    }

    @Override
    public void onPlanGroupDeleted() {

    }

    @Override
    public void onLeavePlanGroup() {

    }

    @Override
    public void onPlanClick(View view, Plan plan) {

    }

    @Override
    public void onPlanCheckClick(View view, Plan plan) {

    }

    @Override
    public void onItemMove(int from, int to) {

    }

    @Override
    public void onAddPlanClick() {

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onSectionAction(String string, int action) {

    }

    void saveScreenshot(k subscriber) {
        // The bitmaps are built before the try block, so a failure while drawing them is not
        // caught there and does not become an empty path.
        Bitmap statusBarBitmap = BitmapUtils.getViewBitmap(binding.headerLayout);
        Bitmap listViewBitmap;
        // This uses the same item check as onPlansLoaded, so the captured body matches what that
        // method made visible.
        if (adapter.getItemCount() != 0) {
            listViewBitmap = BitmapUtils.getViewBitmap(binding.recyclerView);
        } else {
            listViewBitmap = BitmapUtils.getViewBitmap(binding.emptyLayout);
        }

        // The header is merged with the body capture first, and that result is then merged with
        // the footer capture.
        statusBarBitmap = BitmapUtils.mergeBitmap(statusBarBitmap, listViewBitmap, true);
        Bitmap finallyBitmap = BitmapUtils.mergeBitmap(statusBarBitmap,
                BitmapUtils.getViewBitmap(binding.footerLayout), true);

        // filePath is empty if storage is not mounted or the capture throws, so callers must
        // handle an empty path.
        String filePath = "";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File cacheDir = getExternalCacheDir();
                // getExternalCacheDir can return null even when storage is mounted; in that case
                // the code falls back to a plant/cache folder under the storage root and creates
                // it if missing.
                if (cacheDir == null) {
                    cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/plant/cache/");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                }
                // The file is named after the current time in milliseconds, for example
                // 1500000000000.jpg. If that file already exists it is not rewritten, but its path
                // is still returned.
                File iconFile = new File(cacheDir, System.currentTimeMillis() + ".jpg");
                filePath = iconFile.getAbsolutePath();
                if (!iconFile.exists()) {
                    FileOutputStream fos = new FileOutputStream(iconFile);
                    try {
                        // The image is saved as JPEG at quality 50 of 100, and the finally block
                        // closes the stream even if compress or flush throws.
                        finallyBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                }
            } else {
                Logger.debug(TAG, "No SDCard found");
            }
        } catch (Throwable e) {
            // Clears any path set above, so the path of a half-written file is not returned.
            filePath = "";
            e.printStackTrace();
        }
        // Every outcome of the try reaches this line, so the subscriber gets a string in each
        // case, whether or not it is empty.
        subscriber.a(filePath);
    }

    /**
     * Reports RESULT_OK even for an empty path, so the caller must check the extra before using
     * it.
     */
    void finishWithResult(String filePath) {
        Intent intent = new Intent();
        intent.putExtra("screen_shoot_file_path_extra", filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
