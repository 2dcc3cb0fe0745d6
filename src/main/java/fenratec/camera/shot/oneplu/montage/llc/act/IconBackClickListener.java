/*
 * Sends a tap on the Select_Icon back control to that activity's own onBackPressed, so it acts
 * like the system back.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

class IconBackClickListener implements View.OnClickListener {
    final Select_Icon activity;

    IconBackClickListener(Select_Icon select_Icon) {
        this.activity = select_Icon;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
