/*
 * Connects HomeFrag's searching text and device list to their layout views and sends the settings
 * button's clicks to onViewClicked. unbind undoes this once and throws if it is called again.
 */
package com.priberio.airfinder.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.airfinder.R;

/**
 * Binds HomeFrag's searching text and device list and its settings button.
 */
public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  /**
   * Held so that unbind can detach the click listener it set.
   */
  private View viewSetting;

  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent or the view's type differs.
    target.tvSearching = Utils.findRequiredViewAsType(source, R.id.tv_searching, "field 'tvSearching'", TextView.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onViewClicked'");
    viewSetting = view;
    // Drops repeat clicks until the main thread re-enables it, so one tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrag target = this.target;
    // target is nulled on the first unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearching = null;
    target.rvDevices = null;

    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
