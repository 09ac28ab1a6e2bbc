// Stand-in for Google Mobile Ads, which is not served here: it serves no ad and calls no listener back.
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so the app never shows it. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
