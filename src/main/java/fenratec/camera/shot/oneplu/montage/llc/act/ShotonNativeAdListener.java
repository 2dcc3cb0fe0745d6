/*
 * Puts a loaded native ad into the screen's placeholder frame: a new ad view is inflated from
 * google_native_ad, filled in by the activity, then set as the frame's only child.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fenratec.camera.shot.oneplu.montage.llc.R;

class ShotonNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Select_Shoton activity;

    ShotonNativeAdListener(Select_Shoton activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clearing first keeps a single ad in the frame when a later ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
