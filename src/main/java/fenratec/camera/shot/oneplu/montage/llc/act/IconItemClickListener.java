/*
 * Saves the tapped grid position as icon_pos with a synchronous commit and shows the matching icon
 * at once. MainActivity later reads that key as an index into the same AppConfig.iconResources
 * array.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;
import android.widget.AdapterView;

import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

class IconItemClickListener implements AdapterView.OnItemClickListener {
    final Select_Icon activity;

    IconItemClickListener(Select_Icon activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putInt("icon_pos", position);
        activity.prefsEditor.commit();
        activity.previewImage.setImageResource(AppConfig.iconResources[position]);
    }
}
