/*
 * Routes a tap on the Select_Shotby back control to that activity's onBackPressed, so it acts like
 * the system back.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

class ShotbyBackClickListener implements View.OnClickListener {
    final Select_Shotby activity;

    ShotbyBackClickListener(Select_Shotby select_Shotby) {
        this.activity = select_Shotby;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
