/*
 * Displays one text item, lets the user share it through the whatsapp or messenger app or a system
 * chooser, and toggles whether it is saved. onCreate binds views, injects rep and mSaveStorage,
 * loads the banner ad, reads the saved list into memory and resolves the text from the ItemDetails
 * passed in the intent. The save button only edits that in-memory list. onPause then writes the
 * whole list back through SaveStorage.
 */
package com.renmevia.image.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import javax.inject.Inject;

public class TextDetailActivity extends AppCompatActivity {
    private static final String TAG = TextDetailActivity.class.getSimpleName();
    @Inject
    Repository rep;
    @Inject
    SaveStorage mSaveStorage;
    @BindView(R.id.textView)
    TextView mTextView;
    private ArrayList<Repository.ItemDetails> mItemDetails;
    private Repository.ItemDetails mItemDetail;
    private AdView mAdView;

    @OnClick(R.id.whatsappButton)
    void whatsapp(View view) {
        shareUsingApp(getString(R.string.whatsapp_title), Constants.WHATSAPP_PACKAGE, view);
    }

    @OnClick(R.id.messengerButton)
    void messenger(View view) {
        shareUsingApp(getString(R.string.messenger_title), Constants.MESSENGER_PACKAGE, view);
    }

    @OnClick(R.id.saveButton)
    void save(View view) {
        // Membership is decided by ItemDetails.equals, so a second press removes the entry the
        // first press added.
        if (mItemDetails.contains(mItemDetail)) {
            mItemDetails.remove(mItemDetail);
            Snackbar.make(view, R.string.removed_text, Snackbar.LENGTH_SHORT).show();
        } else {
            mItemDetails.add(mItemDetail);
            Snackbar.make(view, getText(R.string.saved_text), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The list is written on every pause even if nothing changed, so the saves list read on
        // return matches this screen's toggles.
        mSaveStorage.writeItemsToFile(mItemDetails);
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.shareButton)
    void share(View view) {
        // A null package means no target app, which makes shareUsingApp show a chooser.
        shareUsingApp(null, null, view);
    }

    private void shareUsingApp(@Nullable String appName, @Nullable String packageName, View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // With a package set, the intent goes only to that app. If that app is missing,
        // startActivity throws ActivityNotFoundException.
        if (packageName != null) {
            sharingIntent.setPackage(packageName);
        }
        // Shares whatever mTextView currently shows, which is the text resolved in onCreate.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mTextView.getText());


        try {
            if (packageName != null) {
                startActivity(sharingIntent);
            } else {
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

            }
        } catch (ActivityNotFoundException ex) {
            String msg = getString(R.string.not_installed_text);
            if (appName != null) {
                // This prefixes the app title, so the message reads as the title, a space, then
                // not_installed_text. The chooser path has no title to add.
                msg = appName + " " + msg;
            }
            Log.d(TAG, msg);
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_detail);
        // Views are bound and fields injected before anything below uses mTextView, mSaveStorage
        // or rep.
        ButterKnife.bind(this);
        ((MyApplication) getApplication()).getComponent().inject(this);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(Utils.getAdRequest());
        // The list must be loaded here because save and onPause both use mItemDetails.
        mItemDetails = mSaveStorage.readItemsFromFile();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mItemDetail = extras.getParcelable(Constants.EXTRA_ITEM_DETAILS);
                // Without extras or a parcelable ItemDetails, the text stays empty and mItemDetail
                // stays null.
                if (mItemDetail != null) {
                    Repository.Category category = rep.getCategory(mItemDetail.getCategoryTitle());
                    Repository.MainMenuItem mainMenuItem = category.getMainMenuItems().get(mItemDetail.getMainMenuPosition());

                    String text = mainMenuItem.getText(mItemDetail.getPosition());
                    mTextView.setText(text);
                }
            }
        }
    }
}
