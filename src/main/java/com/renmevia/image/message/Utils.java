/*
 * Static helpers for navigation, sharing and ads. The two start methods pack a category title,
 * main-menu position and item position into a Repository.ItemDetails parcelable under
 * Constants.EXTRA_ITEM_DETAILS, the key TextDetailActivity reads back. shareApp sends a plain-text
 * invite with a store link for this package. showInterstitialIfNeeded gates an action behind an
 * interstitial, using a click counter kept in the "ads" SharedPreferences.
 */
package com.renmevia.image.message;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;

public class Utils {

    public static void startImageDetailActivity(Context context, String category, int mainMenuPosition, int pictureNumber) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable(Constants.EXTRA_ITEM_DETAILS, new Repository.ItemDetails(category, mainMenuPosition, pictureNumber));
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void startTextDetailActivity(Context context, String category, int mainMenuPosition, int number) {
        Intent intent = new Intent(context, TextDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable(Constants.EXTRA_ITEM_DETAILS, new Repository.ItemDetails(category, mainMenuPosition, number));
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void shareApp(Context context) {
        String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.share_app_msg) + "  " + "https://play.google.com/store/apps/details?id="
                        + appPackageName);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    @NonNull
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
    }

    // Every ads_frequency-th click shows an interstitial, alternating between AdMob and Facebook.
    public static void showInterstitialIfNeeded(Lifecycle lifecycle, Activity activity, InterstitialAdManager.FinishedListener finishedListener) {
        // State lives in the private "ads" preferences file, so the count and the last ad network
        // survive restarts.
        SharedPreferences preferences = activity.getSharedPreferences("ads", Context.MODE_PRIVATE);
        String CLICKS_AMOUNT = "CLICKS_AMOUNT";
        String WAS_ADMOB_LAST = "WAS_ADMOB_LAST";
        boolean wasAdmobLast = preferences.getBoolean(WAS_ADMOB_LAST, false);
        int counter = preferences.getInt(CLICKS_AMOUNT, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The counter is read before it is incremented, so the first click ever (counter 0) shows
        // an ad. With ads_frequency 3, clicks 0, 3 and 6 show one, while clicks 1, 2, 4 and 5 go
        // straight to the listener.
        if (counter % activity.getResources().getInteger(R.integer.ads_frequency) == 0) {
            if (wasAdmobLast) {
                new InterstitialAdManager(lifecycle, InterstitialAdManager.Provider.FAN,
                        activity.getString(R.string.facebook_interstitial_id), activity,
                        true, finishedListener);
            } else {
                new InterstitialAdManager(lifecycle, InterstitialAdManager.Provider.ADMOB,
                        activity.getString(R.string.admob_interstitial_id), activity,
                        true, finishedListener);
            }
            // The flipped flag is stored only when an ad was started, so skipped clicks do not
            // affect the alternation.
            editor.putBoolean(WAS_ADMOB_LAST, !wasAdmobLast);
        } else if (finishedListener != null) {
            // On the skip path the listener runs at once, and a null listener is simply skipped.
            // When an ad is started instead, finishedListener is handed to InterstitialAdManager
            // and is not called here.
            finishedListener.onFinished();
        }
        counter++;

        // apply saves both edits together asynchronously. The counter grows on every call, whether
        // or not an ad was shown.
        editor.putInt(CLICKS_AMOUNT, counter).apply();
    }
}
