// Stand-in for the ads SDK's VideoController under its shrunk name l: the stand-in ads hold no video.
package com.google.android.gms.ads;

public class l {

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    /** Sets the video lifecycle callbacks. */
    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {

        /** The video ended. */
        public void a() {
        }
    }
}
