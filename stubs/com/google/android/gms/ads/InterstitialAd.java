// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial is ready as
// soon as it is loaded; show() logs that it was shown and tells the listener that it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "interstitial shown");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
