/*
 * Links PolicyAct to its layout. The constructor looks up the title, policy text and ad container
 * views, stores them in the activity's fields and wires the back button to onViewClicked, and
 * unbind undoes all of it.
 */
package com.priberio.airfinder.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.airfinder.R;

public class PolicyAct_ViewBinding implements Unbinder {
  private PolicyAct target;

  private View view7f070050;

  public PolicyAct_ViewBinding(PolicyAct target) {
    // With only the activity given, views are searched in its window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyAct_ViewBinding(final PolicyAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.frAds = Utils.findRequiredViewAsType(source, R.id.fr_ads, "field 'frAds'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    view7f070050 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PolicyAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPolicy = null;
    target.frAds = null;

    view7f070050.setOnClickListener(null);
    view7f070050 = null;
  }
}
