package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class ShotonFullScreenListener extends AdListener {
    final Select_Shoton activity;

    ShotonFullScreenListener(Select_Shoton activity) {
        this.activity = activity;
    }

    /**
     * Closes the Shot On screen. Load failures and the other callback do nothing.
     */
    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
