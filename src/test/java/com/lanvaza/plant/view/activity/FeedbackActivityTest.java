package com.lanvaza.plant.view.activity;

import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.lanvaza.plant.Screens.home;
import static com.lanvaza.plant.Screens.returnResult;
import static com.lanvaza.plant.Screens.setting;
import static com.lanvaza.plant.Screens.shows;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void feedbackGoesToTheWebhookAndHomeThanksForIt() {
        MainActivity main = home(backend);
        FeedbackActivity feedback = setting(main, R.id.feedback_layout, FeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText("Lovely app");
        ((TextView) feedback.findViewById(R.id.contact_way)).setText("ann@example.com");
        tap(feedback.findViewById(R.id.submit));

        // The screen finishing is the sign that the submission went through.
        waitUntil(feedback::isFinishing);
        Map<String, String> form = backend.server.feedback().get(0);
        // The single text field must carry both the content and the contact. The text doubles as
        // the failure message.
        assertTrue(form.get("text"), form.get("text").contains("Lovely app") && form.get("text").contains("ann@example.com"));
        // Main only learns of the submission from this result, so the message check depends on it.
        returnResult(feedback, main);
        waitUntil(() -> shows(main, R.string.submit_suc));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity feedback = setting(home(backend), R.id.feedback_layout, FeedbackActivity.class);
        tap(feedback.findViewById(R.id.submit));
        // With no content, submit leaves the screen open.
        assertFalse(feedback.isFinishing());
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText("Lovely app");
        tap(feedback.findViewById(R.id.submit));

        // only the second one reaches the webhook
        waitUntil(feedback::isFinishing);
        // A count of 1 proves the first, empty tap sent nothing.
        assertEquals(1, backend.server.feedback().size());
        assertTrue(backend.server.feedback().get(0).get("text").contains("Lovely app"));
    }
}
