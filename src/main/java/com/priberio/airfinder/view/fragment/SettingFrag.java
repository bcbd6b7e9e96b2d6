/*
 * Shows a settings screen: onCreateView inflates the layout, binds views through ButterKnife, sets
 * the title text and plays an entry animation on the content panel. Six buttons share one click
 * handler. It goes back through the callback, opens the policy screen, or hands the other four
 * actions to CommonUtils and counts each in AdmodManager. The context given to the constructor
 * supplies strings, the animation and most actions.
 */
package com.priberio.airfinder.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseFragment;
import com.priberio.airfinder.manager.AdmodManager;
import com.priberio.airfinder.utils.CommonUtils;
import com.priberio.airfinder.view.activity.PolicyAct;

public class SettingFrag extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ln_content_setting)
    LinearLayout lnContentSetting;
    private View view;
    private Context context;
    /**
     * Used only by the back button, so setCallback must run before bt_back can be tapped.
     */
    private DetailFrag.ICallback callback;

    public SettingFrag(Context context) {
        this.context = context;
    }

    public void setCallback(DetailFrag.ICallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_setting, container, false);
        // tvTitle and lnContentSetting are bound inside initView, so they stay null until this
        // call returns.
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Binding has to come first, because the next two lines use the fields it fills.
        ButterKnife.bind(this,view);
        tvTitle.setText(context.getString(R.string.txt_setting));
        CommonUtils.loadAnimation(context,lnContentSetting,R.anim.anim_show_detail);
    }

    /**
     * ButterKnife routes all six ids to this method, and the switch branches on the id of the
     * clicked view.
     */
    @OnClick({R.id.bt_back, R.id.bt_other_app, R.id.bt_policy, R.id.bt_review_app, R.id.bt_support, R.id.bt_share_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                callback.onBack();
                break;
            case R.id.bt_other_app:
                // This branch takes the context from getContext(), while the rate, share and
                // support branches use the context stored by the constructor.
                CommonUtils.moreApp(getContext());
                // Only other apps, rate, share and support raise the click count. Back and policy
                // leave it unchanged.
                AdmodManager.increaseClick();
                break;
            case R.id.bt_policy:
                CommonUtils.openNewScreen(getActivity(), PolicyAct.class);
                break;
            case R.id.bt_review_app:
                CommonUtils.rateApp(context);
                AdmodManager.increaseClick();
                break;
            case R.id.bt_share_app:
                CommonUtils.shareApp(context);
                AdmodManager.increaseClick();
                break;
            case R.id.bt_support:
                CommonUtils.support(context);
                AdmodManager.increaseClick();
                break;
        }
    }

}
