/*
 * Robolectric test of a text group from end to end: it adds a group of two texts to the
 * repository, opens the second text from the group list, checks the share chooser and both
 * outcomes of the messenger button, then saves the text and reopens it from the saved tab. The
 * repository must be changed before MainActivity is built so the group list includes the new
 * group.
 */
package com.renmevia.image.message;

import static com.renmevia.image.message.ImageDetailActivityTest.CATEGORY;
import static com.renmevia.image.message.ImageDetailActivityTest.snackbarText;
import static com.renmevia.image.message.ImageDetailActivityTest.tap;
import static com.renmevia.image.message.MainActivityTest.groupList;
import static com.renmevia.image.message.MainActivityTest.idle;
import static com.renmevia.image.message.MainActivityTest.openGroup;
import static com.renmevia.image.message.MainActivityTest.texts;
import static com.renmevia.image.message.SavesFragmentTest.saveInDetailScreen;
import static com.renmevia.image.message.SavesFragmentTest.savedTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextDetailActivityTest {

    @Test
    public void textGroupListsOpensSharesAndSavesText() {
        // Injecting a throwaway fragment is only a way to reach the Repository from the app
        // component; the test relies on MainActivity later reading this same instance.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MainMenuFragment probe = new MainMenuFragment();
        app.getComponent().inject(probe);
        Repository rep = probe.rep;
        // MainMenuItem is an inner class, so it is created through rep; add appends the group
        // after the category's existing ones.
        rep.getCategory(CATEGORY).getMainMenuItems().add(rep.new MainMenuItem("Texts", Arrays.asList(
                new Repository.TextMenuItem("Good morning!"),
                new Repository.TextMenuItem("Have a nice day")), false));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // Index 4 holds the new group, so the category must already hold four groups at indices 0
        // to 3.
        assertEquals("Texts", texts(groupList(main)).get(4));
        RecyclerView list = openGroup(main, 4);
        assertEquals(Arrays.asList("Good morning!", "Have a nice day"), texts(list));

        list.getChildAt(1).performClick();
        // Nothing is started until idle runs, which shows the click posts the activity start
        // rather than making it at once.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TextDetailActivity.class.getName(), intent.getComponent().getClassName());
        TextDetailActivity detail = Robolectric.buildActivity(TextDetailActivity.class, intent).setup().get();
        assertEquals("Have a nice day", ((TextView) detail.findViewById(R.id.textView)).getText().toString());

        tap(detail, R.id.shareButton);
        // The share button must start a chooser titled share_using that wraps a plain-text
        // ACTION_SEND carrying the shown text.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(detail.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Have a nice day", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        tap(detail, R.id.messengerButton);
        // With activity checking off, the start is recorded and targets the messenger package.
        assertEquals(Constants.MESSENGER_PACKAGE, shadowOf(detail).getNextStartedActivity().getPackage());
        // With checking on, Robolectric throws ActivityNotFoundException for intents no activity
        // resolves, so the next tap takes the not-installed path and shows a snackbar.
        shadowOf(app).checkActivities(true);
        tap(detail, R.id.messengerButton);
        assertEquals("Messenger " + detail.getString(R.string.not_installed_text), snackbarText(detail));
        // Checking is turned off again so the later starts in this test are recorded normally.
        shadowOf(app).checkActivities(false);

        // The intent captured from the list click is reused, so the saved entry is the text at
        // group 4, item 1.
        saveInDetailScreen(controller, intent, TextDetailActivity.class);
        RecyclerView saved = savedTab(main);
        assertEquals(Arrays.asList("Have a nice day"), texts(saved));
        saved.getChildAt(0).performClick();
        idle();
        Intent reopened = shadowOf(main).getNextStartedActivity();
        assertEquals(TextDetailActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(new Repository.ItemDetails(CATEGORY, 4, 1),
                reopened.getParcelableExtra(Constants.EXTRA_ITEM_DETAILS));
    }
}
