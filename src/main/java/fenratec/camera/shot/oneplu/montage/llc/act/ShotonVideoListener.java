/*
 * Ad video lifecycle callbacks for the Shot On screen; onVideoEnd is the only callback overridden,
 * and it keeps the superclass behaviour.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.VideoController;

class ShotonVideoListener extends VideoController.VideoLifecycleCallbacks {

    final Select_Shoton activity;

    ShotonVideoListener(Select_Shoton activity) {
        this.activity = activity;
    }

    /**
     * Only passes the call to the superclass.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
