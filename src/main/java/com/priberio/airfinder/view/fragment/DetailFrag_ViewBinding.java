/*
 * Connects DetailFrag's views after inflation: each bound field gets its view from the layout, and
 * the back button's clicks go to onViewClicked. unbind clears those fields and the listener. A
 * second unbind throws, so the binding is undone only once.
 */
package com.priberio.airfinder.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.airfinder.R;

/**
 * Binds DetailFrag's device views and its back button.
 */
public class DetailFrag_ViewBinding implements Unbinder {
  private DetailFrag target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View viewBack;

  public DetailFrag_ViewBinding(final DetailFrag target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout or the view has another type, so a layout
    // change shows up at bind time rather than at first use.
    target.lnContentDetail = Utils.findRequiredViewAsType(source, R.id.ln_content_detail, "field 'lnContentDetail'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.ivCell = Utils.findRequiredViewAsType(source, R.id.iv_cell, "field 'ivCell'", ImageView.class);
    // The description names the method, so a missing back button is reported as a missing target
    // for onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops further clicks until its re-enable has run on the main thread,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.lnContentDetail = null;
    target.tvName = null;
    target.ivDevice = null;
    target.tvDistance = null;
    target.tvPercent = null;
    target.ivCell = null;

    // The listener is removed because it holds the fragment; the fields alone would not release
    // it.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
