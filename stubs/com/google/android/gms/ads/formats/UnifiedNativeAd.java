// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad whose only
// asset is the headline "Ad".
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
