package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.UpdatePlanIsDoneReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.view.fragment.CreatePlanFragment;
import com.lanvaza.plant.viewmodel.PhotoPickerViewModel;
import com.lanvaza.plant.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static com.lanvaza.plant.Screens.drag;
import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.row;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A plan group opened from the lists tab: its plans, members, joining, new plans, its menu and
 * its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanGroupDetailActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test has its own backend.
     */
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    /**
     * Set by each signIn; later calls use whichever account the backend has signed in at that
     * moment.
     */
    private PlanGroupLogic groups;
    /**
     * The activity launched by the latest open; a test reads its list after a group screen closes.
     */
    private MainActivity main;

    /**
     * Signs the user in, onboarded with the given template group.
     */
    private PlanGroup signIn(String email, String template) {
        // The session switches first, so the group below belongs to this user.
        backend.signIn(email);
        groups = new PlanGroupLogic();
        // The first-run flag is cleared before the app is launched by open.
        PlantAccountAgent.getInstance().setIsFirstIntoApp(false);
        return groups.createOnBoardingPlanGroup(template).toBlocking().single();
    }

    /**
     * Starts the app and opens the row of the lists tab that shows this text.
     */
    private PlanGroupDetailActivity open(String text) {
        main = (MainActivity) launch();
        // Waits until the list has loaded both the wanted row and the "Invitations received" row
        // before tapping.
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null
                && withText(main.findViewById(R.id.recyclerView), text) != null
                && withText(main.findViewById(R.id.recyclerView), "Invitations received") != null);
        View row = withText(main.findViewById(R.id.recyclerView), text);
        // withText finds the text view itself, so the code climbs to the nearest clickable
        // ancestor, which is the row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
        PlanGroupDetailActivity detail = next(PlanGroupDetailActivity.class);
        // At least one plan must be shown before the screen counts as open.
        waitUntil(() -> plans(detail).getAdapter().getItemCount() > 0);
        return detail;
    }

    private static RecyclerView plans(PlanGroupDetailActivity detail) {
        return detail.findViewById(R.id.recycler_view);
    }

    private List<Plan> unfinished(PlanGroup group) {
        // Each call reads from the backend afresh, blocking until the list arrives.
        return groups.getUnFinishedPlans(group.get_id()).toBlocking().single();
    }

    @Test
    public void itShowsUnfinishedPlansMembersAndFinishedPlansPageByPage() {
        PlanGroup travel = signIn("ann@example.com", "0");
        PlanLogic planLogic = new PlanLogic();
        UpdatePlanIsDoneReq done = new UpdatePlanIsDoneReq();
        done.setDone(true);
        // Twenty-two plans are created and each marked done, so the done plans need more than one
        // page.
        for (int i = 0; i < 22; i++) {
            CreatePlanReq plan = new CreatePlanReq();
            plan.setTitle("Done " + i);
            plan.set_planGroupId(travel.get_id());
            planLogic.updatePlanIsDone(planLogic.createPlan(plan).toBlocking().single().get_id(), done).toBlocking().single();
        }

        PlanGroupDetailActivity detail = open("Travel");
        RecyclerView plans = plans(detail);

        // "Pack the bags" is one of template "0"'s three plans.
        assertTrue(withText(plans, "Pack the bags") != null);
        // The one member's avatar and the invite button.
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.avatar_layout)).getChildCount() == 2);
        // Each tap on the done row shows or hides the done plans and loads their next page.
        for (int shown : new int[]{20, 0, 22}) {
            tap(withText(plans, "22 done"));
            // Three unfinished plans plus the done row, plus the done plans shown. The first tap
            // shows 3 + 1 + 20 = 24, the second hides them (4), and the third shows all 22 (26).
            waitUntil(() -> plans.getAdapter().getItemCount() == 3 + 1 + shown);
        }
    }

    @Test
    public void aPlanRemovedElsewhereIsLeftOutOfTheNextDrag() {
        PlanGroup travel = signIn("ann@example.com", "0");
        PlanGroupDetailActivity detail = open("Travel");
        RecyclerView plans = plans(detail);
        List<Plan> before = unfinished(travel);
        // The delete is made through the API, not the screen, so the screen learns of it only from
        // the backend.
        new PlanLogic().deletePlan(before.get(0).get_id()).toBlocking().subscribe();
        waitUntil(() -> withText(plans, before.get(0).getTitle()) == null);

        View first = row(plans, before.get(1).getTitle());
        // The drag starts inside the row and moves it down by one and a half row heights.
        drag(plans, 100, first.getTop() + 10, first.getTop() + 10 + first.getHeight() * 3 / 2, 800);
        // Once the plan is deleted, before.get(1) is first; moving down one place puts it at index
        // 1, which shows that the deleted plan was left out of the order sent.
        waitUntil(() -> before.get(1).getTitle().equals(unfinished(travel).get(1).getTitle()));
    }

    @Test
    public void aPlanIsDraggedToANewPlaceAndAnotherMarkedDone() {
        PlanGroup travel = signIn("ann@example.com", "0");
        PlanGroupDetailActivity detail = open("Travel");
        RecyclerView plans = plans(detail);

        View book = row(plans, "Book the tickets");
        drag(plans, 100, book.getTop() + 10, book.getTop() + 10 + book.getHeight() * 3 / 2, 800);
        // The drag must put the plan at index 1 both in the backend and among the shown children.
        waitUntil(() -> "Book the tickets".equals(unfinished(travel).get(1).getTitle()));
        assertEquals(1, plans.indexOfChild(row(plans, "Book the tickets")));
        // the move comes back through the socket and sorts the list again before the next tap
        waitUntil(() -> ShadowLog.getLogsForTag("snapper").stream().anyMatch(log -> log.msg.contains("\"pos\"")));
        tap(row(plans, "Plan the route").findViewById(R.id.plan_check_iv));

        // Marking a plan done removes its row and adds the "1 done" row.
        waitUntil(() -> withText(plans, "Plan the route") == null && withText(plans, "1 done") != null);
        // Three template plans minus the one marked done.
        assertEquals(2, unfinished(travel).size());
    }

    @Test
    public void anInvitedUserSeesTheInvitationAndJoins() {
        // Ann's user id, needed for bob's invitation.
        String ann = backend.signIn("ann@example.com");
        PlanGroup travel = signIn("bob@example.com", "0");
        groups.sendPlanGroupInvitation(travel.get_id(), Collections.singletonList(ann)).toBlocking().single();
        // Ann onboards with a null template, and the group is opened through bob's invitation row.
        signIn("ann@example.com", null);

        PlanGroupDetailActivity detail = open("bob invited you to a list");
        View join = detail.findViewById(R.id.join_layout);
        waitUntil(() -> withText(join, "Join “Travel”") != null);
        tap(row(plans(detail), "Pack the bags").findViewById(R.id.plan_check_iv));
        // Before joining, tapping a plan's check only shows this message in the snackbar.
        assertEquals("Join the list to open its plans", ((TextView) detail.findViewById(R.id.snackbar_text)).getText().toString());
        tap(join);

        // After joining, the join bar is hidden and the add button is shown.
        waitUntil(() -> join.getVisibility() == View.GONE && detail.findViewById(R.id.create_fb).getVisibility() == View.VISIBLE);
        assertEquals(2, groups.getPlanGroupById(travel.get_id()).toBlocking().single().getParticipants().size());
    }

    @Test
    public void aPlanWithATitleAndADueDateIsCreatedInTheGroup() {
        PlanGroup travel = signIn("ann@example.com", "0");
        PlanGroupDetailActivity detail = open("Travel");

        View sheet = sheetWithDatePicker(detail);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2031, Calendar.MARCH, 5);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The sheet shows the picked day before the plan is sent.
        waitUntil(() -> withText(sheet, "5") != null);
        create(detail, sheet, "Buy a map");

        // The new plan comes after the three template plans, at index 3.
        Plan plan = unfinished(travel).get(3);
        Calendar due = Calendar.getInstance();
        due.setTime(plan.getDueDate());
        assertEquals("Buy a map", plan.getTitle());
        assertEquals(5, due.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void aDismissedDatePickerLeavesTheNewPlanWithoutADueDate() {
        PlanGroup travel = signIn("ann@example.com", "0");
        PlanGroupDetailActivity detail = open("Travel");

        View sheet = sheetWithDatePicker(detail);
        // Cancelling the picker, rather than confirming it, must leave no due date.
        ShadowDialog.getLatestDialog().cancel();
        create(detail, sheet, "Buy a map");

        assertNull(unfinished(travel).get(3).getDueDate());
    }

    @Test
    public void theMenuSharesTheGroupToWeChatWithAnInviteCodeAndShortUrl() throws IOException {
        signIn("ann@example.com", "0");
        PlanGroupDetailActivity detail = open("Travel");

        tap(detail.findViewById(R.id.plan_group_menu));
        // The menu opens as a dialog fragment, so the option is searched for among the dialogs.
        waitUntil(() -> dialog(detail, "Share list on WeChat") != null);
        tap(dialog(detail, "Share list on WeChat"));

        next(WXEntryActivity.class);
        // The share is read back from the first log entry under the "WeChat" tag.
        String shared = ShadowLog.getLogsForTag("WeChat").get(0).msg;
        assertTrue(shared, shared.startsWith("share Travel " + backend.server.url("/short/")));
        String link = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(shared.substring(13)).build()).execute().header("Location");
        // The long link's data parameter is Base64 text that must hold an invite code and a
        // signature.
        String data = new String(Base64.decode(HttpUrl.parse(link).queryParameter("data"), Base64.DEFAULT));
        assertTrue(data, data.contains("\"inviteCode\":") && data.contains("\"sign\":"));
    }

    @Test
    public void theOwnerDeletesTheGroupAndAMemberLeavesOne() {
        String ann = backend.signIn("ann@example.com");
        // Bob owns Work, built from template "2", and ann joins it with an invite code.
        PlanGroup work = signIn("bob@example.com", "2");
        PlanGroupInviteCode code = groups.generatePlanGroupInviteCode(work.get_id()).toBlocking().single();
        signIn("ann@example.com", "0");
        groups.joinPlanGroupByInviteCode(code).toBlocking().single();

        for (String title : new String[]{"Travel", "Work"}) {
            PlanGroupDetailActivity detail = open(title);
            tap(detail.findViewById(R.id.plan_group_menu));
            // Ann owns Travel and may delete it, but she is only a member of Work, so she leaves
            // it.
            String action = title.equals("Travel") ? "Delete list" : "Leave list";
            waitUntil(() -> dialog(detail, action) != null);
            tap(dialog(detail, action));
            waitUntil(() -> dialog(detail, "Confirm") != null);
            tap(dialog(detail, "Confirm"));
            waitUntil(detail::isFinishing);
            MainActivity lists = main;
            waitUntil(() -> withText(lists.findViewById(R.id.recyclerView), title) == null);
        }

        // With one list deleted and the other left, ann has no groups.
        assertTrue(groups.getPlanGroups().toBlocking().single().isEmpty());
        backend.signIn("bob@example.com");
        // Bob's Work has the same participants it had before ann joined.
        assertEquals(work.getParticipants(), groups.getPlanGroupById(work.get_id()).toBlocking().single().getParticipants());
    }

    @Test
    public void theSettingsRenameListOpenAndRemoveMembersAndInviteMore() {
        String ann = backend.signIn("ann@example.com");
        PlanGroup travel = signIn("bob@example.com", "0");
        PlanGroupInviteCode code = groups.generatePlanGroupInviteCode(travel.get_id()).toBlocking().single();
        signIn("ann@example.com", null);
        // Ann joins bob's Travel with an invite code, and bob then opens it as its creator.
        groups.joinPlanGroupByInviteCode(code).toBlocking().single();
        backend.signIn("bob@example.com");
        PlanGroupDetailActivity detail = open("Travel");

        tap(detail.findViewById(R.id.name_avatar_container));
        // The settings dialog lists the members, with the creator's name marked.
        waitUntil(() -> dialog(detail, "ann") != null && dialog(detail, "bob  ( Creator )") != null);
        // Two levels up from ann's name text is the settings list; its child 0 holds the logo, and
        // child 1 holds the title.
        RecyclerView settings = (RecyclerView) dialog(detail, "ann").getParent().getParent();
        EditText title = settings.getChildAt(1).findViewById(R.id.title);
        title.setText("Trip");
        // The done action saves the new title, and the screen's name then changes.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> "Trip".contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
        View annRow = (View) dialog(detail, "ann").getParent();
        tap(annRow);
        // Tapping a member opens that member's details; going back returns to the settings.
        next(FriendDetailActivity.class).onBackPressed();
        drag(annRow, annRow.getWidth() / 2f, annRow.getHeight() / 2f, annRow.getHeight() / 2f, 800);
        // Dragging across ann's row brings up a confirm dialog, and confirming removes her.
        waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm") != null);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));
        waitUntil(() -> dialog(detail, "ann") == null);
        tap(dialog(detail, "Invite more"));

        // "Invite more" starts the invite screen with this group's id.
        assertEquals(travel.get_id(), next(InviteFriendActivity.class).getIntent().getStringExtra("planGroupId"));
        PlanGroup trip = groups.getPlanGroupById(travel.get_id()).toBlocking().single();
        assertEquals("Trip", trip.getTitle());
        // After ann is removed, only the creator remains.
        assertEquals(Collections.singletonList(trip.get_creatorId()), trip.getParticipants());
    }

    @Test
    public void theSettingsChangeTheLogoToAnUploadedPhoto() throws IOException {
        PlanGroup travel = signIn("ann@example.com", "0");
        PlanGroupDetailActivity detail = open("Travel");
        // A 40 by 30 PNG is written to the app's cache to stand as the picked photo.
        File photo = new File(detail.getCacheDir(), "sea.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        tap(detail.findViewById(R.id.name_avatar_container));
        waitUntil(() -> dialog(detail, "ann  ( Creator )") != null);
        RecyclerView settings = (RecyclerView) dialog(detail, "ann  ( Creator )").getParent().getParent();
        tap(settings.getChildAt(0).findViewById(R.id.logo));
        // Tapping the logo must start PhotoPickerActivity; its result is then handed back directly
        // with the photo's file URI.
        Intent picker = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPickerViewModel.SELECT_SINGLE_IMGAE, "file://" + photo.getPath()));

        waitUntil(() -> dialog(detail, "List updated") != null);
        // The new logo's URL must end with the uploaded file's name.
        assertTrue(groups.getPlanGroupById(travel.get_id()).toBlocking().single().getLogo().getDownloadUrl().endsWith("/sea.png"));
    }

    /**
     * The view showing this text in one of the screen's dialog fragments.
     */
    private static View dialog(PlanGroupDetailActivity detail, String text) {
        // Only dialog fragments whose dialog exists are searched; the first view found wins, and
        // null means that no open dialog shows the text.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            View view = fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    ? withText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The new-plan sheet, opened from the add button, with its due-date picker open on top.
     */
    private static View sheetWithDatePicker(PlanGroupDetailActivity detail) {
        tap(detail.findViewById(R.id.create_fb));
        // The sheet is added asynchronously after the tap, so the code waits for it.
        waitUntil(() -> sheet(detail) != null);
        View sheet = sheet(detail).getDialog().findViewById(R.id.root);
        tap(sheet.findViewById(R.id.due_date));
        // The sheet is returned only once the date picker is the latest dialog, so callers can
        // confirm or cancel it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        return sheet;
    }

    /**
     * Sends the sheet's plan with this title and waits for it in the group's list.
     */
    private static void create(PlanGroupDetailActivity detail, View sheet, String title) {
        EditText input = sheet.findViewById(R.id.plan_title_input);
        input.setText(title);
        // The done action sends the plan; the wait ends when its title shows in the list.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> withText(plans(detail), title) != null);
    }

    private static CreatePlanFragment sheet(PlanGroupDetailActivity detail) {
        // Returns the first CreatePlanFragment found, or null while none has been added.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreatePlanFragment) {
                return (CreatePlanFragment) fragment;
            }
        }
        return null;
    }
}
