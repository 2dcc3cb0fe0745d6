// Stand-in for the ads SDK's AdListener: each callback does nothing unless a screen overrides it.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
