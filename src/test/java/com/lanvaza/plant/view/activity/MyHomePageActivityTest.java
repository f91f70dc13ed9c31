package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.server.BackendStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.waitUntil;
import static com.lanvaza.plant.view.People.shown;
import static com.lanvaza.plant.view.People.text;
import static com.lanvaza.plant.view.People.inDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyHomePageActivityTest {
    @Rule
    public final BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void myOwnHomePageShowsMyRecentActivity() {
        backend.signIn("ann@example.com");
        new PlanGroupLogic().createOnBoardingPlanGroup("0").toBlocking().single();
        Activity main = launch();

        waitUntil(() -> settled(text(main, "Travel")));
        ((View) text(main, "Travel").getParent()).performClick();
        Activity group = next(PlanGroupDetailActivity.class);
        ViewGroup members = group.findViewById(R.id.avatar_layout);
        waitUntil(() -> members.getChildCount() > 0);
        members.getChildAt(0).performClick();
        String me = "ann  ( " + group.getString(R.string.creator) + " )";
        ((View) inDialog(me).getParent()).performClick();
        Activity page = next(MyHomePageActivity.class);

        shown(page, "ann");
        shown(page, "added the plan Book the tickets");
        shown(page, "joined Plant");
    }

    /**
     * Whether this text's row is laid out at its place in the list, as after any update.
     */
    private static boolean settled(View text) {
        View row = text == null ? null : (View) text.getParent();
        return row != null && ((RecyclerView) row.getParent()).getChildAdapterPosition(row) != RecyclerView.NO_POSITION;
    }
}
