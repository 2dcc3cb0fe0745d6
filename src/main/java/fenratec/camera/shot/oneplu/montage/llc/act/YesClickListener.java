package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

/**
 * Closes the app: Home finished itself when it opened this screen, so finishing it leaves nothing.
 */
class YesClickListener implements View.OnClickListener {
    final Photoble_Back_Activity activity;

    YesClickListener(Photoble_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
