/*
 * When the ad shown by Select_Shotby is closed, saves the edit box text as shotby_name, which
 * MainActivity reads on resume, and then finishes the screen. Load events do nothing.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class ShotbyAdListener
        extends AdListener {
    final Select_Shotby activity;

    ShotbyAdListener(Select_Shotby select_Shotby) {
        this.activity = select_Shotby;
    }

    @Override
    public void onAdClosed() {
        activity.newShotBy = activity.shotByEdit.getText().toString();
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("shotby_name", activity.newShotBy);
        activity.prefsEditor.commit();
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
