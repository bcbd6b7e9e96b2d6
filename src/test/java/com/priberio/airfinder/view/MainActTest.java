/*
 * Robolectric tests that drive MainAct through its Bluetooth scan list, device detail, settings
 * and back-button behaviour by feeding it synthetic discovery broadcasts. The found and endScan
 * helpers stand in for the radio: found posts one ACTION_FOUND and lets the main looper deliver
 * it, and endScan advances the looper clock so the scan can finish and start again. Tests then
 * read rows from a RecyclerView laid out by hand, or views of the fragments found by their tags.
 * Every test starts from a fresh activity built in setUp, but static state such as
 * AdmodManager.numClicked and the shadow Bluetooth support flag is shared across the class.
 */
package com.priberio.airfinder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.airfinder.R;
import com.priberio.airfinder.manager.AdmodManager;
import com.priberio.airfinder.view.activity.MainAct;
import com.priberio.airfinder.view.activity.PolicyAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    /**
     * Fixed MAC addresses give each fake device a stable identity, so a repeated found call with
     * the same address is expected to update its row rather than add one.
     */
    private static final String PHONE = "00:11:22:33:44:01";
    private static final String COMPUTER = "00:11:22:33:44:02";
    private static final String NAMELESS = "00:11:22:33:44:03";
    private MainAct activity;

    @Before
    public void setUp() {
        // The adapter is switched off before the activity is built, so the isEnabled assertion in
        // the first test shows that the activity turned it back on.
        BluetoothAdapter.getDefaultAdapter().disable();
        activity = Robolectric.buildActivity(MainAct.class).setup().get();
    }

    /** Delivers one ACTION_FOUND as Android does. */
    static void found(String address, String name, int deviceClass, int rssi) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // A BluetoothClass is built by writing the class value as one int into a Parcel; rewinding
        // to position 0 is needed or createFromParcel would read past the written int.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi);
        // The RSSI extra is sent as a short because that is the type the framework puts in
        // ACTION_FOUND.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Running the main looper until idle delivers the broadcast to any registered receiver
        // before the caller asserts on the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void endScan() {
        // Ten seconds of looper time is the span after which the tests expect the searching label
        // to be gone and discovery to be running again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private RecyclerView list() {
        // RecyclerView creates no child rows until it is measured and laid out, so each call
        // forces a 720 by 1280 pass first; getChildCount then counts only the rows that fit on
        // screen.
        RecyclerView list = activity.findViewById(R.id.rv_devices);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private String rowText(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    private void listTwoDevices() {
        // Received at -69 the phone reads "1.0 m", and at -89 it reads "10.0 m" (percent 96% then
        // 66%), so these values give known readings for the other tests.
        found(PHONE, "Phone", 0x5a020c, -69);
        found(COMPUTER, "Laptop", 0x104, -80);
        endScan();
    }

    @Test
    public void scanListsEachDeviceOnceAndGoesOn() {
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        found(PHONE, "Phone", 0x5a020c, -69);
        found(COMPUTER, "Laptop", 0x104, -80);
        // A null name is expected to show as "Unknown", and rows are expected in the order devices
        // were first found, putting this one at index 2.
        found(NAMELESS, null, 0x1f00, -75);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_searching).getVisibility());
        endScan();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_searching).getVisibility());
        // Three distinct addresses give three rows, and the phone's class value is expected to
        // pick the ic_phone icon.
        assertEquals(3, list().getChildCount());
        assertEquals("Phone", rowText(0, R.id.tv_device));
        assertEquals("1.0 m", rowText(0, R.id.tv_distance));
        assertEquals("Now", rowText(0, R.id.tv_time));
        assertEquals("Unknown", rowText(2, R.id.tv_device));
        assertEquals(R.drawable.ic_phone, shadowOf(((ImageView) list().getChildAt(0)
                .findViewById(R.id.iv_devices)).getDrawable()).getCreatedFromResId());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        // Reporting the phone again at -89 must not add a fourth row; only its distance changes,
        // from 1.0 m to 10.0 m.
        found(PHONE, "Phone", 0x5a020c, -89);
        assertEquals(3, list().getChildCount());
        assertEquals("10.0 m", rowText(0, R.id.tv_distance));
    }

    @Test
    public void deviceMissedByAScanGoesOffline() {
        listTwoDevices();
        // The second scan sees only the phone, so when it ends the laptop is expected to show as
        // offline: "> 35m", signal level 0, an "N seconds ago" time and the offline dot.
        found(PHONE, "Phone", 0x5a020c, -69);
        endScan();
        assertEquals("Now", rowText(0, R.id.tv_time));
        assertEquals("> 35m", rowText(1, R.id.tv_distance));
        assertEquals(0, ((ImageView) list().getChildAt(1).findViewById(R.id.iv_cell)).getDrawable().getLevel());
        assertTrue(rowText(1, R.id.tv_time).matches("\\d+ seconds ago"));
        TextView time = list().getChildAt(1).findViewById(R.id.tv_time);
        assertEquals(R.drawable.ic_dot_offline, shadowOf(time.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    private String detailText(int id) {
        // The detail fragment is looked up by its tag, so this throws if no row has been opened.
        View detail = activity.getSupportFragmentManager().findFragmentByTag("DETAIL_TAG").getView();
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void openRow(int row) {
        list().getChildAt(row).performClick();
        // The click only commits the fragment change; idling the looper lets the transaction run
        // before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsTheTappedDeviceLive() {
        listTwoDevices();
        openRow(0);
        assertEquals(View.GONE, activity.getSupportFragmentManager().findFragmentByTag("HOME_TAG").getView().getVisibility());
        assertEquals("Phone", detailText(R.id.tv_name));
        assertEquals("1.0 m", detailText(R.id.tv_distance));
        assertEquals("96%", detailText(R.id.tv_percent));

        found(PHONE, "Phone", 0x5a020c, -89);
        assertEquals("10.0 m", detailText(R.id.tv_distance));
        assertEquals("66%", detailText(R.id.tv_percent));
        // A reading for another device must leave the open detail unchanged, since the detail
        // follows the phone only.
        found(COMPUTER, "Laptop", 0x104, -60);
        assertEquals("10.0 m", detailText(R.id.tv_distance));

        endScan();
        // The first endScan closes the scan in which the phone was last found; the second closes
        // one without it, after which the detail is expected to show the offline distance.
        endScan();
        assertEquals("> 35m", detailText(R.id.tv_distance));
    }

    @Test
    public void backFromDetailShowsHomeAndAnotherRowOpens() {
        listTwoDevices();
        openRow(0);
        activity.getSupportFragmentManager().findFragmentByTag("DETAIL_TAG").getView().findViewById(R.id.bt_back).performClick();
        // Advancing 300 ms lets delayed main-looper work after the back click run before the
        // fragments are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.getSupportFragmentManager().findFragmentByTag("HOME_TAG").getView().getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DETAIL_TAG"));
        assertEquals(2, list().getChildCount());

        openRow(1);
        assertEquals("Laptop", detailText(R.id.tv_name));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DETAIL_TAG"));
        // Back from the detail only closes the detail; the activity must not start finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreatedScreenStartsAfreshAndLists() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        controller.get().findViewById(R.id.bt_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the settings screen that was open must not be restored, and scanning
        // must still fill the list.
        activity = controller.recreate().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SETTING_TAG"));
        listTwoDevices();
        assertEquals(2, list().getChildCount());
    }

    @Test
    public void startsAndSearchesWithoutBluetooth() {
        // This flag is static on the shadow, so it is set before the activity is built and the
        // searching label is expected to stay visible with no adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        activity = Robolectric.buildActivity(MainAct.class).setup().get();
        endScan();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_searching).getVisibility());
    }

    private Intent clickSetting(View setting, int id) {
        // numClicked is a static counter, so the check compares against the value read just before
        // the click; each settings button is expected to add exactly one.
        int clicks = AdmodManager.numClicked;
        setting.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(clicks + 1, AdmodManager.numClicked);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the activity started by this click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsActionsAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        listTwoDevices();
        activity.findViewById(R.id.bt_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View setting = activity.getSupportFragmentManager().findFragmentByTag("SETTING_TAG").getView();
        assertEquals(app.getString(R.string.txt_setting), ((TextView) setting.findViewById(R.id.tv_title)).getText().toString());

        assertEquals("market://search?q=pub:Example Publisher", clickSetting(setting, R.id.bt_other_app).getDataString());
        assertEquals("market://details?id=" + app.getPackageName(), clickSetting(setting, R.id.bt_review_app).getDataString());
        // Share and support are expected to start a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        Intent share = clickSetting(setting, R.id.bt_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = clickSetting(setting, R.id.bt_support).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString().startsWith("mailto:") && mail.getDataString().endsWith("&to=support@publisher.example"));

        // With no app for market: links, rate falls back to the store's web page.
        shadowOf(app).checkActivities(true);
        // Only the web store URL gets a resolving activity, so with activity checking on the
        // market: intent has no handler while the web intent does.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        assertEquals(store, clickSetting(setting, R.id.bt_review_app).getDataString());

        setting.findViewById(R.id.bt_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The policy button opens PolicyAct as a separate activity, not a fragment.
        assertEquals(PolicyAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SETTING_TAG"));
        assertEquals(2, list().getChildCount());
    }

    @Test
    public void backOnHomeAsksAgainThenExits() throws Exception {
        String pressBack = RuntimeEnvironment.getApplication().getString(R.string.pressback);
        activity.onBackPressed();
        assertEquals(pressBack, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Thread.sleep passes real time, not looper time, so the wait between the two presses is
        // wall-clock; after 2.1 s the second press is expected to show the toast again rather than
        // exit.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // A third press straight after the second falls within the window and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
