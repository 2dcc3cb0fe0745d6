/*
 * Click handler for one row of Photoble_Back_Activity.TrendingAdapter. It reads the app name at
 * the position fixed at construction and asks, in a CustomDialogTheme dialog, whether to open that
 * app in the store. "Yes" goes to OpenInStoreListener and "No" to DialogDismissListener, each
 * given this listener.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.AlertDialog;
import android.view.View;

import fenratec.camera.shot.oneplu.montage.llc.R;

class StoreLinkClickListener implements View.OnClickListener {

    final Photoble_Back_Activity.TrendingAdapter adapter;
    final int position;

    StoreLinkClickListener(Photoble_Back_Activity.TrendingAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {

        new AlertDialog.Builder(this.adapter.context, R.style.CustomDialogTheme)
                .setTitle(this.adapter.items.get(this.position).getAppName())
                .setMessage("Do you want to open " + this.adapter.items.get(this.position).getAppName() + " in Google Play Store?")
                .setPositiveButton("Yes", new OpenInStoreListener(this))
                .setNegativeButton("No", new DialogDismissListener(this))
                .show();
    }
}
