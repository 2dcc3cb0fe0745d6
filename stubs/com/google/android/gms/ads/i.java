// Stand-in for the ads SDK's MobileAds under its shrunk name i: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    public static void a(Context context, String appId) {
    }
}
