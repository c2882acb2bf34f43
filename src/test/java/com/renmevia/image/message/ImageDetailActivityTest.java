/*
 * Drives the picture detail screen the way a user reaches it, with native graphics so that bitmaps
 * hold real pixels. openCoffeeLove2 builds the launcher, opens the second group, taps its second
 * picture and starts ImageDetailActivity with the intent that tap produced. The tests then tap the
 * copy, share, messaging and save buttons. They check snackbar text, started intents, the copy in
 * the public Pictures folder and what SaveStorage holds. Each step ends with idle() so posted
 * work, including ad callbacks, has run.
 */
package com.renmevia.image.message;

import static com.renmevia.image.message.MainActivityTest.idle;
import static com.renmevia.image.message.MainActivityTest.openGroup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDetailActivityTest {
    /**
     * Title of the only category in the bundled data. MainActivityTest expects the same string on
     * the first tab.
     */
    static final String CATEGORY = "Good Morning Images";

    /** Taps the picture in the grid of the group; returns what the tap started, once any ad closed. */
    static Intent tapPicture(MainActivity main, RecyclerView grid, int picture) {
        grid.getChildAt(picture).performClick();
        idle();
        // getNextStartedActivity returns null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the second picture of "For Coffee Lovers" as a user does, from the launcher. */
    static ActivityController<ImageDetailActivity> openCoffeeLove2() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Group 1 is "For Coffee Lovers" in MainActivityTest.GROUPS, and picture 1 is its second
        // tile. The tests compare against the asset Coffee-love2.jpg for it.
        Intent intent = tapPicture(main, openGroup(main, 1), 1);
        ActivityController<ImageDetailActivity> controller =
                Robolectric.buildActivity(ImageDetailActivity.class, intent).setup();
        idle();
        return controller;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String snackbarText(Activity activity) {
        // The snackbar's text view is looked up by the design library's id on the decor view. null
        // means no snackbar is showing.
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    static byte[] asset(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8192-byte chunks until read returns -1, so an asset of any size comes back
            // whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static File picturesFolder() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the folder exists before tests build files in it. Its result is
        // ignored because the folder may already be there.
        dir.mkdirs();
        return dir;
    }

    @Test
    public void gridTapOpensPictureAfterInterstitialThenAtOnce() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView grid = openGroup(main, 1);

        grid.getChildAt(1).performClick();
        // Nothing starts synchronously on the first tap: it waits for an ad, and only idle() lets
        // the close callback start the detail screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), first.getComponent().getClassName());
        // The expected details are the category title plus position 1 for both the group and the
        // picture.
        assertEquals(new Repository.ItemDetails(CATEGORY, 1, 1),
                first.getParcelableExtra(Constants.EXTRA_ITEM_DETAILS));

        // A second tap starts an equal intent without idle(), which shows no ad was due this time.
        grid.getChildAt(1).performClick();
        assertEquals(first.getExtras().get(Constants.EXTRA_ITEM_DETAILS),
                shadowOf(main).getNextStartedActivity().getExtras().get(Constants.EXTRA_ITEM_DETAILS));

        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, first).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        byte[] jpeg = asset("Coffee-love2.jpg");
        Bitmap expected = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A sample pixel of the decoded asset must equal the centre pixel of the shown bitmap.
        // This checks that the right picture is displayed without comparing sizes.
        assertEquals(expected.getPixel(32, 32), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void copyWritesAssetIntoPicturesWithSnackbar() throws IOException {
        File copy = new File(picturesFolder(), "Coffee-love2.jpg");
        ImageDetailActivity detail = openCoffeeLove2().get();

        tap(detail, R.id.copyButton);

        // Byte equality shows the asset is written as is, not re-encoded.
        assertArrayEquals(asset("Coffee-love2.jpg"), Files.readAllBytes(copy.toPath()));
        assertEquals(detail.getString(R.string.downloaded_text), snackbarText(detail));
    }

    @Test
    public void failedCopyIsReportedAndNothingIsShared() throws IOException {
        File blocked = new File(picturesFolder(), "Coffee-love2.jpg");
        // Any earlier file is removed so that mkdir can put a directory at the copy's path.
        // Writing the copy there then fails.
        blocked.delete();
        assertTrue(blocked.mkdir());
        try {
            ImageDetailActivity detail = openCoffeeLove2().get();

            tap(detail, R.id.copyButton);
            assertEquals(detail.getString(R.string.download_failed_text), snackbarText(detail));

            // Permission is granted so that sharing is stopped by the failed copy, not by a
            // permission request. No intent starts, and the failure snackbar appears again.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tap(detail, R.id.shareButton);
            assertNull(shadowOf(detail).getNextStartedActivity());
            assertEquals(detail.getString(R.string.download_failed_text), snackbarText(detail));
        } finally {
            // The directory is removed even when an assert fails, so later tests can write the
            // copy.
            blocked.delete();
        }
    }

    @Test
    public void shareSendsCopiedPictureOrAsksForPermission() {
        File copy = new File(picturesFolder(), "Coffee-love2.jpg");
        ImageDetailActivity detail = openCoffeeLove2().get();
        ShadowActivity shadow = shadowOf(detail);

        tap(detail, R.id.shareButton);
        // Without permission, the first share only requests it, which Robolectric records as a
        // started ACTION_REQUEST_PERMISSIONS intent. The next assert shows that no share intent
        // followed. The request carries code 1000 and exactly one permission.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once permission is granted, sharing goes through a chooser. Its inner ACTION_SEND intent
        // carries the copied file as a file URI, and the copy exists afterwards.
        tap(detail, R.id.shareButton);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(detail.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(copy.exists());

        // The messaging button sends the same file URI, but aimed at a fixed package taken from
        // Constants.
        tap(detail, R.id.whatsappButton);
        Intent whatsapp = shadow.getNextStartedActivity();
        assertEquals(Constants.WHATSAPP_PACKAGE, whatsapp.getPackage());
        assertEquals(Uri.fromFile(copy), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        // checkActivities(true) makes Robolectric throw when no activity can handle a started
        // intent. The next tap therefore finds the target app missing and shows the not-installed
        // snackbar.
        shadowOf(app).checkActivities(true);
        tap(detail, R.id.whatsappButton);
        assertEquals("WhatsApp " + detail.getString(R.string.not_installed_text), snackbarText(detail));
    }

    @Test
    public void saveTogglesItemWrittenOnPause() {
        ActivityController<ImageDetailActivity> controller = openCoffeeLove2();
        ImageDetailActivity detail = controller.get();
        SaveStorage storage = new SaveStorage(RuntimeEnvironment.getApplication());

        // The first tap saves the item. The stored list is checked after controller.pause(), the
        // point at which the activity writes it.
        tap(detail, R.id.saveButton);
        assertEquals(detail.getString(R.string.saved_text), snackbarText(detail));
        controller.pause();
        assertEquals(Collections.singletonList(new Repository.ItemDetails(CATEGORY, 1, 1)),
                storage.readItemsFromFile());

        // The activity is resumed before the second tap, which removes the same item, so the next
        // pause leaves an empty list.
        controller.resume();
        tap(detail, R.id.saveButton);
        assertEquals(detail.getString(R.string.removed_text), snackbarText(detail));
        controller.pause();
        assertEquals(Collections.emptyList(), storage.readItemsFromFile());
    }
}
