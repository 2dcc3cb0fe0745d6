/*
 * Receives native-ad load failures from Select_Shotby.loadNativeAd; onAdFailedToLoad does nothing,
 * so the placeholder frame stays as it is.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class ShotbyNativeFailedListener extends AdListener {

    final Select_Shotby shotby;

    ShotbyNativeFailedListener(Select_Shotby shotby) {
        this.shotby = shotby;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
