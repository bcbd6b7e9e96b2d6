/*
 * Holds one RecyclerView row. The row's fr_ads frame is looked up once in the constructor and
 * returned by getFr_ads, so an adapter can fill it without searching again.
 */
package com.priberio.airfinder.view.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.airfinder.R;

public class NativeViewHolder extends RecyclerView.ViewHolder {
    private FrameLayout fr_ads;

    public NativeViewHolder(View itemView) {
        super(itemView);
        fr_ads = itemView.findViewById(R.id.fr_ads);
    }

    public FrameLayout getFr_ads() {
        return fr_ads;
    }
}
