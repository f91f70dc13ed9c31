/*
 * Shows one photo full screen, loaded by Picasso with a spinner that hides on success or failure,
 * and zooms it in from the thumbnail rectangle passed in the arguments on the first draw. Drags,
 * drops and taps on the photo are posted on the bus as events. An exit gesture on the photo view,
 * or an ExitPhotoPreviewEvent, runs a slide-down-and-shrink animation and then finishes the host
 * activity without a window transition. The fragment joins the bus in onCreateView and leaves it
 * in onDestroyView, and onPreDraw relies on startBounds having been read in onCreateView.
 */
package com.lanvaza.plant.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.BusProvider;
import com.lanvaza.plant.common.event.BeginExitPreviewEvent;
import com.lanvaza.plant.common.event.DragPhotoEvent;
import com.lanvaza.plant.common.event.DropPhotoEvent;
import com.lanvaza.plant.common.event.ExitPhotoPreviewEvent;
import com.lanvaza.plant.common.event.TapPhotoEvent;
import com.lanvaza.plant.common.event.UpdatePlanGroupLogoEvent;
import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.plant.view.widget.DragPhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单个图片预览Fragment
 */
public class PhotoPreviewFragment extends BaseFragment implements PhotoViewAttacher
        .OnViewTapListener, ViewTreeObserver.OnPreDrawListener {

    public static final String PHOTO_URL_EXTRA = "photo_url_extra";
    public static final String START_BOUNDS_EXTRA = "start_bounds_extra";
    public static final int ANIMATE_DURATION = 350;

    private DragPhotoView photoView;
    private ProgressWheel progressWheel;

    private View root;
    private Rect startBounds;
    private Context mContext;

    /**
     * startBounds must be in the same global coordinates that getGlobalVisibleRect reports,
     * because onPreDraw shifts it by the root's global offset.
     */
    public static PhotoPreviewFragment newInstance(Rect startBounds, String photoUrl) {
        Bundle args = new Bundle();
        args.putString(PHOTO_URL_EXTRA, photoUrl);
        args.putParcelable(START_BOUNDS_EXTRA, startBounds);

        PhotoPreviewFragment previewFragment = new PhotoPreviewFragment();
        previewFragment.setArguments(args);
        return previewFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the Picasso calls, which need a context.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);
        photoView = (DragPhotoView) view.findViewById(R.id.photo);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        root = view.findViewById(R.id.root);

        String photoUrl = getArguments().getString(PHOTO_URL_EXTRA);
        // A copy is made so that offsetting and widening it in onPreDraw leaves the argument Rect
        // untouched.
        startBounds = new Rect((Rect) getArguments().getParcelable(START_BOUNDS_EXTRA));

        // The translation and size values from the drag are ignored; any exit runs the same
        // animation.
        photoView.setOnExitListener((v, translateX, translateY, w, h) -> finishActivityAnim());
        photoView.setOnViewTapListener(this);
        photoView.setOnDragListener(new DragPhotoView.OnDragListener() {
            @Override
            public void onDrag(float currentValue) {
                BusProvider.getInstance().post(new DragPhotoEvent(currentValue));
            }

            @Override
            public void onDrop(float currentValue) {
                BusProvider.getInstance().post(new DropPhotoEvent(currentValue));
            }
        });

        // The spinner hides on both outcomes, so a failed load leaves an empty photo rather than a
        // spinner that never stops.
        Picasso.with(mContext)
                .load(photoUrl)
                .into(photoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        progressWheel.setVisibility(View.GONE);
                    }
                });

        // Paired with unregister in onDestroyView, so the subscriber methods only run while the
        // view exists.
        BusProvider.getInstance().register(this);
        // The entry animation waits for the pre-draw pass so that root has been laid out and
        // getGlobalVisibleRect returns real bounds.
        root.getViewTreeObserver().addOnPreDrawListener(this);
        return view;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so the zoom runs only once; returning true lets this frame
        // draw.
        root.getViewTreeObserver().removeOnPreDrawListener(this);

        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        root.getGlobalVisibleRect(finalBounds, globalOffset);
        // Both rectangles are moved to coordinates relative to root's top-left corner.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;
        // With the pivot at the top-left corner, View.X and View.Y stay the corner of the scaled
        // image, which the X/Y animators depend on.
        photoView.setPivotX(0f);
        photoView.setPivotY(0f);
        // The start rectangle is stretched along its short side to the final aspect ratio. For a
        // 1080x1920 final area and a 200x200 thumbnail at top 500, the ratios are 0.5625 and 1.0,
        // so the else branch gives startScale 200/1080 ≈ 0.185, startHeight ≈ 355.6 and
        // deltaHeight ≈ 77.8, and the int fields become top 422 and bottom 777.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // Position and scale run together for 350 ms and slow down toward the full-size end state.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(photoView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(photoView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(photoView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(photoView, View.SCALE_Y, startScale, 1f));
        set.setDuration(ANIMATE_DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
        return true;
    }

    /**
     * Slides root down by half the screen height while shrinking it to the photo view's minimum
     * scale over 300 ms. The start action posts that scale in BeginExitPreviewEvent. The end
     * action finishes the activity, and overridePendingTransition(0, 0) turns off the default
     * window animation. If the view was never created, nothing happens.
     */
    private void finishActivityAnim() {
        if (root != null) {
            root.animate().translationY(DensityUtil.screenHeightInPix(getActivity()) / 2)
                    .scaleY(photoView.getMinScale())
                    .scaleX(photoView.getMinScale())
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(ANIMATE_DURATION - 50)
                    .withStartAction(() ->
                            BusProvider.getInstance().post(new BeginExitPreviewEvent(photoView.getMinScale())))
                    .withEndAction(() -> {
                        getActivity().finish();
                        getActivity().overridePendingTransition(0, 0);
                    }).start();
        }
    }

    @Subscribe
    public void onExitPhotoPreviewEvent(ExitPhotoPreviewEvent event) {
        // Only a visible instance reacts, so hidden instances that are still registered neither
        // animate nor finish the activity.
        if (isVisible()) {
            finishActivityAnim();
        }
    }

    @Subscribe
    public void onUpdatePlanGroupLogoEvent(UpdatePlanGroupLogoEvent event) {
        if (isVisible()) {
            // Replaces the shown photo with the logo from the event, without the spinner callback.
            Picasso.with(mContext)
                    .load(event.getPlanGroupLogoUrl())
                    .into(photoView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the view is destroyed, using the root reference still held in the field.
        unbindDrawables(root);
    }

    /**
     * Walks the tree depth first, clearing each background drawable's callback and then removing
     * the children of every group, so drawables no longer point back at views.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Tap coordinates are dropped; only the fact of a tap is posted.
        BusProvider.getInstance().post(new TapPhotoEvent());
    }
}
