// Stand-in for Google Mobile Ads, which is not served here: it serves no ad and calls no listener back.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
