/*
 * Builds a store publisher search from account_name and opens it through StorePage, which falls
 * back to the web address.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

import fenratec.camera.shot.oneplu.montage.llc.R;

/**
 * Opens the store's list of the maker's apps, the maker being account_name.
 */
class MoreAppsClickListener implements View.OnClickListener {
    final Activity_Home activity;

    MoreAppsClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String maker = activity.getString(R.string.account_name);
        StorePage.open(activity, "market://search?q=pub:" + maker,
                "http://play.google.com/store/search?q=pub:" + maker);
    }
}
