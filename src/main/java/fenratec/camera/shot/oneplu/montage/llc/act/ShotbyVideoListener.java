/*
 * Video lifecycle callbacks that Select_Shotby.populateNativeAdView attaches when the native ad
 * has video; onVideoEnd only defers to the base class.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.VideoController;

class ShotbyVideoListener extends VideoController.VideoLifecycleCallbacks {

    final Select_Shotby shotby;

    ShotbyVideoListener(Select_Shotby shotby) {
        this.shotby = shotby;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
