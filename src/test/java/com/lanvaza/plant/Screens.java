package com.lanvaza.plant;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.provider.MediaStore;

import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;
import com.lanvaza.plant.view.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens the way the system does and waits for their work, for tests under Robolectric.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the app at the manifest's launcher activity.
     */
    public static Activity launch() {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the app starts an activity of the given type, then starts it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Intent started = started();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return (T) launch(started);
    }

    /**
     * Waits until the app starts an activity; returns the intent it started it with.
     */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /**
     * Runs the main thread's work, its clock going with the real one, until the condition holds,
     * for up to ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        fail("timed out");
    }

    /**
     * Signs in a user who has a plan group and starts the app; returns it with its home tabs shown.
     */
    public static MainActivity home(BackendStandInRule backend) {
        backend.signIn("ann@example.com");
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        MainActivity main = (MainActivity) launch();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        return main;
    }

    /**
     * Signs in a new user who picks the work template when onboarded; returns its group, opened.
     */
    public static PlanGroupDetailActivity group(BackendStandInRule backend) {
        backend.signIn("ann@example.com");
        Activity main = launch();
        waitUntil(() -> main.findViewById(R.id.fragment_on_boarding_v17) != null);
        tap(main.findViewById(R.id.fragment_on_boarding_v11));
        tap(main.findViewById(R.id.fragment_on_boarding_v17));
        return next(PlanGroupDetailActivity.class);
    }

    /**
     * Opens the me tab's settings and taps the entry with the given id; returns the activity that
     * it starts.
     */
    public static <T extends Activity> T setting(MainActivity main, int entry, Class<T> type) {
        drawer(main);
        tap(main.findViewById(entry));
        return next(type);
    }

    /**
     * Taps the me tab's word and waits until the settings drawer has slid open.
     */
    public static void drawer(MainActivity main) {
        tap(main.findViewById(R.id.text_me));
        waitUntil(() -> main.findViewById(R.id.main_layout).getScaleX() == 0.9f);
    }

    /**
     * Draws the window's frames until the pager has slid to its page, as the screen does while a
     * finger waits (Robolectric draws no frames of its own, and a pager scrolls as it is drawn).
     */
    public static void slide(ViewPager pager) {
        View root = pager.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            root.draw(canvas);
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }

    /**
     * Puts pictures with the given names, in DCIM/Camera unless a name starts with another folder,
     * in the device's media store; returns their paths.
     */
    public static String[] photos(String... names) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            ContentValues values = new ContentValues();
            String[] folderAndName = names[i].contains("/") ? names[i].split("/") : new String[]{"Camera", names[i]};
            values.put(MediaStore.Images.Media.DISPLAY_NAME, folderAndName[1]);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + folderAndName[0]);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                paths[i] = cursor.getString(0);
            }
            new File(paths[i]).getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(paths[i]));
        }
        return paths;
    }

    /**
     * Answers yes to the permissions that the activity asked for last.
     */
    public static void grant(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
    }

    /**
     * Hands the result that a finished activity set back to the activity that started it.
     */
    public static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /**
     * Whether the activity shows a text view with the given string.
     */
    public static boolean shows(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Taps the view as a finger does: a touch down and up through its window at the view's centre,
     * after scrolling it into sight as a finger would. Fails where a finger could not reach it: the
     * view's window is not the one on top, or the view is hidden, has no size, lies outside the
     * window, or another clickable view is on top.
     */
    public static void tap(View view) {
        // a finger lands on what the screen shows: the frame after the last change has been drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View top = topWindow();
        assertTrue("not on the window on top (" + top + "): " + view, view.getRootView() == top);
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        assertTrue("outside the window: " + view, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View hit = clickableAt(root, x, y);
        assertTrue("covered by " + hit + ": " + view, within(hit, view) || within(view, hit));
        // a finger puts the window in touch mode, where only fields take the focus
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mInTouchMode", true);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the finger lifts: a list acts on its row once the row's pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The window on top: the one opened last that takes touches, of a screen that is not closing.
     */
    private static View topWindow() {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            View content = window.findViewById(android.R.id.content);
            Context context = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                    ? ((ViewGroup) content).getChildAt(0).getContext() : window.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            boolean touchable = (((WindowManager.LayoutParams) window.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
            if (touchable && window.getVisibility() == View.VISIBLE && !(context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
                return window;
            }
        }
        return null;
    }

    private static boolean within(View view, View outer) {
        for (Object parent = view; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == outer) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the back arrow of the activity's toolbar.
     */
    public static void up(Activity activity) {
        ArrayList<View> arrow = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(arrow,
                activity.getString(android.support.v7.appcompat.R.string.abc_action_bar_up_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(arrow.get(0));
    }

    /**
     * Opens the activity's overflow menu with a tap, taps the entry with this title and waits until
     * the menu has closed.
     */
    public static void menu(Activity activity, int title) {
        ArrayList<View> more = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(more,
                activity.getString(android.support.v7.appcompat.R.string.abc_action_menu_overflow_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(more.get(0));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        tap(notNull(withText(popup.getContentView().getRootView(), activity.getString(title))));
        waitUntil(() -> !popup.isShowing());
    }

    /**
     * The topmost clickable view at this point of the window, or the root.
     */
    private static View clickableAt(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = clickableAt(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() || view == view.getRootView() ? view : null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first view under root that shows this text, or null.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The list's row that shows this text, or null.
     */
    public static View row(ViewGroup list, String text) {
        View view = withText(list, text);
        while (view != null && view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Moves a finger over the view (coordinates in the view) from one height to another, holding
     * it still first for holdMillis (a long press when that is long enough).
     */
    public static void drag(View view, float x, float fromY, float toY, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        for (int step = 1; step <= 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, fromY + (toY - fromY) * step / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        // Frames drawn as the screen draws them, so that a view animation the gesture started ends
        // in a draw and its view hears so (Robolectric plays view animations undrawn).
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (long frame : new long[]{SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 1000, SystemClock.uptimeMillis() + 1016}) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(view, "mAttachInfo"), "mDrawingTime", frame);
            view.draw(canvas);
        }
        idle();
    }

    public static <T> T notNull(T value) {
        assertNotNull(value);
        return value;
    }
}

