/*
 * Exposes one plan group to data binding as observable fields, and supplies the "planGroupLogoUrl"
 * binding adapter that loads a group's logo into an ImageView. The constructor and setPlanGroup
 * both go through updateObservableField, so a rebound item refreshes its values in place instead
 * of replacing the field objects the layout already observes. loadImage is static and tied to no
 * instance; it works only from the URL the layout passes in.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.utils.BitmapUtil;
import com.lanvaza.plant.utils.DensityUtil;

public class ItemPlanGroupViewModel extends BaseViewModel{

    private PlanGroup mPlanGroup;
    private Context mContext;

    public ObservableField<String> logoUrl;
    public ObservableField<String> name;
    public ObservableField<String> unDonePlanCounts;
    public ObservableInt totalPlanCounts;
    public ObservableInt donePlanCounts;
    public ItemPlanGroupViewModel(Context context, PlanGroup planGroup) {
        mPlanGroup = planGroup;
        mContext = context;
        logoUrl = new ObservableField<>(planGroup.getLogo().getThumbnailUrl());
        name = new ObservableField<>();
        unDonePlanCounts = new ObservableField<>();
        totalPlanCounts = new ObservableInt();
        donePlanCounts = new ObservableInt();
        updateObservableField();
    }
    /**
     * Keeps the existing observable objects, so bindings already made against this instance pick
     * up the new group's values.
     */
    public void setPlanGroup(PlanGroup planGroup) {
        mPlanGroup = planGroup;
        updateObservableField();
    }

    private void updateObservableField() {
        name.set(mPlanGroup.getTitle());
        logoUrl.set(mPlanGroup.getLogo().getThumbnailUrl());
        int totalPlanCount = 0;
        int donePlanCount = 0;
        final PlanGroup.PlanCount planCount = mPlanGroup.getPlanCount();
        // Without a count object both counts stay 0, so the undone text becomes "0".
        if ( planCount != null ) {
            totalPlanCount = planCount.getTotal();
            donePlanCount = planCount.getFinished();
        }
        totalPlanCounts.set(totalPlanCount);
        donePlanCounts.set(donePlanCount);
        // Worked example: total 5 and finished 2 give 3, stored as the string "3" for text
        // binding.
        int unDonePlanCount = totalPlanCount - donePlanCount;
        unDonePlanCounts.set(unDonePlanCount + "");
    }


    @BindingAdapter("planGroupLogoUrl")
    public static void loadImage(final ImageView view, String url) {
        // Resizes to the screen width minus 30dp by a fixed 70dp height, then centerCrop fills
        // that box and trims the overflow, so the bitmap fits a full-width banner.
        Picasso.with(view.getContext())
                .load(url)
                .resize(DensityUtil.screenWidthInPix(view.getContext()) - DensityUtil.dip2px(view.getContext(), 30.0F),
                        DensityUtil.dip2px(view.getContext(), 70.0F))
                .centerCrop()
                .into(holdTarget(view, new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The loaded bitmap passes through BitmapUtil.addGradient before it is
                        // shown.
                        view.setImageBitmap(BitmapUtil.addGradient(bitmap));
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        view.setImageResource(R.drawable.bg_plan_group_logo_mask);
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {
                        // The mask drawable stands in both while loading and after a failure,
                        // stretched to fill the view.
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        view.setImageResource(R.drawable.bg_plan_group_logo_mask);
                    }
                }));

    }

    private static Target holdTarget(ImageView view, Target target) {
        // Picasso keeps targets weakly; the view holds this one until the next load replaces it.
        view.setTag(target);
        return target;
    }
}
