/*
 * Checks AdmodManager's pacing of interstitials and its filling of a native ad in Robolectric.
 * Each shown interstitial is counted as a log line under the InterstitialAd tag. The native ad's
 * text is read back from the frame it fills.
 */
package com.priberio.airfinder.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.priberio.airfinder.view.ScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmodManagerTest {

    @Test
    public void interstitialShowsOnTheFirstCountedActionThenEveryFourth() {
        AdmodManager.init(RuntimeEnvironment.getApplication());
        // Starting the counter at its threshold makes the first call show an ad. The expected
        // counts of 1, 1, 1, 1, 2, 2, 2, 2, 3 then mean one show for every four calls.
        AdmodManager.numClicked = AdmodManager.NUM_SHOW_ADS;
        int[] shownAfter = new int[9];
        for (int i = 0; i < 9; i++) {
            AdmodManager.loadInterialAds();
            shownAfter[i] = ShadowLog.getLogsForTag("InterstitialAd").size();
        }
        assertEquals("[1, 1, 1, 1, 2, 2, 2, 2, 3]", java.util.Arrays.toString(shownAfter));
    }

    @Test
    public void nativeAdFillsTheFrame() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout frame = new FrameLayout(context);
        AdmodManager.loadNative(context, frame);
        // The frame must hold the ad's text once the load call returns, with no looper idling in
        // between.
        assertEquals("Ad", ScreensTest.adText(frame));
    }
}
