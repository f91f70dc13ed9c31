/*
 * Extends a zoomable photo view so that, while it is unzoomed, a downward one-finger drag moves
 * and shrinks the image, and releasing it either reports an exit or animates the image back.
 * dispatchTouchEvent records the raw down point and sends moves to onActionMove once a drag is
 * active. On release it calls onActionUp, which compares the vertical offset with a third of
 * MAX_TRANSLATE_Y. The fields mTranslateX, mTranslateY and mScale are written both by the move
 * handler and by the return animators, and onDraw applies them to the canvas before PhotoView
 * draws. OnDragListener gets the scale during the drag and again while it animates back to 1.
 */
package com.lanvaza.plant.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.lanvaza.plant.utils.DensityUtil;
import com.lanvaza.utils.Logger;

import uk.co.senab.photoview.PhotoView;

public class DragPhotoView extends PhotoView {

    /**
     * Length in milliseconds of each of the four return animators, which all start together.
     */
    private static final long DURATION = 300;

    /**
     * View size from onSizeChanged: half of it is the pivot for the drag scale, and scaled by
     * mScale it is the size reported on exit.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Screen size in pixels, read once in the constructor, so later screen size changes are not
     * picked up; onDraw fills this rectangle, and half the height becomes MAX_TRANSLATE_Y.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Drag scale kept between mMinScale and 1 by onActionMove; it is separate from PhotoView's own
     * zoom, which getScale() returns.
     */
    private float mScale = 1;
    private float mMinScale = 0.5F;
    private float mTranslateX;
    private float mTranslateY;

    /**
     * Set once downward travel reaches 100dp; cleared on down, up and cancel.
     */
    private boolean isActiveDrag;
    private boolean canFinish = false;

    //触摸点初始位置
    private float mDownX;
    private float mDownY;
    /**
     * Half the screen height: the vertical offset at which the unclamped scale would reach 0. A
     * third of it, in integer division, is the exit threshold; on a 1920-pixel screen that is 960
     * and 320.
     */
    private int MAX_TRANSLATE_Y;
    private int touchSlop;

    // 是否为图片拖出Activity的触摸动作
    private boolean isTouchEvent = false;

    public static final int TYPE_EXIT_RETURN_BACK = 0;
    public static final int TYPE_EXIT_DROP_DOWN = 1;
    private int exitType = TYPE_EXIT_DROP_DOWN;

    /**
     * Obtained on the first down, cleared on later downs and recycled on detach.
     */
    private VelocityTracker mVelocityTracker = null;

    /**
     * Red with alpha 0; it fills the screen rectangle behind the image on each draw.
     */
    private Paint mPaint;
    private OnExitListener mExitListener;
    private OnDragListener mDragListener;


    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setAlpha(0);
        mScreenWidth = DensityUtil.screenWidthInPix(getContext());
        mScreenHeight = DensityUtil.screenHeightInPix(getContext());

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        MAX_TRANSLATE_Y = mScreenHeight / 2;

    }

    /**
     * The translate is set before the scale, so the image shrinks about the view centre and the
     * result is then offset by the drag distance; super.onDraw draws PhotoView's content under
     * both transforms.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 先画背景
        canvas.drawRect(0f, 0f, mScreenWidth, mScreenHeight, mPaint);
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale, mWidth / 2, mHeight / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * Frees the tracker while detached; the next down obtains a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 触摸事件处理<br/>
     * 未缩放时，向下拖动足够距离后开始拖拽图片，其余事件交给 PhotoView 处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stays true only when a move is swallowed without reaching PhotoView, either during an
        // active drag or in the shrunk case below.
        boolean handled = true;
        // Dragging is considered only at PhotoView zoom 1; when zoomed in, every event goes to
        // PhotoView for panning.
        if (getScale() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mVelocityTracker == null) {
                        //获得VelocityTracker
                        mVelocityTracker = VelocityTracker.obtain();
                    } else {
                        //清空数据
                        mVelocityTracker.clear();
                    }
                    mVelocityTracker.addMovement(event);

                    onActionDown(event);
                    canFinish = !canFinish;
                    isActiveDrag = false;
                    handled = super.dispatchTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mVelocityTracker.addMovement(event);
                    // 1000 provides pixels per second
                    mVelocityTracker.computeCurrentVelocity(1000);

                    // Offsets from the down point in raw screen pixels; a positive yV means the
                    // finger moved down.
                    int yV = (int) (event.getRawY() - mDownY);
                    int xV = (int) (event.getRawX() - mDownX);
                    Logger.i("DragPhotoView", "deltaY" + yV);
                    Logger.i("DragPhotoView", "deltaX" + xV);

                    // Until the image has moved, a move at most 100dp below the start with any
                    // horizontal change resets mScale and goes to PhotoView.
                    if (yV <= DensityUtil.dip2px(getContext(), 100) && xV != 0 && !isTouchEvent) {
                        mScale = 1;
                        Logger.i("DragPhotoView", "dispatchTouchEvent");
                        handled = super.dispatchTouchEvent(event);
                        break;
                    }
                    // A drag starts only after 100dp of downward travel with one finger. It stays
                    // active until ACTION_UP or ACTION_CANCEL, even if the finger moves back up.
                    if (yV >= DensityUtil.dip2px(getContext(), 100) && event.getPointerCount() == 1) {
                        isActiveDrag = true;
                    }
                    // During a drag the image follows the finger; once it has moved, isTouchEvent
                    // stops the pass-through branch above for the rest of the gesture.
                    if (isActiveDrag) {
                        onActionMove(event);
                        if (mTranslateY != 0) {
                            isTouchEvent = true;
                        }
                    } else {
                        // Without an active drag, a move made while the image is still shrunk
                        // below 0.95 with a non-negative offset is consumed without reaching
                        // PhotoView.
                        if (mTranslateY >= 0 && mScale < 0.95) {
                            break;
                        }
                        handled = super.dispatchTouchEvent(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (event.getPointerCount() == 1) {
                        onActionUp(event);
                        isTouchEvent = false;
                        isActiveDrag = false;
                    }
                    handled = super.dispatchTouchEvent(event);
                    break;
                // A cancel animates back to rest without checking the exit threshold.
                case MotionEvent.ACTION_CANCEL:
                    isTouchEvent = false;
                    isActiveDrag = false;
                    performAnimation();
                    handled = super.dispatchTouchEvent(event);
                    break;
                default:
                    handled = super.dispatchTouchEvent(event);
                    break;
            }
        } else {
            handled = super.dispatchTouchEvent(event);
        }
        return handled;
    }

    /**
     * Exit when mTranslateY is greater than MAX_TRANSLATE_Y / 3, e.g. with 960 a release at 400 px
     * reports an exit and 300 px animates back; upward offsets are negative and always animate
     * back. On exit no animation runs and the offset and scale stay as they are.
     */
    private void onActionUp(MotionEvent event) {

        //判断Y轴移动
        if (mTranslateY > MAX_TRANSLATE_Y / 3) {
            if (mExitListener != null) {
                mExitListener.onExit(this, mTranslateX, mTranslateY, mWidth * mScale,
                        mHeight * mScale);
            }
        } else {
            performAnimation();
        }
    }


    /**
     * ActionMove事件<br/>
     * 手指在屏幕上移动时执行的操作<br/>
     */
    private void onActionMove(MotionEvent event) {
        // Raw coordinates keep the offset measured against the down point in screen pixels.
        float y = event.getRawY();
        float x = event.getRawX();
        mTranslateX = x - mDownX;
        mTranslateY = y - mDownY;
        // Scale falls linearly with downward offset: with MAX_TRANSLATE_Y 960, 240 px gives 0.75
        // and 480 px gives 0.5. An upward offset gives more than 1, which is clamped back to 1.
        float percent = mTranslateY / MAX_TRANSLATE_Y;
        if (mScale >= mMinScale && mScale <= 1) {
            mScale = 1 - percent;
        }
        if (mScale < mMinScale) {
            mScale = mMinScale;
        } else if (mScale > 1) {
            mScale = 1;
        }

        // The listener receives the clamped scale.
        if (mDragListener != null) {
            mDragListener.onDrag(mScale);
        }
        invalidate();
    }

    /**
     * 图片恢复原位<br/>
     * 缩放、位移动画回到初始状态，并通知拖拽监听<br/>
     */
    private void performAnimation() {
        getScaleAnimation().start();
        getTranslateXAnimation().start();
        getTranslateYAnimation().start();
        getAlphaAnimation().start();

    }

    /**
     * Changes no view state; each frame it reports a value going from the current scale to 1 to
     * onDrop.
     */
    private ValueAnimator getAlphaAnimation() {
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(mScale, 1);
        alphaAnim.setDuration(DURATION);
        alphaAnim.addUpdateListener((animation) -> {
            if (mDragListener != null) {
                float scale = (float) animation.getAnimatedValue();
                mDragListener.onDrop(scale);
            }
        });
        return alphaAnim;
    }

    /**
     * The translate animators only write fields; redraws come from the scale animator's
     * invalidate, which runs over the same duration.
     */
    private ValueAnimator getTranslateYAnimation() {
        ValueAnimator translateYAnim = ValueAnimator.ofFloat(mTranslateY, 0);
        translateYAnim.setDuration(DURATION);
        translateYAnim.addUpdateListener(animation -> mTranslateY = (float) animation.getAnimatedValue());
        return translateYAnim;
    }

    private ValueAnimator getTranslateXAnimation() {
        ValueAnimator translateXAnim = ValueAnimator.ofFloat(mTranslateX, 0);
        translateXAnim.setDuration(DURATION);
        translateXAnim.addUpdateListener((animation) -> mTranslateX = (float) animation.getAnimatedValue());
        return translateXAnim;
    }

    /**
     * The only return animator that invalidates; when it ends, its listeners are removed.
     */
    private ValueAnimator getScaleAnimation() {
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(mScale, 1);
        scaleAnim.setDuration(DURATION);
        scaleAnim.addUpdateListener((animation) -> {
            mScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        scaleAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return scaleAnim;
    }

    /**
     * Raw screen coordinates that later moves are measured against.
     */
    private void onActionDown(MotionEvent event) {
        mDownX = event.getRawX();
        mDownY = event.getRawY();
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Lower bound that onActionMove clamps the drag scale to.
     */
    public void setMinScale(float minScale) {
        this.mMinScale = minScale;
    }

    public int getExitType() {
        return exitType;
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }


    /**
     * 退出事件监听<br/>
     * 如果退出，则返回起始坐标，图片大小等必要信息
     */
    public interface OnExitListener {
        /**
         * Receives the offsets and the scaled size at the moment of release.
         */
        void onExit(DragPhotoView view, float translateX, float translateY, float viewWidth, float viewHeight);
    }

    /**
     * onDrag gets the scale during a drag, and onDrop gets values rising from it to 1 while the
     * image returns.
     */
    public interface OnDragListener {
        void onDrag(float dragPercent);

        void onDrop(float dragPercent);
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

}
