/*
 * Main screen that hosts a home list, a device detail view and a settings view, and drives a
 * Bluetooth scan whose results it passes on to the first two. Scan results and scan completion
 * arrive through BluetoothManager callbacks, and list clicks arrive from the adapter. Back
 * navigation from detail or settings returns to home, and the choice of path depends on
 * currentTag.
 */
package com.priberio.airfinder.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseActivity;
import com.priberio.airfinder.entity.BluetoothDevices;
import com.priberio.airfinder.manager.AdmodManager;
import com.priberio.airfinder.manager.BluetoothManager;
import com.priberio.airfinder.view.adapter.DevicesAdapter;
import com.priberio.airfinder.view.fragment.DetailFrag;
import com.priberio.airfinder.view.fragment.HomeFrag;
import com.priberio.airfinder.view.fragment.SettingFrag;

public class MainAct extends BaseActivity implements BluetoothManager.ICallback, DevicesAdapter.ICallback, DetailFrag.ICallback {

    private static final String DETAIL_TAG = "DETAIL_TAG";
    private static final String HOME_TAG = "HOME_TAG";
    private static final String SETTING_TAG = "SETTING_TAG";

    private BluetoothManager manager;
    private HomeFrag homeFrag;
    private DetailFrag detailFrag;
    private SettingFrag settingFrag;
    /**
     * Goes from 0 to 1 at most, so the device list opens on its own only once: on the first
     * finished scan that found any device.
     */
    private int listShownCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView makes and wires the fragments, so none is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The manager must exist before homeFrag.setManager receives it, and all fragments are built
     * before home is added.
     */
    private void initView() {
        manager = new BluetoothManager(getApplicationContext());
        manager.setmCallback(this);
        manager.scanAllDevices();

        homeFrag = new HomeFrag(getApplicationContext());
        homeFrag.setManager(manager, this);
        homeFrag.setCallback(this);

        detailFrag = new DetailFrag(getApplicationContext());
        detailFrag.setCallback(this);

        settingFrag = new SettingFrag(this);
        settingFrag.setCallback(this);

        addDefaultFragment();
    }

    private void addDefaultFragment() {
        addFragment(homeFrag, HOME_TAG);
    }

    @Override
    public void onBackPressed() {
        // Both detail and settings lead back to home; any other tag is treated as the first
        // screen.
        if (currentTag.equals(DETAIL_TAG)) {
            addFragment(homeFrag, HOME_TAG);
            homeFrag.showView();

            detailFrag.hideView();
            // The detail fragment is hidden only after 300 ms, so hideView's on-screen change runs
            // before the fragment goes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideFragment(detailFrag);
                }
            }, 300);

        } else if (currentTag.equals(SETTING_TAG)) {
            addFragment(homeFrag, HOME_TAG);
            hideFragment(settingFrag);

        } else {
            backInFirstScreen();
        }
    }

    @Override
    public void updateList(BluetoothDevices bluetoothDevices) {
        // Each result goes to both fragments, so an open detail view stays current while scans
        // continue.
        homeFrag.updateList(bluetoothDevices);
        detailFrag.updateDevice(bluetoothDevices);
    }

    @Override
    public void onScanDone() {
        // For example, a first scan finding 3 devices shows the list and sets the count to 1, and
        // later scans never reopen it.
        if (listShownCount == 0 && manager.getBluetoothDevices().size() > 0) {
            homeFrag.showListDevices();
            listShownCount++;
        }

        detailFrag.scanDone();
        // Scanning does not restart by itself; it restarts only when the home fragment calls
        // continueScan.
        homeFrag.scanDone(new HomeFrag.ICallback() {
            @Override
            public void continueScan() {
                manager.scanAllDevices();
            }
        });
    }

    @Override
    public void onClickItem(BluetoothDevices bluetoothDevices) {
        homeFrag.hideView();
        addFragment(detailFrag, DETAIL_TAG);
        // The device is set only after the detail fragment has been added.
        detailFrag.initDevice(bluetoothDevices);
        AdmodManager.loadInterialAds();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onSetting() {
        addFragment(settingFrag, SETTING_TAG);
        AdmodManager.loadInterialAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Scanning is stopped before the manager unregisters.
        manager.stopScanDevices();
        manager.unRegister(getApplicationContext());
    }

}
