// Stand-in for the ads SDK's AdLoader (c_2 under its own name).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader extends c_2 {

    AdLoader(com.google.android.gms.ads.formats.j.a_2 listener) {
        super(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static class Builder extends c_2.a_2 {

        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loaded) {
            a(ad -> loaded.onUnifiedNativeAdLoaded((UnifiedNativeAd) ad));
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            a(options);
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            a(adListener);
            return this;
        }

        @Override
        public AdLoader a() {
            return new AdLoader(listener);
        }
    }
}
