/*
 * Runs the app as a command-line program. main hands the nested Run test to JUnit, and Run does
 * the work: it starts BackendStandIn, points the app's preferences at it, optionally signs a user
 * in, and launches the launcher screen. For three seconds it follows every activity the screens
 * start. It then lays the last screen out at window size, prints its shown texts and writes a PNG
 * of it. The exit code reports whether the run passed, and any failure traces go to standard
 * error.
 */
package com.lanvaza.plant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.server.BackendStandIn;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the backend stand-in on loopback, then the app as Robolectric hosts it, from
 * the Application and the launcher activity in the manifest. It prints the screen that shows with
 * its visible texts and saves a picture of it as target/start.png. Options (system properties):
 * plant.port (the stand-in's port, free by default) and plant.signIn (an email to sign in with
 * first, so that the signed-in start shows).
 */
public class Start {

    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner already sees it when it starts setting
        // up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Failures are collected in the Result rather than thrown, so the loop below is the only
        // place they surface.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when the one test passed, and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes drawing into a Bitmap produce real pixels. The qualifiers fix a
     * 360x640 dp screen at xhdpi (2x), which is 720x1280 pixels for the picture.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {

        @Test
        public void start() throws IOException {
            BackendStandIn server = new BackendStandIn();
            // Integer.getInteger returns 0 when plant.port is unset or not a number, and port 0
            // lets the system pick a free port.
            server.start(Integer.getInteger("plant.port", 0));
            System.out.println("Backend stand-in on " + server.url("/"));
            // Done before signing in and launching, so every request they make goes to this
            // server.
            server.pointAppAt(SharedPrefProvider.getAppSharedPref());
            String email = System.getProperty("plant.signIn");
            if (email != null) {
                // The account is made on the server first so the login can succeed;
                // toBlocking().single() waits for the login to finish before the app starts.
                server.addAccount(email, "secret", false);
                new AccountLogic().loginWithEmail(email, "secret").toBlocking().single();
            }

            // screen always holds the latest activity, so the one printed and pictured is wherever
            // the app ended up.
            Activity screen = Screens.launch();
            // For 3000 ms of wall-clock time, each started activity is launched and becomes the
            // screen. When none is pending, the main looper runs 50 ms ahead, so delayed posts can
            // fire and start the next screen.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    screen = Screens.launch(next);
                } else {
                    Screens.idle();
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
            }

            View root = screen.getWindow().getDecorView().getRootView();
            // Measures and lays the whole window out again at its current size, so views changed
            // during the idle steps have their final positions before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(root);
            // ARGB_8888 keeps full colour and alpha. PNG is lossless, so the quality argument 100
            // has no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory is absent.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
            server.shutdown();
        }

        /**
         * Walks the tree depth first and prints each shown TextView with non-empty text, in tree
         * order. isShown also skips text under a hidden ancestor. Buttons and EditTexts are
         * TextViews, so their labels print too.
         */
        private static void printTexts(View view) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
