/*
 * Robolectric test of the saved tab: it saves pictures through the detail screen, then checks that
 * the saved list holds them in the order they were saved, that it grows while already shown, and
 * that tapping an entry opens the detail screen for the right item. Its static helpers are also
 * used by TextDetailActivityTest. saveInDetailScreen keeps the launcher's lifecycle in step:
 * pause, run the detail screen, resume, idle.
 */
package com.renmevia.image.message;

import static com.renmevia.image.message.ImageDetailActivityTest.CATEGORY;
import static com.renmevia.image.message.ImageDetailActivityTest.tap;
import static com.renmevia.image.message.ImageDetailActivityTest.tapPicture;
import static com.renmevia.image.message.MainActivityTest.idle;
import static com.renmevia.image.message.MainActivityTest.openGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SavesFragmentTest {

    /** Leaves the launcher for the detail screen that intent opens, taps save, and comes back. */
    static void saveInDetailScreen(ActivityController<MainActivity> main, Intent intent,
                                   Class<? extends android.app.Activity> detailClass) {
        // Pausing first and resuming afterwards mirrors the launcher being covered by the detail
        // screen and returning, so main sees a normal resume once the save has happened.
        main.pause();
        ActivityController<? extends android.app.Activity> detail = Robolectric.buildActivity(detailClass, intent).setup();
        tap(detail.get(), R.id.saveButton);
        detail.pause().stop();
        main.resume();
        idle();
    }

    /** Selects the saved tab and returns its list. */
    static RecyclerView savedTab(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The saved tab is taken to be the last tab; idle lets the fragment attach before it is
        // looked up.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        // The fragment's root view is cast straight to RecyclerView, so SavesFragment's view must
        // be the list itself.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavesFragment) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no saved tab");
    }

    /**
     * position indexes the list's laid-out children, not adapter positions, so it matches only
     * while the list is unscrolled.
     */
    static Object pictureOf(RecyclerView list, int position) {
        // The drawable object itself is returned so callers can compare identity with assertSame.
        return ((ImageView) list.getChildAt(position).findViewById(R.id.card_image)).getDrawable();
    }

    @Test
    public void savedTabListsSavedPicturesInOrderAndOpensThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        RecyclerView grid = openGroup(main, 1);
        // Picture 3 is saved before picture 0, so the checks below show entries follow save order,
        // not picture order.
        saveInDetailScreen(controller, tapPicture(main, grid, 3), ImageDetailActivity.class);
        saveInDetailScreen(controller, tapPicture(main, grid, 0), ImageDetailActivity.class);

        RecyclerView saved = savedTab(main);
        assertEquals(2, saved.getAdapter().getItemCount());
        Repository.MainMenuItem coffee = main.rep.getCategory(CATEGORY).getMainMenuItems().get(1);
        assertSame(coffee.getDrawable(3), pictureOf(saved, 0));
        assertSame(coffee.getDrawable(0), pictureOf(saved, 1));

        // The third save happens while the tab is already open, and the same list object must then
        // report 3 items.
        saveInDetailScreen(controller, tapPicture(main, grid, 2), ImageDetailActivity.class);
        assertEquals(3, saved.getAdapter().getItemCount());
        assertSame(coffee.getDrawable(2), pictureOf(saved, 2));

        // Child 1 is picture 0, the second one saved, so the opened item must be category
        // CATEGORY, group 1, item 0.
        saved.getChildAt(1).performClick();
        idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(new Repository.ItemDetails(CATEGORY, 1, 0),
                opened.getParcelableExtra(Constants.EXTRA_ITEM_DETAILS));
    }
}
