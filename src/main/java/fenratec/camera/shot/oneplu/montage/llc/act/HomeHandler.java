/*
 * Carries messages to Activity_Home; message 0 refreshes the app list from the activity's
 * shuffledApps.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {

    final Activity_Home activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * handleMessage runs on that thread.
     */
    HomeHandler(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Shows shuffledApps only if it is non-empty; other codes are ignored.
            case 0:
                if (this.activity.shuffledApps.size() > 0) {
                    this.activity.showAppList(this.activity.shuffledApps);
                }
                break;
            default:
                break;
        }
    }
}
