// Stand-in for the ads SDK's AdListener (b_2 under its own name).
package com.google.android.gms.ads;

public class AdListener extends b_2 {

    public void onAdFailedToLoad(int errorCode) {
    }
}
