/*
 * Routes a tap on the back control through the activity's own back handling, as the Back key
 * would.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

class ShotonBackClickListener implements View.OnClickListener {
    final Select_Shoton activity;

    ShotonBackClickListener(Select_Shoton activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
