/*
 * Feeds a RecyclerView with one row per BluetoothDevices entry. onCreateViewHolder inflates the
 * item layout into a DevicesViewHolder, whose views are bound when it is built. onBindViewHolder
 * fills in a row's name, distance, cell level, device image and online or offline time, and a row
 * click passes that device to the ICallback set with setCallback. updateList swaps in a new list
 * and redraws every row.
 */
package com.priberio.airfinder.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseAdapter;
import com.priberio.airfinder.entity.BluetoothDevices;
import com.priberio.airfinder.utils.CommonUtils;

import java.util.List;

public class DevicesAdapter extends BaseAdapter {
    private List<BluetoothDevices> bluetoothDevices;
    private Context context;
    /**
     * Used without a null check when a row is clicked, so setCallback must be called before rows
     * can be tapped.
     */
    private ICallback callback;

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public DevicesAdapter(Context context, List<BluetoothDevices> bluetoothDevices) {
        this.context = context;
        this.bluetoothDevices = bluetoothDevices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
        return new DevicesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BluetoothDevices bluetoothDevice = bluetoothDevices.get(position);
        DevicesViewHolder devicesViewHolder = (DevicesViewHolder) holder;
        devicesViewHolder.tvDevice.setText(bluetoothDevice.getName() + "");
        // Formats to one decimal in the default locale, so a distance of 2.36 shows as 2.4 m.
        devicesViewHolder.tvDistance.setText(String.format("%.1f m", bluetoothDevice.getDistances()));

        Drawable drawableLayer = devicesViewHolder.ivCell.getDrawable();
        // The cell drawable is set to the device's level, and an offline device is reset to 0
        // below.
        drawableLayer.setLevel(bluetoothDevice.getLevel());

        devicesViewHolder.ivDevices.setImageResource(bluetoothDevice.getImage());

        // Both branches set the text and the dot icon on tvTime because holders are reused: a row
        // that showed an offline device may be bound to an online one next.
        if (!bluetoothDevice.isOnline()) {
            drawableLayer.setLevel(0);
            devicesViewHolder.tvDistance.setText("> 35m");
            // The elapsed time is now minus the moment the device went offline, in milliseconds,
            // so 90 seconds gives 90000. CommonUtils.getTimeDelay formats it.
            devicesViewHolder.tvTime.setText(CommonUtils.getTimeDelay(System.currentTimeMillis() - bluetoothDevice.getTimeOff()) + " ago");
            Drawable drawableStart = context.getResources().getDrawable(R.drawable.ic_dot_offline);
            devicesViewHolder.tvTime.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        } else {
            devicesViewHolder.tvTime.setText("Now");
            Drawable drawableStart = context.getResources().getDrawable(R.drawable.ic_dot_online);
            devicesViewHolder.tvTime.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        }

        devicesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the device bound at this position, so a click reports the
                // item shown when the row was last bound.
                callback.onClickItem(bluetoothDevice);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return bluetoothDevices == null ? 0 : bluetoothDevices.size();
    }

    public void updateList(List<BluetoothDevices> bluetoothDevices) {
        // Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every
        // visible row.
        this.bluetoothDevices = bluetoothDevices;
        notifyDataSetChanged();
    }

    public interface ICallback {
        void onClickItem(BluetoothDevices bluetoothDevice);
    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cell)
        ImageView ivCell;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_devices)
        ImageView ivDevices;
        @BindView(R.id.tv_device)
        TextView tvDevice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public DevicesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
