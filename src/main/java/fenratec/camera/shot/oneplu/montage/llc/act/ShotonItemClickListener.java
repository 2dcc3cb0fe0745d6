/*
 * Turns a tap on the Shot On list into a stored name through Select_Shoton.saveAndClose.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;
import android.widget.AdapterView;

import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

/**
 * Stores the tapped label as shoton_name and closes the screen.
 */
class ShotonItemClickListener implements AdapterView.OnItemClickListener {
    final Select_Shoton activity;

    ShotonItemClickListener(Select_Shoton activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        // The position indexes AppConfig.labels directly, so position 2 stores One Plus 6T.
        activity.saveAndClose(AppConfig.labels[position]);
    }
}
