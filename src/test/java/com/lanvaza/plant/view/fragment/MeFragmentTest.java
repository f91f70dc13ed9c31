/*
 * Robolectric tests of the "me" tab, driven through MeTab while the backend rule has a user signed
 * in whose setup gives one template group of three unfinished plans. The first test checks the
 * order of the plan rows under both sort choices, then marks a plan done and opens one. The second
 * checks that participants added or removed on the server show up without a refresh. The third
 * checks that unread-comment badges on the home screen and in the sort popup clear once the plan
 * is opened.
 */
package com.lanvaza.plant.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.request.UpdatePlanDueDateReq;
import com.lanvaza.plant.model.request.UpdatePlanTitleReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.server.Member;
import com.lanvaza.plant.view.activity.PlanDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();
    private PlanGroup mGroup;

    @Before
    public void setUp() {
        backend.signIn("ann@example.com");
        // Every plan these tests touch comes from this group, so each title looked up through
        // plan() must be one of its unfinished plans.
        mGroup = new PlanGroupLogic().createOnBoardingPlanGroup("0").toBlocking().single();
    }

    private Plan plan(String title) {
        // Looks the plan up on the server on each call, so after a title change only the new title
        // finds it.
        return MeTab.plan(mGroup.get_id(), title);
    }

    @Test
    public void myNextAndAllPlansShowSortedByDueDateOrUpdateAndOneIsMarkedDoneAndOpened() {
        UpdatePlanDueDateReq due = new UpdatePlanDueDateReq();
        // 86,400,000 ms is 24 hours, so this plan falls due a day from now and, by the rows
        // asserted below, is listed a second time above the sort row.
        due.setDueDate(new Date(System.currentTimeMillis() + 86_400_000L));
        new PlanLogic().updatePlanDueDate(plan("Plan the route").get_id(), due).toBlocking().single();
        UpdatePlanTitleReq title = new UpdatePlanTitleReq();
        title.setTitle("Pack the bag");
        // The retitle also makes this the most recently updated plan, which is what puts it first
        // once the sort switches to last update.
        new PlanLogic().updatePlanTitle(plan("Pack the bags").get_id(), title).toBlocking().single();
        MeTab tab = new MeTab();

        // Five rows: the plan with a due date above the sort row, the sort row itself, then the
        // three plans.
        waitUntil(() -> tab.list.getChildCount() == 5);
        assertEquals("[Plan the route, |By due date, Plan the route, Book the tickets, Pack the bag]",
                tab.rows().toString());
        // Child 1 is the sort row; tapping it opens the popup read back on the next line.
        tap(tab.list.getChildAt(1));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sort.getContentView().findViewById(R.id.last_updated_layout));
        waitUntil(() -> tab.rows().toString().startsWith("[Plan the route, |By last update, Pack the bag,"));

        // the plan stands in the next plans too: once finished it leaves them
        tap(tab.list.getChildAt(tab.rows().lastIndexOf("Plan the route")).findViewById(R.id.plan_check_iv));
        waitUntil(() -> new PlanGroupLogic().getUnFinishedPlans(mGroup.get_id()).toBlocking().single().size() == 2);
        // A "|" as the first row means no plan is left above the sort row.
        waitUntil(() -> tab.rows().get(0).startsWith("|"));
        // With the sort row now at the top, child 3 is a plan row, and tapping it must start the
        // plan detail screen.
        tap(tab.list.getChildAt(3));
        assertNotNull(next(PlanDetailActivity.class));
    }

    @Test
    public void aPlanIAmAddedToOrLeaveComesAndGoesWithoutARefresh() throws Exception {
        // Built while the first user is signed in; its id is what the participant calls below add
        // and remove.
        Member ann = new Member(backend);
        Member bob = Member.join(backend, "bob@example.com", mGroup.get_id());
        // Signs the first user back in before the tab opens, so the app acts for them and not for
        // the member who just joined.
        backend.signIn("ann@example.com");
        MeTab tab = new MeTab();
        // Four rows, the sort row plus three plans, since no plan has a due date here.
        waitUntil(() -> tab.list.getChildCount() == 4);
        // The new plan's id is read from the JSON that the create call returns.
        String map = new Gson().fromJson(bob.call("POST", "plans",
                "{\"title\": \"Buy a map\", \"_planGroupId\": \"" + mGroup.get_id() + "\"}"), Plan.class).get_id();

        // Neither this add nor the later "del" touches the tab, so the rows must follow the server
        // on their own.
        bob.call("PUT", "plans/" + map + "/participants", "{\"add\": [\"" + ann.id + "\"]}");
        waitUntil(() -> tab.rows().contains("Buy a map"));
        ann.call("PUT", "plans/" + map + "/participants", "{\"del\": [\"" + ann.id + "\"]}");
        waitUntil(() -> !tab.rows().contains("Buy a map"));
    }

    @Test
    public void aCommentByAnotherMemberShowsOnTheBadgesUntilThePlanIsOpened() throws Exception {
        Member bob = Member.join(backend, "bob@example.com", mGroup.get_id());
        backend.signIn("ann@example.com");
        MeTab tab = new MeTab();
        View home = tab.main.findViewById(R.id.me_badge);
        waitUntil(() -> tab.list.getChildCount() == 4);
        assertEquals(View.GONE, home.getVisibility());

        // A comment by the other member is what must raise the badges.
        bob.call("PUT", "plans/" + plan("Pack the bags").get_id() + "/comment", "{\"text\": \"Got the tent\"}");
        waitUntil(() -> home.getVisibility() == View.VISIBLE);
        // Child 0 is the sort row, since no plan has a due date.
        tap(tab.list.getChildAt(0));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView badge = (TextView) sort.getContentView().findViewById(R.id.badge);
        // The popup's badge counts the one unread comment.
        waitUntil(() -> badge.isShown() && badge.getText().toString().equals("1"));
        // a finger taps beside the sort choices to close them
        sort.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, -10, 0));

        tab.open("Pack the bags");
        waitUntil(() -> home.getVisibility() == View.GONE && badge.getVisibility() == View.GONE);
        // The server must agree that nothing is left unread, not just the views.
        assertEquals(0, new PlantUserLogic().getUserMe().toBlocking().single().getBadges().getUnReadMessageCount());
    }
}
