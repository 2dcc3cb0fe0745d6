/*
 * Forwards a view click to SecondActivity.onBackPressed(), giving an on-screen button the same
 * handling as the back key.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

class SecondBackClickListener implements View.OnClickListener {

final SecondActivity activity;

SecondBackClickListener(SecondActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View view) {
this.activity.onBackPressed();
}
}
