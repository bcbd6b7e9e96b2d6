/*
 * Throttles interstitial ads with a shared static counter and passes banner and native requests
 * straight to AdmodUtils; init stores the context and initialises AdmodUtils.
 */
package com.priberio.airfinder.manager;

import android.content.Context;
import android.widget.FrameLayout;

import com.priberio.airfinder.utils.AdmodUtils;

public class AdmodManager {
    public static final int NUM_SHOW_ADS = 3;
    /**
     * Starts at NUM_SHOW_ADS, so the first loadInterialAds call already passes the threshold.
     */
    public static int numClicked = NUM_SHOW_ADS;
    public static Context mContext;

    public static void init(Context context) {
        mContext = context;
        AdmodUtils.init(mContext);
    }

    public static void increaseClick() {
        numClicked++;
    }

    public static void loadBanner(Context context, FrameLayout view) {
        AdmodUtils.loadAdmodBanner(context, view);
    }
    public static void loadInterialAds() {
        numClicked++;
        // The counter rises before the check. After a reset to 0, the fourth later call passes
        // again; while no ad is loaded, the count keeps growing.
        if (AdmodUtils.isLoaded() && numClicked > NUM_SHOW_ADS) {

            numClicked = 0;
            AdmodUtils.loadInterialAds();
        }
    }

    public static void loadNative(Context context, FrameLayout frameLayout){
        AdmodUtils.loadNativeAds(context,frameLayout);
    }
}
