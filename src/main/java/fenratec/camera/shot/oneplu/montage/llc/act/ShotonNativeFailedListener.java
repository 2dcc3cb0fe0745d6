/*
 * Load failures reported here are ignored, so nothing on the screen changes when an ad does not
 * arrive.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class ShotonNativeFailedListener extends AdListener {

    final Select_Shoton activity;

    ShotonNativeFailedListener(Select_Shoton activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
