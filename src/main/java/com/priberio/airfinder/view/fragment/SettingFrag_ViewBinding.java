/*
 * Connects a SettingFrag to its inflated layout through ButterKnife. The constructor finds the
 * title and content views and writes them into the fragment's fields. It then finds the six
 * buttons, keeps each one in its own field, and gives each a debouncing listener that passes the
 * click to onViewClicked. unbind reverses all of this: it clears the fragment fields, removes
 * every listener and drops the held buttons. A binding can be cleared only once.
 */
package com.priberio.airfinder.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.airfinder.R;

public class SettingFrag_ViewBinding implements Unbinder {
  private SettingFrag target;

  private View view7f070050;

  private View view7f070052;

  private View view7f070057;

  private View view7f070054;

  private View view7f070056;

  private View view7f070053;

  /**
   * The findRequired lookups throw if source lacks an id, so every bound id must exist in the
   * inflated layout. The string argument names the field or method in that error message.
   */
  public SettingFrag_ViewBinding(final SettingFrag target, View source) {
    this.target = target;

    // Reused for each button lookup. The per-button fields keep the references that unbind later
    // needs.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lnContentSetting = Utils.findRequiredViewAsType(source, R.id.ln_content_setting, "field 'lnContentSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    view7f070050 = view;
    // A DebouncingOnClickListener ignores a click that arrives before its re-enable post has run,
    // so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_other_app, "method 'onViewClicked'");
    view7f070052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_support, "method 'onViewClicked'");
    view7f070057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_review_app, "method 'onViewClicked'");
    view7f070054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_app, "method 'onViewClicked'");
    view7f070056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_policy, "method 'onViewClicked'");
    view7f070053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFrag target = this.target;
    // The first unbind sets target to null, so a second call fails here. Copying target to a local
    // first lets the fragment fields below still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lnContentSetting = null;

    // Removing each listener stops the buttons from holding listeners that reference the fragment.
    view7f070050.setOnClickListener(null);
    view7f070050 = null;
    view7f070052.setOnClickListener(null);
    view7f070052 = null;
    view7f070057.setOnClickListener(null);
    view7f070057 = null;
    view7f070054.setOnClickListener(null);
    view7f070054 = null;
    view7f070056.setOnClickListener(null);
    view7f070056 = null;
    view7f070053.setOnClickListener(null);
    view7f070053 = null;
  }
}
