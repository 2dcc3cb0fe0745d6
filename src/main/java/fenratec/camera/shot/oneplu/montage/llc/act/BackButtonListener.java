/*
 * Forwards a view click to MainActivity.onBackPressed(), giving an on-screen button the same
 * handling as the back key.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

final MainActivity activity;

BackButtonListener(MainActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
this.activity.onBackPressed();
}
}
