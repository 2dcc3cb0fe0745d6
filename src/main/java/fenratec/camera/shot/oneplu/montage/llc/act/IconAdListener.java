/*
 * Ends the Select_Icon screen once an ad it listens to is closed. Load failures and successful
 * loads are left without any action.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class IconAdListener
        extends AdListener {
    final Select_Icon activity;

    IconAdListener(Select_Icon select_Icon) {
        this.activity = select_Icon;
    }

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
