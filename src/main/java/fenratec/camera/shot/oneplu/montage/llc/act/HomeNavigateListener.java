/*
 * On click, starts Activity_Home through the application context and then finishes
 * Photoble_Back_Activity, so that screen is closed once home opens.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Intent;
import android.view.View;

class HomeNavigateListener implements View.OnClickListener {

final Photoble_Back_Activity activity;

HomeNavigateListener(Photoble_Back_Activity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
Intent homeIntent = new Intent(this.activity.getApplicationContext(), Activity_Home.class);
this.activity.startActivity(homeIntent);
this.activity.finish();
}
}
