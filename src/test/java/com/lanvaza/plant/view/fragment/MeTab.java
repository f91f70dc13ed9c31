/*
 * Test helper that launches the app, switches to the "me" tab once its MeFragment has a view, and
 * hands tests the tab's RecyclerView. rows() flattens the visible children to strings, and open()
 * taps a row by title and returns the detail screen. The static helpers wait for a shown fragment
 * or look a plan up on the server.
 */
package com.lanvaza.plant.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.view.activity.PlanDetailActivity;

import java.util.ArrayList;
import java.util.List;

import static com.lanvaza.plant.Screens.launch;
import static com.lanvaza.plant.Screens.next;
import static com.lanvaza.plant.Screens.slide;
import static com.lanvaza.plant.Screens.tap;
import static com.lanvaza.plant.Screens.waitUntil;

/**
 * The "me" tab of the home screen, reached from the app's start as a user does.
 */
public class MeTab {
    /**
     * Launched as the field is set, before the constructor body runs, so me() can already search
     * this activity.
     */
    public final FragmentActivity main = (FragmentActivity) launch();
    public final RecyclerView list;

    public MeTab() {
        // Waits first, because me() stays null until the home fragment is attached and the tab's
        // fragment has a view.
        waitUntil(() -> me() != null);
        tap(main.findViewById(R.id.ic_me));
        list = (RecyclerView) me().getView().findViewById(R.id.recycler_view);
        slide(main.findViewById(R.id.view_pager));
    }

    /**
     * Searches only the child fragments of the one in the container; returns null when the
     * container is empty or holds no MeFragment with a view yet.
     */
    public MeFragment me() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment page : home == null ? new ArrayList<Fragment>() : home.getChildFragmentManager().getFragments()) {
            if (page instanceof MeFragment && page.getView() != null) {
                return (MeFragment) page;
            }
        }
        return null;
    }

    /**
     * The rows' titles; the sort row's text follows a "|".
     */
    public List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.plan_title);
            // A row without a plan_title view is taken to be a TextView itself; a row of any other
            // kind would throw ClassCastException here.
            rows.add(title != null ? title.getText().toString() : "|" + ((TextView) list.getChildAt(i)).getText());
        }
        return rows;
    }

    public PlanDetailActivity open(String title) {
        // lastIndexOf picks the lower row when a title is listed twice, as a plan shown above the
        // sort row also is in the full list.
        waitUntil(() -> rows().lastIndexOf(title) >= 0);
        tap(list.getChildAt(rows().lastIndexOf(title)));
        return next(PlanDetailActivity.class);
    }

    /**
     * Waits until a fragment of this type is shown in the activity, other than {@code not}.
     */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type, Fragment not) {
        // A one-element array lets the lambda store the match; each pass keeps the last matching
        // fragment and never clears a match found on an earlier pass.
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(fragment) && fragment.isAdded() && fragment != not ? fragment : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * The unfinished plan of this title in the plan group, as the server has it.
     */
    public static Plan plan(String groupId, String title) {
        // The first match wins when titles repeat; when none matches, finished plans included, an
        // AssertionError carrying the title is thrown.
        for (Plan plan : new PlanGroupLogic().getUnFinishedPlans(groupId).toBlocking().single()) {
            if (plan.getTitle().equals(title)) {
                return plan;
            }
        }
        throw new AssertionError(title);
    }
}
