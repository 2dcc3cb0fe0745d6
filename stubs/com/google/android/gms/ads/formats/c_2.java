// Stand-in for the ads SDK's NativeAdOptions under its shrunk name c_2, with its builder a_2.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m;

public class c_2 {

    public static class a_2 {

        /** Sets the video options. */
        public a_2 a(m videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
