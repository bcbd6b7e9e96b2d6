/*
 * Keeps one interstitial ad loaded for the whole app in a static field, and fills frames handed in
 * by callers with banner or native ads. init must run first: it starts the SDK and creates the
 * interstitial that isLoaded and loadInterialAds read, and before it those two find no ad and do
 * nothing. Banners and native ads need no init call here. Each call builds a fresh view and
 * replaces whatever the frame held.
 */
package com.priberio.airfinder.utils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The app's wrapper around the Mobile Ads SDK: one interstitial kept loaded, banners and native ads
 * put into the frames that the screens hand in.
 */
public class AdmodUtils {
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Shared by every caller; stays null until init runs.
     */
    private static InterstitialAd mInterstitialAd;

    public static void init(Context context) {
        MobileAds.initialize(context);
        mInterstitialAd = new InterstitialAd(context);
        // The unit id must be set before any loadAd call on this object.
        mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
        // The next interstitial is loaded as soon as the shown one is closed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // The listener is set before this first load, so every close after a show starts the next
        // load.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAdmodBanner(Context context, FrameLayout frameLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // Clearing first means repeated calls leave a single banner in the frame, not a stack of
        // them.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // The request goes out after the view is attached, so the frame already holds the banner's
        // space while the ad loads.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isLoaded() {
        // The null check makes this false before init, so callers may ask at any time.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    public static void loadInterialAds() {
        // When no ad is ready the call does nothing and starts no load.
        if (isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static void loadNativeAds(final Context context, final FrameLayout frameLayout) {
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Runs only when a native ad arrives; with no failure listener set, a
                        // failed load leaves the frame as it was.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                        TextView tvHeadline = new TextView(context);
                        tvHeadline.setText(ad.getHeadline());
                        adView.addView(tvHeadline);
                        // The headline view is registered on adView before setNativeAd, which ties
                        // the ad to the asset views set so far.
                        adView.setHeadlineView(tvHeadline);
                        adView.setNativeAd(ad);
                        // Replacing the frame's children keeps one native ad in it across repeated
                        // loads.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
