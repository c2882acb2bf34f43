/*
 * Checks when Utils.showInterstitialIfNeeded holds a tap back for an ad, and how the provider
 * choice alternates. Each tap records its number through the listener. A tap counts as waiting
 * when its number is not yet recorded right after the call; idle() must then deliver it. The
 * boolean flag in the "ads" shared preferences shows which provider was used last.
 */
package com.renmevia.image.message;

import static com.renmevia.image.message.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final List<Integer> finished = new ArrayList<>();

    /** Taps once in activity; returns whether the listener had to wait for an ad to close. */
    private boolean tap(AppCompatActivity activity, final int number) {
        Utils.showInterstitialIfNeeded(activity.getLifecycle(), activity, new InterstitialAdManager.FinishedListener() {
            @Override
            public void onFinished() {
                finished.add(number);
            }
        });
        boolean waited = !finished.contains(number);
        idle();
        // Every listener must fire exactly once by the end of its tap, so after tap n the list
        // holds n+1 entries.
        assertEquals(number + 1, finished.size());
        return waited;
    }

    private static boolean wasAdmobLast(Context context) {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("WAS_ADMOB_LAST", false);
    }

    @Test
    public void everyThirdTapShowsAlternatingAdAndGoesOnWhenItCloses() {
        AppCompatActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Across both activities, taps 0, 3 and 6 wait and the others run at once. The flag flips
        // on each wait: true, false, true.
        assertTrue(tap(first, 0));
        assertTrue(wasAdmobLast(first));
        assertFalse(tap(first, 1));
        assertFalse(tap(first, 2));

        AppCompatActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(tap(second, 3));
        assertFalse(wasAdmobLast(second));
        assertFalse(tap(second, 4));
        assertFalse(tap(second, 5));
        assertTrue(tap(second, 6));
        assertTrue(wasAdmobLast(second));

        // A manager built directly does not call the listener inside its constructor: the count
        // stays at 7 until idle() runs the posted work.
        new InterstitialAdManager(second.getLifecycle(), InterstitialAdManager.Provider.STARTAPP, "id", second,
                true, new InterstitialAdManager.FinishedListener() {
                    @Override
                    public void onFinished() {
                        finished.add(7);
                    }
                });
        assertEquals(7, finished.size());
        idle();
        assertEquals(8, finished.size());
    }
}
