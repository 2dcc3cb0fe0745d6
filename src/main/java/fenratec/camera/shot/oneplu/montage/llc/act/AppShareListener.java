/*
 * Narrows ShareClickListener's share intent to one package chosen by the subclass, so Android
 * opens that app directly instead of showing the chooser.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the picture straight to one app; a toast tells when that app is not installed.
 */
class AppShareListener extends ShareClickListener {
    final String packageName;
    final String appName;

    AppShareListener(Activity_MyWorkView activity, String packageName, String appName) {
        super(activity);
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = shareIntent();
        // With a package set, only that app can resolve the intent; if it is not installed,
        // startActivity throws ActivityNotFoundException, and the toast below reports it using
        // appName.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
