/*
 * Checks the realtime path. Changes that other users make through the HTTP API reach a signed-in
 * app's open screens over its socket; a failing socket is retried; and a remove event without a
 * payload still decodes. setUp takes tokens for bob and carol, then signs ann in last so the app
 * acts as ann. It builds a group and plan, lets bob join by invite code, launches, and waits for
 * the group to show and for a non-empty sid. call then sends bob's or carol's changes straight to
 * the server, and each test waits for the views to change. tearDown closes the static
 * SnapperAgent.
 */
package com.lanvaza.plant.snapper;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.SnapperAgent;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.request.CreatePlanGroupReq;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.activity.PlanDetailActivity;
import com.lanvaza.plant.view.activity.PlanGroupDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What other users change reaches the open screens over the realtime socket.
 */
@RunWith(RobolectricTestRunner.class)
public class RealtimeTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();
    private String bob;
    private String carol;
    private String groupId;
    private String planId;
    private Activity main;

    @Before
    public void setUp() {
        // Each signIn replaces the app's session, so each token is read right after its own
        // sign-in.
        bob = token("bob@example.com");
        carol = token("carol@example.com");
        backend.signIn("ann@example.com");
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        CreatePlanGroupReq group = new CreatePlanGroupReq();
        group.setTitle("Trip");
        groupId = new PlanGroupLogic().createPlanGroup(group).toBlocking().single().get_id();
        CreatePlanReq plan = new CreatePlanReq();
        plan.setTitle("Tickets");
        plan.set_planGroupId(groupId);
        planId = new PlanLogic().createPlan(plan).toBlocking().single().get_id();
        PlanGroupInviteCode code = new PlanGroupLogic().generatePlanGroupInviteCode(groupId).toBlocking().single();
        // ann makes the invite code as the group's creator, and bob redeems it through the raw
        // API, so bob may change the group and its plan.
        call(bob, "POST", "plangroups/invite-code/join", json("inviteCode", code.getInviteCode(), "sign", code.getSign()));
        main = launch();
        // The later changes are sent only after the app shows the group and holds a sid.
        waitUntil(() -> shows(main, "Trip") && !new PlantUserLogic().getSid().isEmpty());
    }

    @After
    public void tearDown() {
        // SnapperAgent is static, so its socket is closed here instead of staying open into the
        // next test.
        SnapperAgent.close();
    }

    @Test
    public void othersChangesShowOnTheHomeTabsAndBadges() {
        // The badge starts hidden; carol's accepted contact invitation below is what makes it
        // visible.
        assertEquals(View.GONE, main.findViewById(R.id.me_badge).getVisibility());
        call(bob, "PUT", "plangroups/" + groupId, json("title", "Holiday"));
        call(bob, "PUT", "plans/" + planId + "/comment", json("text", "Booked"));
        // ann is still the app's user, so this code is ann's and carol redeeming it makes carol
        // ann's contact.
        ContactInviteCode code = new ContactLogic().generateContactInviteCode().toBlocking().single();
        call(carol, "POST", "contacts/invite-code/invite", json("inviteCode", code.getInviteCode(), "sign", code.getSign()));

        // The rename and the new contact each arrive by their own event, so the test waits for
        // both texts.
        waitUntil(() -> shows(main, "Holiday") && shows(main, "carol"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_badge).getVisibility());
    }

    @Test
    public void othersPlansAndCommentsShowOnTheGroupAndPlanScreens() {
        click(main, "Trip");
        PlanGroupDetailActivity group = next(PlanGroupDetailActivity.class);
        waitUntil(() -> shows(group, "Tickets"));

        // bob adds one plan and renames another while the group screen stays open; both must show
        // without reopening it.
        call(bob, "POST", "plans", json("title", "Pack", "_planGroupId", groupId));
        call(bob, "PUT", "plans/" + planId, json("title", "Train tickets"));
        waitUntil(() -> shows(group, "Pack") && shows(group, "Train tickets"));
        click(group, "Train tickets");
        PlanDetailActivity plan = next(PlanDetailActivity.class);
        call(bob, "PUT", "plans/" + planId + "/comment", json("text", "Booked"));
        waitUntil(() -> shows(plan, "Booked"));
    }

    @Test
    public void aSocketThatFailsIsRetriedFiveTimesThreeSecondsApart() throws IOException {
        // Failure logs from before shutdown offset the waits: with 1 earlier failure it waits for
        // 2, then 3, up to 7. After each failure, the main looper moves 3 s ahead so the next
        // retry is due. Six failures are the first attempt plus five retries, and exactly five
        // retry logs of 3000 ms each are expected.
        int before = snapperLogs("failure").size();
        backend.server.shutdown();
        for (int i = 1; i <= 6; i++) {
            // Copied into an effectively final local so the lambda can read it.
            int failures = before + i;
            waitUntil(() -> snapperLogs("failure").size() == failures);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(Arrays.asList("retry 1 in 3000 ms", "retry 2 in 3000 ms", "retry 3 in 3000 ms",
                "retry 4 in 3000 ms", "retry 5 in 3000 ms"), snapperLogs("retry"));
    }

    @Test
    public void aRemoveEventWithoutAPayloadIsStillDecoded() {
        // The single param is a JSON string whose only field is e, set to :remove:plans/ plus the
        // plan id, with no payload field; decode must still return one event.
        JsonRPCRequest request = new Gson().fromJson("{\"jsonrpc\":\"2.0\",\"method\":\"publish\","
                + "\"params\":[\"{\\\"e\\\":\\\":remove:plans/" + planId + "\\\"}\"]}", JsonRPCRequest.class);
        assertEquals(1, PlantSocketParser.decode(request).size());
    }

    /**
     * Keeps Snapper-tag messages that start with prefix, in log order.
     */
    private static List<String> snapperLogs(String prefix) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Snapper")) {
            if (item.msg.startsWith(prefix)) {
                logs.add(item.msg);
            }
        }
        return logs;
    }

    /**
     * Signs email in on the app and returns that session's access token; the app stays as this
     * user until the next signIn.
     */
    private String token(String email) {
        backend.signIn(email);
        return new AccountLogic().getAccessToken();
    }

    /**
     * Builds a flat JSON object from key and value pairs, so json("title", "Holiday") gives
     * {"title":"Holiday"}. Every value becomes a string with no escaping, so pairs must come in
     * even count and contain no quotes.
     */
    private static String json(String... pairs) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i > 0 ? "," : "").append('"').append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
        }
        return json.append('}').toString();
    }

    /**
     * Makes a change as another user, through the API as that user's app would.
     */
    private void call(String token, String method, String path, String json) {
        // Sends the change synchronously with the other user's token; only an IOException fails
        // the test, and the status code is not read.
        Request request = new Request.Builder().url(backend.server.url("/api/" + path))
                .header("Authorization", "OAuth2 " + token)
                .method(method, RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        try {
            new OkHttpClient().newCall(request).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<View> find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches TextView text case-insensitively on any substring, so
        // "Tickets" also matches "Train tickets".
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static boolean shows(Activity activity, String text) {
        return !find(activity, text).isEmpty();
    }

    /**
     * Taps the list item that shows the text.
     */
    private static void click(Activity activity, String text) {
        // Climbs from the first match to the ancestor whose parent is a RecyclerView, which is the
        // list item; the text must lie inside a RecyclerView for the climb to stop.
        View view = find(activity, text).get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
