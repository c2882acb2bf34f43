/*
 * Starts the launcher and checks its tabs, the category page's group list and Back handling for an
 * opened group. Static helpers find the category page among the activity's fragments, read the
 * titles of the rows the list currently shows, and open a group by tapping its row.
 * ImageDetailActivityTest and InterstitialAdManagerTest reuse idle(), and ImageDetailActivityTest
 * also reuses openGroup.
 */
package com.renmevia.image.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Titles of the category's main menu items in repository order. Index 1 is the group the
     * detail tests open.
     */
    static final List<String> GROUPS = Arrays.asList(
            "Flowery Morning", "For Coffee Lovers", "Good Morning Cuties", "Good Morning Sun Rise");

    static void idle() {
        // Runs the tasks due on the main looper, so posted callbacks and fragment transactions
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainMenuFragment categoryPage(MainActivity activity) {
        // Returns the first MainMenuFragment found. With one category there is only one such page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMenuFragment) {
                return (MainMenuFragment) fragment;
            }
        }
        throw new AssertionError("no category page");
    }

    static RecyclerView groupList(MainActivity activity) {
        return categoryPage(activity).getView().findViewById(R.id.recyclerView);
    }

    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Reads only rows attached as child views, so it reflects what was laid out, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return texts;
    }

    /** Taps the group at position and returns the page that the tap added. */
    static RecyclerView openGroup(MainActivity activity, int position) {
        groupList(activity).getChildAt(position).performClick();
        idle();
        List<Fragment> children = categoryPage(activity).getChildFragmentManager().getFragments();
        // The newest child is the one just added. Its root view is taken as the RecyclerView,
        // since both child page types inflate recycler_view as their root.
        return (RecyclerView) children.get(children.size() - 1).getView();
    }

    @Test
    public void startShowsCategoryTabsAndItsGroups() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        // One category tab plus the saved tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Good Morning Images", tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.saves_title), tabs.getTabAt(1).getText());
        assertEquals(GROUPS, texts(groupList(activity)));
    }

    @Test
    public void groupOpensAsChildPageAndBackReturnsThenLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        RecyclerView grid = openGroup(activity, 2);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // Group 2 holds pictures, so a grid page opens, and the test expects 26 pictures in it.
        assertEquals(26, grid.getAdapter().getItemCount());
        assertTrue(grid.isShown());

        activity.onBackPressed();
        idle();
        // The first Back pops the child page and leaves the activity running. The second finds
        // nothing to pop and finishes the activity.
        assertEquals(0, categoryPage(activity).getChildFragmentManager().getFragments().size());
        assertEquals(GROUPS, texts(groupList(activity)));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
