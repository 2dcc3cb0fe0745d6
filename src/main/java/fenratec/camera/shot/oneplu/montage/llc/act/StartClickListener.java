package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen, then shows the interstitial when one is ready.
 */
class StartClickListener implements View.OnClickListener {
    final Activity_Home activity;

    StartClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.showInterstitial();
    }
}
