// Stand-in for the ads SDK's ad listener under its shrunk name b_2: each callback does nothing
// unless a screen overrides it.
package com.google.android.gms.ads;

public class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    public void d() {
    }
}
