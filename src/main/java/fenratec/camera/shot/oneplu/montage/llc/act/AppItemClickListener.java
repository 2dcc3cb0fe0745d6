package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import fenratec.camera.shot.oneplu.montage.llc.constant.TrendingApp;

/**
 * Opens the store page of the tapped app; the position indexes the list the strip was built from.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Home activity;
    final ArrayList<TrendingApp> apps;

    AppItemClickListener(Activity_Home activity, ArrayList<TrendingApp> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StorePage.openApp(activity, apps.get(position).getPackageName());
    }
}
