/*
 * Checks the two launcher menu actions. The more-apps item opens MoreAppsActivity, whose tile grid
 * links to store pages. The share item sends a plain-text message built from a string resource and
 * the app's store link.
 */
package com.renmevia.image.message;

import static com.renmevia.image.message.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    @Test
    public void menuOpensMoreAppsWhoseTileOpensStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());

        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        idle();
        GridView grid = moreApps.findViewById(R.id.crossPromotionGridView);
        // Six tiles are expected once idle() has let the grid lay out.
        assertEquals(6, grid.getChildCount());

        // Tapping tile 3 must start an ACTION_VIEW intent for that app's store page.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.flirty.text.message"), store.getData());
    }

    @Test
    public void menuSharesAppWithStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_share_app);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Two spaces separate the message resource from the link.
        assertEquals(main.getString(R.string.share_app_msg)
                        + "  https://play.google.com/store/apps/details?id=com.renmevia.image.message",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
