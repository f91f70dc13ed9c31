package com.lanvaza.plant.view.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.logic.PlanLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.request.CreatePlanReq;
import com.lanvaza.plant.model.request.SendMessagesReq;
import com.lanvaza.plant.server.BackendStandInRule;
import com.lanvaza.plant.server.Member;
import com.lanvaza.plant.view.fragment.MeTab;
import com.lanvaza.plant.view.fragment.NoteEditFragment;
import com.lanvaza.plant.view.fragment.PlanActionFragment;
import com.lanvaza.plant.view.fragment.PlanAddParticipantFragment;
import com.lanvaza.plant.view.fragment.PlanMenuFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import static com.lanvaza.plant.Screens.grant;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.photos;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanDetailActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own rule and
     * backend.
     */
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();
    /**
     * Onboarding group created in setUp; its id is used for every lookup by title.
     */
    private PlanGroup mGroup;
    /**
     * Id of the plan under test, set by id; saved and comments read the backend with it.
     */
    private String mPlanId;
    /**
     * Tab that opened the plan; a test reads its rows to see a plan leave the list.
     */
    private MeTab mTab;

    @Before
    public void setUp() {
        // Signed in first so that the onboarding group and its plans belong to ann.
        backend.signIn("ann@example.com");
        mGroup = new PlanGroupLogic().createOnBoardingPlanGroup("0").toBlocking().single();
    }

    private String id(String title) {
        // Assigns and returns in one step, so any later call to saved reads this plan.
        return mPlanId = MeTab.plan(mGroup.get_id(), title).get_id();
    }

    private PlanDetailActivity open(String title) {
        // Resolved before the screen opens, so saved is ready as soon as open returns.
        id(title);
        mTab = new MeTab();
        return mTab.open(title);
    }

    private Member bobJoins() {
        Member bob = Member.join(backend, "bob@example.com", mGroup.get_id());
        // Signs ann in again after bob joins, so the calls and screens that follow act as ann.
        backend.signIn("ann@example.com");
        return bob;
    }

    private Plan saved() {
        // Reads the stored copy from the backend and blocks until it arrives, so each call
        // reflects what the screen has saved so far.
        return new PlanLogic().getPlanById(mPlanId).toBlocking().single();
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        // isInstance is false while no dialog exists, so this also waits for the first dialog to
        // appear, not only for the right type to be showing.
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void waitFor(String expected, Supplier<Object> actual) {
        // Both sides are compared as text, so a CharSequence, Boolean or Integer can be checked
        // against a literal such as "true"; a null result becomes "null".
        waitUntil(() -> expected.equals(String.valueOf(actual.get())));
    }

    @Test
    public void titleDueDateReminderAndNoteAreSavedAndShownAndThePlanIsDoneAndUndone() {
        PlanDetailActivity plan = open("Book the tickets");
        EditText title = (EditText) plan.findViewById(R.id.plan_title);
        // Waits until the title has loaded before editing it, so the new text is not overwritten
        // by the load.
        waitFor("Book the tickets", title::getText);
        title.setText("Book the train");
        // The done action saves the title; setText alone does not.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("Book the train", () -> saved().getTitle());

        Calendar next = Calendar.getInstance();
        // The date is nine days ahead of today, and the picker is set to it below.
        next.add(Calendar.DAY_OF_MONTH, 9);
        tap(plan.findViewById(R.id.activity_plan_detail_v8));
        DatePickerDialog due = dialog(DatePickerDialog.class);
        due.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        tap(due.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> saved().getDueDate() != null);
        Calendar saved = Calendar.getInstance();
        saved.setTime(saved().getDueDate());
        // Only the day of the year is compared with the pick, and the saved time must be the end
        // of that day, 23:59.
        assertEquals(next.get(Calendar.DAY_OF_YEAR) + " 23:59", saved.get(Calendar.DAY_OF_YEAR) + " "
                + saved.get(Calendar.HOUR_OF_DAY) + ":" + saved.get(Calendar.MINUTE));
        TextView dueText = (TextView) plan.findViewById(R.id.activity_plan_detail_v8);
        // The label shows the due_date placeholder until a date is set.
        waitUntil(() -> !dueText.getText().toString().equals(plan.getString(R.string.due_date)));

        tap(plan.findViewById(R.id.activity_plan_detail_v9));
        // The reminder asks for a date first, accepted unchanged here, and then for a time.
        tap(dialog(DatePickerDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = dialog(TimePickerDialog.class);
        time.updateTime(7, 30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> saved().getRemind() != null);
        saved.setTime(saved().getRemind());
        // Calendar fields are not zero-padded, so 7:30 reads "7:30", not "07:30".
        assertEquals("7:30", saved.get(Calendar.HOUR_OF_DAY) + ":" + saved.get(Calendar.MINUTE));
        TextView remindText = (TextView) plan.findViewById(R.id.activity_plan_detail_v9);
        waitUntil(() -> !remindText.getText().toString().equals(plan.getString(R.string.remind)));

        // folded and unfolded first, the details grow with a longer note: the row below it stays whole
        View details = plan.findViewById(R.id.expandable_layout);
        // Folded to a height of zero and then unfolded, waiting until layout has settled, before
        // the note changes its size.
        tap(plan.findViewById(R.id.toggle_layout));
        waitUntil(() -> details.getHeight() == 0);
        tap(plan.findViewById(R.id.toggle_layout));
        waitUntil(() -> details.getHeight() > 0 && !details.isLayoutRequested());
        tap(plan.findViewById(R.id.note_content));
        Dialog note = sheet(plan, NoteEditFragment.class);
        ((EditText) note.findViewById(R.id.note_content)).setText("Window seats\nnear the front\nfor all four");
        tap(note.findViewById(R.id.save));
        waitFor("Window seats\nnear the front\nfor all four", () -> saved().getNote());
        TextView noteText = (TextView) plan.findViewById(R.id.note_content);
        waitFor("Window seats\nnear the front\nfor all four", noteText::getText);
        waitUntil(() -> noteText.getLineCount() == 3 && !details.isLayoutRequested());
        View participants = plan.findViewById(R.id.avatar_layout);
        // The participants row below the note must not be squeezed below its minimum height by the
        // taller details.
        assertTrue(participants.getHeight() >= participants.getMinimumHeight());

        ImageView check = (ImageView) plan.findViewById(R.id.plan_check_iv);
        tap(check);
        waitFor("true", () -> saved().isDone());
        // The check icon is compared by the drawable resource it was created from, converted to
        // text so it fits waitFor.
        waitFor("" + R.drawable.ic_circle_done_green, () -> shadowOf(check.getDrawable()).getCreatedFromResId());
        tap(check);
        waitFor("false", () -> saved().isDone());
        waitFor("" + R.drawable.ic_ring_green, () -> shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    private static Dialog sheet(PlanDetailActivity plan, Class<? extends DialogFragment> type) {
        // Looks up the shown dialog fragment of this type on the plan screen through MeTab.shown
        // and returns its dialog.
        return MeTab.shown(plan, type, null).getDialog();
    }

    private static View row(RecyclerView list, String name) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        waitUntil(() -> {
            // Only attached children are scanned, so a row scrolled off screen is not found.
            // Children without a name view are skipped, and if names repeat, the last match wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = (TextView) list.getChildAt(i).findViewById(R.id.name);
                row[0] = text != null && text.getText().toString().equals(name) ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void participantsAreSeenAddedAndRemoved() {
        Member bob = bobJoins();
        PlanDetailActivity plan = open("Book the tickets");
        ViewGroup avatars = (ViewGroup) plan.findViewById(R.id.avatar_layout);
        // Two children: ann's avatar and the last child, which opens the participant sheet. After
        // bob is added, that opener is at index 2.
        waitUntil(() -> avatars.getChildCount() == 2);
        tap(avatars.getChildAt(0));
        // Tapping an avatar opens a dialog that lists the participants, ann among them; the cross
        // closes it.
        Dialog seen = dialog(Dialog.class);
        row((RecyclerView) seen.findViewById(R.id.recycler_view), "ann");
        tap(seen.findViewById(R.id.cross));

        tap(avatars.getChildAt(1));
        Dialog add = sheet(plan, PlanAddParticipantFragment.class);
        // Tapping bob's row selects him, and done saves the selection; the same steps below
        // deselect him.
        tap(row((RecyclerView) add.findViewById(R.id.recyclerView), "bob"));
        tap(add.findViewById(R.id.done));
        waitFor("true", () -> saved().getParticipants().contains(bob.id));
        waitUntil(() -> avatars.getChildCount() == 3);

        tap(avatars.getChildAt(2));
        Dialog remove = sheet(plan, PlanAddParticipantFragment.class);
        tap(row((RecyclerView) remove.findViewById(R.id.recyclerView), "bob"));
        tap(remove.findViewById(R.id.done));
        waitFor("false", () -> saved().getParticipants().contains(bob.id));
        waitUntil(() -> avatars.getChildCount() == 2);
    }

    private void choose(PlanDetailActivity plan, int action) {
        // The menu item is added asynchronously, so the code waits for it to be present and
        // visible before tapping.
        Menu menu = ((Toolbar) plan.findViewById(R.id.toolbar)).getMenu();
        waitUntil(() -> menu.findItem(R.id.plan_menu) != null && menu.findItem(R.id.plan_menu).isVisible());
        tap(plan.findViewById(R.id.plan_menu));
        // action is the child index in the plan menu sheet. In the test below, 2 leaves the plan
        // and 0 deletes it. The second child of the action sheet that follows is then tapped.
        tap(((ViewGroup) MeTab.shown(plan, PlanMenuFragment.class, null).getView()).getChildAt(action));
        tap(((ViewGroup) MeTab.shown(plan, PlanActionFragment.class, null).getView()).getChildAt(1));
        // Each chosen action ends by closing the plan screen.
        waitUntil(plan::isFinishing);
    }

    @Test
    public void aParticipantLeavesAPlanAndItsCreatorDeletesOne() throws Exception {
        // Ann's user id, which bob adds to his plan as a participant.
        String me = new AccountLogic().getUserId();
        Member bob = bobJoins();
        // Bob creates the plan through the raw API, and the JSON reply is parsed into a Plan to
        // get its id.
        Plan map = new Gson().fromJson(bob.call("POST", "plans",
                "{\"title\": \"Buy a map\", \"_planGroupId\": \"" + mGroup.get_id() + "\"}"), Plan.class);
        bob.call("PUT", "plans/" + map.get_id() + "/participants", "{\"add\": [\"" + me + "\"]}");

        choose(open("Buy a map"), 2);
        // Leaving removes only ann, so bob remains the sole participant.
        assertEquals(Collections.singletonList(bob.id),
                new PlanLogic().getPlanById(map.get_id()).toBlocking().single().getParticipants());
        waitUntil(() -> !mTab.rows().contains("Buy a map"));
        // the screen of the plan left above is still open behind: the delete is not for it
        choose(open("Book the tickets"), 0);
        // Template "0" gives three unfinished plans. Adding bob's "Buy a map" makes four, and
        // deleting "Book the tickets" leaves three, because the plan ann left is not deleted.
        assertEquals(3, new PlanGroupLogic().getUnFinishedPlans(mGroup.get_id()).toBlocking().single().size());
        MeTab.plan(mGroup.get_id(), "Buy a map");
        waitUntil(() -> !mTab.rows().contains("Book the tickets"));
    }

    private int comments(String planId) {
        int count = 0;
        // Pages 1 through 8 are read, so comments beyond the eighth page are not counted.
        for (int page = 1; page < 9; page++) {
            for (Message message : new PlanLogic().getPlanMessages(planId, page).toBlocking().single()) {
                // Only messages of type "comment" count; other message types in the thread are
                // skipped.
                count += "comment".equals(message.getType()) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void aTextCommentIsSentAndOlderPagesLoadAtTheTop() {
        id("Book the tickets");
        // Thirty-five comments are sent through the API before the screen opens, so older ones are
        // left for a later page.
        for (int i = 0; i < 35; i++) {
            SendMessagesReq request = new SendMessagesReq();
            request.setText("Comment " + i);
            new PlanLogic().sendMessages(mPlanId, request).toBlocking().single();
        }
        PlanDetailActivity plan = open("Book the tickets");
        RecyclerView thread = (RecyclerView) plan.findViewById(R.id.recycler_view);
        waitUntil(() -> thread.getAdapter().getItemCount() == 32);
        // to the top, and down and up again while the older page loads: it is asked for once
        thread.scrollBy(0, -10000);
        thread.scrollBy(0, 100);
        thread.scrollBy(0, -100);
        waitUntil(() -> thread.getAdapter().getItemCount() == 38);
        // After the count reaches 38, half a second passes before it is checked again, so a late
        // second load would show up.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(38, thread.getAdapter().getItemCount());

        ((EditText) plan.findViewById(R.id.comment_input)).setText("See you there");
        tap(plan.findViewById(R.id.send_message));
        // 35 comments sent earlier plus this one.
        waitUntil(() -> comments(mPlanId) == 36);
        // One more row than the 38 shown.
        waitUntil(() -> thread.getAdapter().getItemCount() == 39);
        // The input is cleared once the comment is sent.
        assertEquals("", ((EditText) plan.findViewById(R.id.comment_input)).getText().toString());
    }

    @Test
    public void anEmptyCommentIsNotSentAndAFailedOneIsShownForResend() throws IOException {
        Member ann = new Member(backend);
        String bob = Member.join(backend, "bob@example.com", mGroup.get_id()).id;
        new PlanGroupLogic().createOnBoardingPlanGroup(null).toBlocking().single();
        CreatePlanReq request = new CreatePlanReq();
        request.setTitle("Buy a map");
        request.set_planGroupId(mGroup.get_id());
        new PlanLogic().createPlan(request).toBlocking().single();
        PlanDetailActivity plan = open("Buy a map");
        RecyclerView thread = (RecyclerView) plan.findViewById(R.id.recycler_view);
        // A new plan's thread starts with three items.
        waitUntil(() -> thread.getAdapter().getItemCount() == 3);
        tap(plan.findViewById(R.id.send_message));
        // With an empty input, the send button is disabled and nothing is sent.
        assertFalse(plan.findViewById(R.id.send_message).isEnabled());

        // With bob removed from the group, the next send is expected to fail, and the fourth row
        // shows its error marker.
        ann.call("DELETE", "plangroups/" + mGroup.get_id() + "/participants/" + bob, null);
        ((EditText) plan.findViewById(R.id.comment_input)).setText("Meet at nine");
        tap(plan.findViewById(R.id.send_message));
        waitUntil(() -> thread.getChildCount() == 4 && thread.getChildAt(3).findViewById(R.id.error).isShown());
        String invitation = ann.call("POST", "plangroups/" + mGroup.get_id() + "/invitations",
                "{\"_userIds\": [\"" + bob + "\"]}");
        // The invitation reply is parsed as an array of ids, and the first one is accepted.
        new PlanGroupLogic().acceptPlanGroupInvitation(new Gson().fromJson(invitation, String[].class)[0])
                .toBlocking().single();
        tap(thread.getChildAt(3).findViewById(R.id.error));
        // Tapping the error marker and confirming the alert sends the failed comment again.
        tap(dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> comments(mPlanId) == 1);
        waitUntil(() -> !thread.getChildAt(3).findViewById(R.id.loading).isShown());
        // Still four items: the resent comment stays in its row rather than being added as a new
        // one.
        assertEquals(4, thread.getAdapter().getItemCount());
    }

    @Test
    public void aPictureIsPickedCompressedUploadedAndSent() throws Exception {
        // A 3000 by 2000 JPEG is written where the picker looks for photos, so the upload must
        // shrink it.
        ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "jpg", new File(photos("beach.jpg")[0]));
        PlanDetailActivity plan = open("Book the tickets");
        RecyclerView thread = (RecyclerView) plan.findViewById(R.id.recycler_view);
        waitUntil(() -> thread.getAdapter().getItemCount() == 3);

        tap(plan.findViewById(R.id.attachment));
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        grant(picker);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view);
        // The picker grid shows two children, and the photo is picked from the second.
        waitUntil(() -> grid.getChildCount() == 2);
        tap(grid.getChildAt(1).findViewById(R.id.select_img));
        tap(picker.findViewById(R.id.send));

        // Page 1 of the backend thread grows to two messages, and the sent picture is at index 1.
        waitUntil(() -> new PlanLogic().getPlanMessages(mPlanId, 1).toBlocking().single().size() == 2);
        assertEquals(4, thread.getAdapter().getItemCount());
        Message sent = new PlanLogic().getPlanMessages(mPlanId, 1).toBlocking().single().get(1);
        assertEquals(MessageActionType.commentWithImageOnPlan.name(), sent.getAction());
        String url = sent.getDisplay().getEntities().getAttachment().getDownloadUrl();
        assertTrue(url, url.startsWith(backend.server.url("/files/")) && url.endsWith(".jpg"));
        // at most 1280 pixels on the longer side
        BufferedImage uploaded = ImageIO.read(new URL(url));
        // 3000 by 2000 scaled by 1280/3000 gives 1280 by about 853.
        assertEquals(1280, Math.max(uploaded.getWidth(), uploaded.getHeight()));
    }
}
