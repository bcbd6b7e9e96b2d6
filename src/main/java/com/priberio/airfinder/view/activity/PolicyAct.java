/*
 * Shows the privacy policy screen. It reads the text named policy.txt through CommonUtils, renders
 * it as HTML in tvPolicy, sets the title and loads a banner ad into frAds, and the back button
 * returns through onBackPressed.
 */
package com.priberio.airfinder.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseActivity;
import com.priberio.airfinder.manager.AdmodManager;
import com.priberio.airfinder.utils.CommonUtils;

public class PolicyAct extends BaseActivity {
    private static final String POLICY_URL = "https://policy-host.example/privacy-policy/";
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fr_ads)
    FrameLayout frAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        // Binding must follow setContentView, since the views it looks up come from that layout,
        // and must precede initView, which uses them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.txt_private_policy);
        String data = CommonUtils.getJsonFromFile(this , "policy.txt");
        tvPolicy.setText(Html.fromHtml(data));

        AdmodManager.loadBanner(this, frAds);
    }

    @OnClick(R.id.bt_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
