package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Intent;
import android.view.View;

/**
 * Opens My Work, then shows the interstitial when one is ready.
 */
class FolderClickListener implements View.OnClickListener {
    final Activity_Home activity;

    FolderClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Activity_MyWork.class));
        activity.showInterstitial();
    }
}
