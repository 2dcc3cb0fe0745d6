// Stand-in for the ads SDK's VideoOptions under its shrunk name m, with its builder a_2.
package com.google.android.gms.ads;

public class m {

    public static class a_2 {

        /** Whether the video starts muted. */
        public a_2 a(boolean startMuted) {
            return this;
        }

        public m a() {
            return new m();
        }
    }
}
