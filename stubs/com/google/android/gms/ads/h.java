// Stand-in for the ads SDK's InterstitialAd under its shrunk name h. No ad is rebuilt: it is ready
// once loaded, and showing it shows nothing, makes it not ready and reports it closed.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is ready to show. */
    public boolean b() {
        return loaded;
    }

    /** Shows the ad, which closes at once. */
    public void c() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
