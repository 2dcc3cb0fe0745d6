package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial closes, the next one is requested, so that one is ready again.
 */
class HomeAdListener extends AdListener {
    final Activity_Home activity;

    HomeAdListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
