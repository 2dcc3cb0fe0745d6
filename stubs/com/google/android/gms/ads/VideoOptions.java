// Stand-in for the ads SDK's VideoOptions (m under its own name).
package com.google.android.gms.ads;

public class VideoOptions extends m {

    public static class Builder extends m.a_2 {

        @Override
        public Builder a(boolean startMuted) {
            super.a(startMuted);
            return this;
        }

        @Override
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
