// Stand-in for the ads SDK's NativeAdOptions (c_2 under its own name).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions extends c_2 {

    public static class Builder extends c_2.a_2 {

        public Builder setVideoOptions(VideoOptions videoOptions) {
            a(videoOptions);
            return this;
        }

        @Override
        public NativeAdOptions a() {
            return new NativeAdOptions();
        }
    }
}
