/*
 * Pins the values that rows and screens are built from. These are distance, percent and level per
 * signal strength; icon and fallback name per device type; the wording of elapsed times; asset
 * reading and the first-run flag; and the release of a sound once it ends. Each test calls the
 * model or helper directly, so a failure points at the rule rather than at a screen.
 */
package com.priberio.airfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.priberio.airfinder.entity.BluetoothDevices;
import com.priberio.airfinder.utils.CommonUtils;
import com.priberio.airfinder.utils.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The rules that the rows and screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Formats one device's readings as distance with one decimal, then percent, then level; for
     * example, signal(-69) gives "1.0 96 4".
     */
    private static String signal(int rssi) {
        BluetoothDevices device = new BluetoothDevices("d", "a", rssi, 0);
        return String.format("%.1f %d %d", device.getDistances(), device.getPercent(), device.getLevel());
    }

    @Test
    public void distancePercentAndLevelFollowTheSignal() {
        // A signal of 0 gives 31.0 m and -99 gives 31.6 m, both at 0 percent and level 0. Stronger
        // signals step down to 20, 10 and 1 metres.
        assertEquals("31.0 0 0", signal(0));
        assertEquals("31.6 0 0", signal(-99));
        assertEquals("20.0 33 1", signal(-95));
        assertEquals("10.0 66 3", signal(-89));
        assertEquals("1.0 96 4", signal(-69));
    }

    private static int image(int type) {
        // Only the type argument varies; the name and signal are fixed.
        return new BluetoothDevices(null, "a", -69, type).getImage();
    }

    @Test
    public void typeIconAndName() {
        assertEquals(R.drawable.ic_phone, image(512));
        // Adding 24 to 512 loses the phone icon, while 256 plus 24 still gives the computer icon.
        assertEquals(R.drawable.ic_unknown, image(512 + 24));
        assertEquals(R.drawable.ic_computer, image(256 + 24));
        assertEquals(R.drawable.ic_wearable, image(1792));
        // A null name is shown as Unknown.
        assertEquals("Unknown", new BluetoothDevices(null, "a", -69, 512).getName());
    }

    @Test
    public void timeDelayNamesTheLargestUnit() {
        // Counts are whole units rounded down. For example, 90 000 ms gives 1 minute, and 3 725
        // 000 ms, which is 1 h 2 min 5 s, gives 1 hour.
        assertEquals("45 seconds", CommonUtils.getTimeDelay(45_000));
        assertEquals("1 minutes", CommonUtils.getTimeDelay(90_000));
        assertEquals("1 hour", CommonUtils.getTimeDelay(3_725_000));
        assertEquals("2 hours", CommonUtils.getTimeDelay(7_200_000));
    }

    @Test
    public void assetsAndFirstRunFlag() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(CommonUtils.getJsonFromFile(context, "policy.txt").startsWith("<h2>Privacy Policy</h2>"));
        // A missing asset reads as an empty string instead of failing.
        assertEquals("", CommonUtils.getJsonFromFile(context, "missing.txt"));

        // The flag is true on a fresh install and false once it has been cleared.
        assertTrue(ConfigUtils.isFirstRunning(context));
        ConfigUtils.setFirstRunning(context, false);
        assertFalse(ConfigUtils.isFirstRunning(context));
    }

    @Test
    public void soundIsReleasedWhenItEnds() {
        // Every source reports 100 ms of playback and no preparation delay, so one second of
        // looper time is well past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player that the helper creates, because the helper does not
        // return it.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        CommonUtils.playSimpleSound(RuntimeEnvironment.getApplication(), R.raw.leafs, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // END is the player's state after release.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }
}
