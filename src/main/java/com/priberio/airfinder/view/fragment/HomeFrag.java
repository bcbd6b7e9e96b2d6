package com.priberio.airfinder.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseFragment;
import com.priberio.airfinder.entity.BluetoothDevices;
import com.priberio.airfinder.manager.BluetoothManager;
import com.priberio.airfinder.view.adapter.DevicesAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Home screen: the searching state until the first scan that found devices, then the live list of
 * the manager's devices. Devices missed by a finished scan are marked offline.
 */
public class HomeFrag extends BaseFragment {

    @BindView(R.id.tv_searching)
    TextView tvSearching;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    private View view;
    private Context context;
    private DetailFrag.ICallback callback;
    private BluetoothManager manager;
    private DevicesAdapter adapter;
    private boolean isShowList;
    /**
     * Addresses sighted since the last finished scan.
     */
    private Set<String> sightedAddresses = new HashSet<>();

    public interface ICallback {
        void continueScan();
    }

    public HomeFrag(Context context) {
        this.context = context;
    }

    public void setManager(BluetoothManager manager, DevicesAdapter.ICallback itemCallback) {
        this.manager = manager;
        adapter = new DevicesAdapter(context, manager.getBluetoothDevices());
        adapter.setCallback(itemCallback);
    }

    public void setCallback(DetailFrag.ICallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_home, container, false);
        ButterKnife.bind(this, view);
        rvDevices.setLayoutManager(new LinearLayoutManager(context));
        rvDevices.setAdapter(adapter);
        if (isShowList) {
            showListDevices();
        }
        return view;
    }

    /**
     * Called for every sighting, also before the view exists: the adapter holds the manager's live
     * list, so the view shows it as it is when it is made.
     */
    public void updateList(BluetoothDevices bluetoothDevices) {
        sightedAddresses.add(bluetoothDevices.getAddress());
        adapter.updateList(manager.getBluetoothDevices());
    }

    public void showListDevices() {
        isShowList = true;
        if (view != null) {
            tvSearching.setVisibility(View.GONE);
            rvDevices.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks each device that the finished scan did not sight as offline, from now on, once; then
     * asks for the next scan.
     */
    public void scanDone(ICallback scanCallback) {
        long now = System.currentTimeMillis();
        for (BluetoothDevices device : manager.getBluetoothDevices()) {
            if (device.isOnline() && !sightedAddresses.contains(device.getAddress())) {
                device.setOnline(false);
                device.setTimeOff(now);
            }
        }
        sightedAddresses.clear();
        adapter.updateList(manager.getBluetoothDevices());
        scanCallback.continueScan();
    }

    public void showView() {
        view.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        view.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_setting)
    public void onViewClicked() {
        callback.onSetting();
    }
}
