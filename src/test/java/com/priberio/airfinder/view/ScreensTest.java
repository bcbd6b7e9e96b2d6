/*
 * Robolectric tests that drive the splash and policy screens through their real layouts. The
 * Google Mobile Ads stubs show a placeholder reading "Ad" in place of network ads, so the tests
 * check for that text in each screen's ad frame. The first test starts from AppStart.launch,
 * clicks Start, and checks the next activity, the finish and the interstitial log. The second test
 * checks the rendered policy text and that Back finishes the activity.
 */
package com.priberio.airfinder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.priberio.airfinder.AppStart;
import com.priberio.airfinder.R;
import com.priberio.airfinder.manager.AdmodManager;
import com.priberio.airfinder.view.activity.MainAct;
import com.priberio.airfinder.view.activity.PolicyAct;
import com.priberio.airfinder.view.activity.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The splash, reached from the launcher, and the policy screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Assumes the ad frame's first child is a ViewGroup whose first child is a TextView. The stub
     * AdView matches this with its placeholder; any other layout fails here with a
     * ClassCastException.
     */
    public static String adText(FrameLayout frame) {
        return ((TextView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void launcherOpensSplashAndStartOpensMain() throws Exception {
        // Sets the click counter to the show threshold; with this setup, the test expects exactly
        // one "InterstitialAd" log line after Start.
        AdmodManager.numClicked = AdmodManager.NUM_SHOW_ADS;
        Activity splash = AppStart.launch();
        assertTrue(splash instanceof SplashAct);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_leafs)).getDrawable());
        assertEquals("Ad", adText(splash.findViewById(R.id.fr_ads)));
        TextView start = splash.findViewById(R.id.btnStart);
        assertEquals("Start", start.getText().toString());

        start.performClick();
        // Runs the work posted to the main looper, so the click's activity start and finish happen
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null if nothing was started, so a missing start fails here
        // with a NullPointerException.
        assertEquals(MainAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void policyShowsTheRenderedPolicyAndBackCloses() {
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and filled.
        PolicyAct policy = Robolectric.buildActivity(PolicyAct.class).setup().get();
        assertEquals(policy.getString(R.string.txt_private_policy), ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) policy.findViewById(R.id.tv_policy)).getText().toString();
        assertTrue(text.contains("BT Finder lists the Bluetooth devices"));
        // The policy is stored as HTML; this fails if the raw markup is shown instead of the
        // rendered text.
        assertFalse(text.contains("<p>"));
        assertEquals("Ad", adText(policy.findViewById(R.id.fr_ads)));

        policy.findViewById(R.id.bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
    }
}
