/*
 * Holds one selected device and shows its name, icon, distance, signal percent and signal level,
 * or a fixed out-of-range state. The host calls initDevice to pick the device, updateDevice for
 * each sighting and scanDone after each finished scan. showDevice draws only once both the
 * inflated view and a device exist, so these calls may come in any order relative to onCreateView.
 * A device goes out of range at the first scanDone that follows a scan with no sighting of its
 * address.
 */
package com.priberio.airfinder.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseFragment;
import com.priberio.airfinder.entity.BluetoothDevices;
import com.priberio.airfinder.utils.CommonUtils;

/**
 * Detail screen of one device, refreshed by its sightings and shown out of range when a scan
 * misses it.
 */
public class DetailFrag extends BaseFragment {

    @BindView(R.id.ln_content_detail)
    LinearLayout lnContentDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.iv_cell)
    ImageView ivCell;
    private View view;
    private Context context;
    private ICallback callback;
    private BluetoothDevices device;
    /**
     * Picks between the device's live readings and the fixed out-of-range texts in showDevice.
     */
    private boolean isInRange;
    /**
     * Whether the shown device was sighted since the last finished scan.
     */
    private boolean isSighted;

    public interface ICallback {
        void onBack();

        void onSetting();
    }

    public DetailFrag(Context context) {
        this.context = context;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_detail, container, false);
        ButterKnife.bind(this, view);
        // The show animation runs on every inflation, before the device fields are filled.
        CommonUtils.loadAnimation(context, lnContentDetail, R.anim.anim_show_detail);
        showDevice();
        return view;
    }

    /**
     * May come before the view is made; the view then shows this device when it is.
     */
    public void initDevice(BluetoothDevices bluetoothDevice) {
        device = bluetoothDevice;
        isInRange = bluetoothDevice.isOnline();
        // A device that is online when opened counts as sighted. The next scanDone therefore keeps
        // it in range, and only a later scan without it takes it out.
        isSighted = isInRange;
        showDevice();
    }

    public void updateDevice(BluetoothDevices bluetoothDevice) {
        // Sightings of other addresses, or any that come before initDevice, are dropped. For
        // example, with the phone shown, a sighting of the laptop leaves the phone's distance as
        // it was.
        if (device == null || !device.getAddress().equals(bluetoothDevice.getAddress())) {
            return;
        }
        device = bluetoothDevice;
        // Any sighting of the shown address brings it back in range, even after a scan marked it
        // out.
        isInRange = true;
        isSighted = true;
        showDevice();
    }

    public void scanDone() {
        if (device != null && !isSighted) {
            isInRange = false;
            showDevice();
        }
        // Reset after the check whether or not the device went out of range, so a device sighted
        // in this scan must be sighted again before the next scanDone.
        isSighted = false;
    }

    public void hideView() {
        CommonUtils.loadAnimation(context, lnContentDetail, R.anim.anim_hide_detail);
    }

    private void showDevice() {
        // Calls made before inflation or before initDevice draw nothing; onCreateView and
        // initDevice each call this again later.
        if (view == null || device == null) {
            return;
        }
        tvName.setText(device.getName());
        ivDevice.setImageResource(device.getImage());
        if (isInRange) {
            // For example, a device read at 1.0 m with 96 percent shows "1.0 m" and "96%", and its
            // level picks the cell image's state.
            tvDistance.setText(String.format("%.1f m", device.getDistances()));
            tvPercent.setText(device.getPercent() + "%");
            ivCell.getDrawable().setLevel(device.getLevel());
        } else {
            // Out of range, the stored readings are not shown; fixed texts and the lowest level
            // are used instead.
            tvDistance.setText("> 35m");
            tvPercent.setText("0%");
            ivCell.getDrawable().setLevel(BluetoothDevices.LEVEL_0);
        }
    }

    @OnClick(R.id.bt_back)
    public void onViewClicked() {
        // setCallback must have been called first, or this throws on a null callback.
        callback.onBack();
    }
}
