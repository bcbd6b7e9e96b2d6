/*
 * Links SplashAct to its layout. It stores the ad container and leafs image views in the activity
 * and sends debounced clicks on the start button to onViewClicked, and unbind clears those fields
 * and the listener.
 */
package com.priberio.airfinder.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.airfinder.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  private View view7f070058;

  public SplashAct_ViewBinding(SplashAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashAct_ViewBinding(final SplashAct target, View source) {
    this.target = target;

    View view;
    target.frAds = Utils.findRequiredViewAsType(source, R.id.fr_ads, "field 'frAds'", FrameLayout.class);
    target.ivLeafs = Utils.findRequiredViewAsType(source, R.id.iv_leafs, "field 'ivLeafs'", ImageView.class);
    // findRequiredView throws if btnStart is missing from the layout, so a layout change fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'onViewClicked'");
    view7f070058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind call reaches the throw above.
    this.target = null;

    target.frAds = null;
    target.ivLeafs = null;

    view7f070058.setOnClickListener(null);
    view7f070058 = null;
  }
}
