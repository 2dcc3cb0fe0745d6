// Stand-in for the StartApp ads SDK's StartAppAd: shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void onBackPressed() {
    }
}
