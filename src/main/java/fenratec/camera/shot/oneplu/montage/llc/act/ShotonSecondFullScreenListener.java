package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

/**
 * Closing the ad shown after a name was stored closes the Shot On screen.
 */
class ShotonSecondFullScreenListener extends AdListener {
    final Select_Shoton activity;

    ShotonSecondFullScreenListener(Select_Shoton activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }
}
