/*
 * Runs Bluetooth discovery and keeps a list of found devices, one entry per address. A receiver
 * registered at construction turns each ACTION_FOUND broadcast into a BluetoothDevices entry,
 * replaces or appends it, and reports it through ICallback.updateList. scanAllDevices starts
 * discovery, and ten seconds later it cancels it and calls onScanDone on the callback. The owner
 * must set the callback before that stop runs and call unRegister with the same context when done.
 */
package com.priberio.airfinder.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.priberio.airfinder.entity.BluetoothDevices;
import com.priberio.airfinder.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BluetoothManager {
    /**
     * Milliseconds discovery runs before scanAllDevices stops it.
     */
    private static final long DELAY_SCANNER = 10_000;
    private List<BluetoothDevices> devicesList;
    private BluetoothAdapter mBlueAdapter;
    private ICallback mCallback;

    /**
     * updateList runs on the main thread, as receivers registered without a handler do; onScanDone
     * runs on the thread that called scanAllDevices.
     */
    public interface ICallback {
        void updateList(BluetoothDevices device);

        void onScanDone();
    }

    public BluetoothManager(Context context) {
        init(context);
    }

    private void init(Context context) {
        mBlueAdapter = BluetoothAdapter.getDefaultAdapter();
        devicesList = new ArrayList<>();
        // The receiver is registered even when the device has no Bluetooth adapter, so unRegister
        // is needed in that case too.
        register(context);
        if (mBlueAdapter == null) {
            return;
        }
        mBlueAdapter.getBondedDevices();
    }

    public void setmCallback(ICallback mCallback) {
        this.mCallback = mCallback;
    }

    public void turnOnBluetooth() {
        if (mBlueAdapter == null) {
            return;
        }
        if (!mBlueAdapter.isEnabled()) {
            // enable and disable only request the change; the adapter switches state
            // asynchronously.
            mBlueAdapter.enable();
        }
    }

    public void turnOffBluetooth() {
        if (mBlueAdapter == null) {
            return;
        }
        if (mBlueAdapter.isEnabled()) {
            mBlueAdapter.disable();
        }
    }

    public boolean isTurnOnBluetooth() {
        if (mBlueAdapter == null) {
            return false;
        }
        if (!mBlueAdapter.isEnabled()) {
            return false;
        }
        return true;
    }

    public void scanAllDevices() {
        if (mBlueAdapter == null) {
            return;
        }
        if (!isTurnOnBluetooth()) {
            turnOnBluetooth();
        }
        mBlueAdapter.startDiscovery();
        // The no-argument Handler posts to the calling thread's Looper, so scanAllDevices must be
        // called from a thread that has one, such as the main thread. Each call posts its own
        // stop, so overlapping scans each end ten seconds after their own start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScanDevices();
                mCallback.onScanDone();
            }
        }, DELAY_SCANNER);

    }

    private void register(Context context) {
        try {
            //listen for devices found during discovery
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            context.registerReceiver(this.receiverDevices, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //scanner
    private final BroadcastReceiver receiverDevices = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (btDevice == null) {
                    return;
                }
                // The type stored in the entry is the major device class.
                int major = btDevice.getBluetoothClass().getMajorDeviceClass();
                // A missing RSSI defaults to 0, which BluetoothDevices reads as out of range.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
                BluetoothDevices devices = new BluetoothDevices(btDevice.getName(), btDevice.getAddress(), rssi, major);
                devices.setOnline(true);
                // Devices are matched by address, so a device seen again replaces its old entry
                // with the newer RSSI, and the list keeps one entry per address. Only first
                // sightings are logged.
                int i = findDevices(devices);
                if (i != -1) {
                    devicesList.set(i, devices);
                } else {
                    devicesList.add(devices);

                    CommonUtils.logCat(btDevice.getName() + " ---" + btDevice.getAddress() + "--" + major);
                }
                if (mCallback != null) {
                    mCallback.updateList(devices);
                }
            }
        }
    };

    private int findDevices(BluetoothDevices devices) {
        for (int i = 0; i < devicesList.size(); i++) {
            if (devicesList.get(i).getAddress().equals(devices.getAddress())) {
                return i;
            }
        }
        return -1;
    }

    public void stopScanDevices() {
        if (mBlueAdapter == null) {
            return;
        }
        mBlueAdapter.cancelDiscovery();
    }

    /**
     * Returns the live list, which the receiver keeps changing as devices are found.
     */
    public List<BluetoothDevices> getBluetoothDevices() {
        return devicesList;
    }

    public void clearList() {
        devicesList.clear();
    }

    /**
     * Exceptions, such as unregistering a receiver not registered with this context, are printed
     * and not rethrown.
     */
    public void unRegister(Context context) {
        try {
            context.unregisterReceiver(receiverDevices);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
