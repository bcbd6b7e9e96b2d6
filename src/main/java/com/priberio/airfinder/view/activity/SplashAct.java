/*
 * Splash screen that initialises AdmodManager, shows a banner ad and plays the raw leafs image
 * through Glide. The start button opens MainAct and closes the splash.
 */
package com.priberio.airfinder.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priberio.airfinder.R;
import com.priberio.airfinder.base.BaseActivity;
import com.priberio.airfinder.manager.AdmodManager;
import com.priberio.airfinder.utils.CommonUtils;

public class SplashAct extends BaseActivity {
    @BindView(R.id.iv_leafs)
    ImageView ivLeafs;
    @BindView(R.id.fr_ads)
    FrameLayout frAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        AdmodManager.init(this);
        AdmodManager.loadBanner(this, frAds);

        // Both caches are skipped, so the image is decoded from the raw resource each time and
        // kept neither in memory nor on disk.
        Glide.with(this).load(R.raw.leafs)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivLeafs);

    }

    @OnClick(R.id.btnStart)
    public void onViewClicked() {
        CommonUtils.openNewScreen(this, MainAct.class);
        // finish removes the splash from the back stack, so pressing back in MainAct does not
        // return here.
        finish();
    }
}
