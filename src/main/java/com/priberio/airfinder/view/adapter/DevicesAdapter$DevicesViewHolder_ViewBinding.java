/*
 * Fills the five view fields of a DevicesViewHolder from its item view: the cell and device images
 * and the distance, name and time texts. No listeners are set, so unbind only clears the fields,
 * and calling it twice throws.
 */
package com.priberio.airfinder.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberio.airfinder.R;

public class DevicesAdapter$DevicesViewHolder_ViewBinding implements Unbinder {
  private DevicesAdapter.DevicesViewHolder target;

  /**
   * source is the inflated item view handed to the holder, so every lookup stays inside one row.
   */
  public DevicesAdapter$DevicesViewHolder_ViewBinding(DevicesAdapter.DevicesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found has another type.
    target.ivCell = Utils.findRequiredViewAsType(source, R.id.iv_cell, "field 'ivCell'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivDevices = Utils.findRequiredViewAsType(source, R.id.iv_devices, "field 'ivDevices'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.DevicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCell = null;
    target.tvDistance = null;
    target.ivDevices = null;
    target.tvDevice = null;
    target.tvTime = null;
  }
}
