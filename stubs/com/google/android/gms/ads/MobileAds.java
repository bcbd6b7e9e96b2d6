// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdmodUtils calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
