// Stand-in for AdMob's banner view (com.google.android.gms.ads.AdView); the ad service is not
// rebuilt. It sits in a layout; loadAd shows nothing and destroy has nothing to release.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
