/*
 * Wraps one interstitial ad from one of three ad networks, chosen when the object is built, and
 * calls an optional listener once the user closes the ad. The constructor registers with the
 * lifecycle and creates only the chosen network's ad object, so the provider value decides which
 * ad field is non-null. AdMob and Audience Network ads start loading at once, and their load
 * callbacks call show() when showWhenReady is set, then clear that flag. A StartApp ad is shown
 * right away if the flag is set. show() branches on the same provider, and on lifecycle destroy
 * only the Audience Network ad is released.
 */
package com.renmevia.image.message;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Manages an interstitial ad from AdMob, StartApp or Facebook Audience Network.
 * AdMob and Audience Network ads are requested when initializing.
 */
public class InterstitialAdManager implements LifecycleObserver {

    private static final String TAG = InterstitialAdManager.class.getSimpleName();

    /**
     * Only the matching branch in the constructor runs, so the ad fields for the other providers
     * stay null.
     */
    enum Provider {ADMOB, STARTAPP, FAN}

    /**
     * Called after the user dismisses an ad: on AdMob close, on Audience Network dismiss, and when
     * a StartApp ad is hidden.
     */
    public interface FinishedListener {
        void onFinished();
    }

    private final String mId;
    private final Provider provider;

    private InterstitialAd mInterstitialAd;

    /**
     * The AdMob and Audience Network load callbacks clear this after the first automatic show, so
     * ads reloaded later are not shown without an explicit show() call. For StartApp the flag is
     * only read once, in the constructor.
     */
    private boolean mShowWhenReady;
    @Nullable
    private final FinishedListener mFinishedListener;
    private com.facebook.ads.InterstitialAd mFanInterstitialAd;
    private Activity mActivity;
    private StartAppAd mStartAppAd;

    /**
     * Initializes Manager.
     *
     * @param lifecycle The lifecycle to observe for destroy event.
     */
    public InterstitialAdManager(Lifecycle lifecycle, Provider provider,
                                 String id, Activity activity,
                                 boolean showWhenReady,
                                 @Nullable FinishedListener finishedListener) {
        this.provider = provider;
        this.mId = id;
        this.mActivity = activity;
        this.mShowWhenReady = showWhenReady;
        this.mFinishedListener = finishedListener;

        // Registering here lets destroy() run on ON_DESTROY of the given lifecycle.
        lifecycle.addObserver(this);

        if (provider == Provider.ADMOB) {
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(id);
            mInterstitialAd.loadAd(Utils.getAdRequest());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // If the flag is false, the loaded ad waits until a caller invokes show().
                    if (mShowWhenReady) {
                        show();
                        mShowWhenReady = false;
                    }
                }

                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    mInterstitialAd.loadAd(Utils.getAdRequest());
                    // The listener is optional, so closing an ad with no listener only triggers
                    // the reload.
                    if (mFinishedListener != null) {
                        mFinishedListener.onFinished();
                    }
                }
            });
        } else if (provider == Provider.FAN) {

            mFanInterstitialAd = new com.facebook.ads.InterstitialAd(activity, id);
            // Set listeners for the Interstitial Ad
            mFanInterstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    if (mFinishedListener != null) {
                        mFinishedListener.onFinished();
                    }

                }

                // Only a toast is shown on error. onAdLoaded is then not called, so a pending
                // show-when-ready flag stays set.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Toast.makeText(activity,
                            "Error: " + adError.getErrorMessage(),
                            Toast.LENGTH_LONG).show();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Show the ad when it's done loading, if requested.
                    if (mShowWhenReady) {
                        show();
                        mShowWhenReady = false;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // start loading ad from ad network
            mFanInterstitialAd.loadAd();
        } else if (provider == Provider.STARTAPP) {
            // No load call is made for StartApp here. When the flag is set, show() is called
            // straight away.
            mStartAppAd = new StartAppAd(mActivity);
            if (mShowWhenReady) {
                show();
            }

        }
    }


    /**
     * Shows the ad if it's loaded, otherwise logs for AdMob.
     */
    public void show() {
        if (provider == Provider.ADMOB) {
            // If the ad is not loaded yet, the call is only logged and is not remembered for
            // later.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d(TAG, "The interstitial wasn't loaded yet.");
            }
        } else if (provider == Provider.STARTAPP) {
            // Only adHidden forwards to the finished listener. If the ad is never displayed, the
            // listener is not called.
            mStartAppAd.showAd(new AdDisplayListener() {

                @Override
                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    if (mFinishedListener != null) {
                        mFinishedListener.onFinished();
                    }
                }

                @Override
                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                }
            });
        } else if (provider == Provider.FAN) {
            // An Audience Network ad that has not loaded yet is silently skipped.
            if (mFanInterstitialAd.isAdLoaded()) {
                mFanInterstitialAd.show();
            }
        }

    }

    /**
     * Only the Audience Network ad has cleanup here. The AdMob and StartApp objects are left as
     * they are.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        if (mFanInterstitialAd != null) {
            mFanInterstitialAd.destroy();
        }
    }
}
