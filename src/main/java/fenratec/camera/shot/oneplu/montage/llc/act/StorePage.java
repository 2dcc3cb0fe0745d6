package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page with the market: URI first, and the web address when nothing handles that.
 */
final class StorePage {

    private StorePage() {
    }

    static void open(Context context, String marketUrl, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    // The store page of one app.
    static void openApp(Context context, String packageName) {
        open(context, "market://details?id=" + packageName,
                "http://play.google.com/store/apps/details?id=" + packageName);
    }
}
