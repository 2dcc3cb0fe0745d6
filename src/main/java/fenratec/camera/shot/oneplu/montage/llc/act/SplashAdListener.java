package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

/**
 * When the splash interstitial closes, Home opens and the splash finishes.
 */
class SplashAdListener extends AdListener {
    final Splash activity;

    SplashAdListener(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openHome();
    }
}
