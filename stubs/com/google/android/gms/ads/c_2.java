// Stand-in for the ads SDK's AdLoader under its shrunk name c_2, with its builder a_2: a load hands
// the listener one native ad with no content.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.j;

public class c_2 {

    private final j.a_2 listener;

    c_2(j.a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        if (listener != null) {
            listener.a(new UnifiedNativeAd());
        }
    }

    public static class a_2 {

        j.a_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(b_2 adListener) {
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
