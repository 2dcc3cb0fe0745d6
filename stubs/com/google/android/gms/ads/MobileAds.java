// Stand-in for the ads SDK's MobileAds (i under its own name).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds extends i {

    public static void initialize(Context context, String appId) {
        a(context, appId);
    }
}
