/*
 * Shows one image item and lets the user copy it to the public Pictures folder, share it to any
 * app or to a given package, and toggle it in the saved list. onCreate injects Repository and
 * SaveStorage, reads the saved list, and resolves the item from the EXTRA_ITEM_DETAILS parcelable
 * through category, main menu item and position. save only edits the in-memory list, and onPause
 * writes it back through SaveStorage. Sharing needs write-storage permission, which is requested
 * through EasyPermissions when missing.
 */
package com.renmevia.image.message;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageDetailActivity extends AppCompatActivity {
    private static final String TAG = ImageDetailActivity.class.getSimpleName();

    /**
     * Request code that EasyPermissions passes back to onRequestPermissionsResult for the storage
     * permission.
     */
    private static final int RC_EXTERNAL_STORAGE = 1000;

    @BindView(R.id.imageView)
    GifImageView mImageView;

    @Inject
    Repository rep;

    @Inject
    SaveStorage mSaveStorage;

    /**
     * Saved items: read in onCreate, changed by save, written back in onPause.
     */
    private ArrayList<Repository.ItemDetails> mItemDetails;
    /**
     * Item being shown, taken from the intent in onCreate; every action handler reads it.
     */
    private Repository.ItemDetails mItemDetail;
    private AdView mAdView;

    /**
     * Copies the asset to Pictures and shows the downloaded or failed message, depending on
     * whether downloadFile returned a file.
     */
    @OnClick(R.id.copyButton)
    void download (View v) {
        int message = downloadFile() != null ? R.string.downloaded_text : R.string.download_failed_text;

        Snackbar.make(v, message, Snackbar.LENGTH_SHORT).show();
    }


    @OnClick(R.id.whatsappButton)
    void whatsapp (View v) {
        shareUsingApp(getString(R.string.whatsapp_title), Constants.WHATSAPP_PACKAGE, v);
    }

    @OnClick(R.id.messengerButton)
    void messenger (View v) {
        shareUsingApp(getString(R.string.messenger_title), Constants.MESSENGER_PACKAGE, v);
    }

    /**
     * Toggles membership with contains and remove, which rely on ItemDetails equality; nothing is
     * written to storage until onPause.
     */
    @OnClick(R.id.saveButton)
    void save (View v) {
        if (mItemDetails.contains(mItemDetail)) {
            mItemDetails.remove(mItemDetail);
            Snackbar.make(v, R.string.removed_text, Snackbar.LENGTH_SHORT).show();
        } else {
            mItemDetails.add(mItemDetail);
            Snackbar.make(v, getText(R.string.saved_text), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Persists the saved list on every pause, so toggles survive leaving the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();

        mSaveStorage.writeItemsToFile(mItemDetails);
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.shareButton)
    void share (View v) {
        shareUsingApp(null, null, v);
    }

    /**
     * With a package name, the intent targets that app directly, and ActivityNotFoundException
     * means it is not installed. With null, a chooser is shown instead. appName only prefixes the
     * not-installed message. Without permission this call only requests it and does not share; a
     * later tap shares once permission is granted.
     */
    private void shareUsingApp(@Nullable String appName, @Nullable String packageName, View v) {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent shareIntent  = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            if (packageName != null) {
                shareIntent.setPackage(packageName);
            }

            // Writes a fresh copy of the asset for each share, so the stream points at a real
            // file.
            File sharingGifFile = downloadFile();
            if (sharingGifFile == null) {
                Snackbar.make(v, R.string.download_failed_text, Snackbar.LENGTH_SHORT).show();
                return;
            }

            Uri uri = Uri.fromFile(sharingGifFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                if (packageName != null) {
                    startActivity(shareIntent);
                } else {
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
                }
            } catch (ActivityNotFoundException ex) {
                // The target app is not installed.
                String msg = getString(R.string.not_installed_text);
                if (appName != null) {
                    msg = appName + " " + msg;
                }
                Log.d(TAG, msg);
                Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage_rationale),
                    RC_EXTERNAL_STORAGE, perms);
        }

    }

    /**
     * Copies the asset named by the item into the public pictures directory under the same name,
     * replacing any existing file. Returns null when the copy fails.
     */
    @Nullable
    private File downloadFile() {
        String baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

        // Resolves the file name through the same category, main menu item and item chain as
        // onCreate, casting to ImageMenuItem. For example, main menu position 2 and position 5
        // pick getItems().get(5) of the third main menu item.
        String fileName = ((Repository.ImageMenuItem) rep.getCategory(mItemDetail.getCategoryTitle()).getMainMenuItems().get(mItemDetail.getMainMenuPosition()).getItems().get(mItemDetail.getPosition())).getFileName();

        File sharingGifFile = new File(baseDir, fileName);
        InputStream fis = null;
        FileOutputStream fos = null;

        try {
            // Copies in 512,000-byte chunks. read returns -1 at the end of the asset, and each
            // write covers only the i bytes actually read.
            byte[] readData = new byte[512 * 1000];
            fis = getAssets().open(fileName);
            fos = new FileOutputStream(sharingGifFile);
            int i = fis.read(readData);

            while (i != -1) {
                fos.write(readData, 0, i);
                i = fis.read(readData);
            }

            // Closing inside the try makes a failed close count as a failed copy; the finally
            // block closes again for the paths that throw earlier.
            fos.close();
        } catch (IOException io) {
            // Any IOException during open, read or write makes the method return null; a partly
            // written file is left in place.
            io.printStackTrace();
            return null;
        } finally {
            // Errors while closing are only logged and do not change the returned file.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sharingGifFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions match the result against RC_EXTERNAL_STORAGE.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // Views are bound after setContentView so the ids exist. Injection must come before
        // mSaveStorage and rep are used below.
        ButterKnife.bind(this);
        ((MyApplication) getApplication()).getComponent().inject(this);

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(Utils.getAdRequest());

        mItemDetails = mSaveStorage.readItemsFromFile();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mItemDetail = bundle.getParcelable(Constants.EXTRA_ITEM_DETAILS);

                // When the parcelable is missing, the image view is left empty.
                if (mItemDetail != null) {
                    Repository.Category category = rep.getCategory(mItemDetail.getCategoryTitle());
                    Repository.MainMenuItem mainMenuItem = category.getMainMenuItems().get(mItemDetail.getMainMenuPosition());
                    Drawable d = mainMenuItem.getDrawable(mItemDetail.getPosition());

                    mImageView.setImageDrawable(d);
                }
            }
        }
    }
}
