/*
 * Handles the buttons of a MainActivity dialog: positive calls checkPermissions(), negative
 * requests garbage collection and finishes the activity, and any other button does nothing.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

final MainActivity activity;

ExitDialogListener(MainActivity activity) {
this.activity = activity;
}

@Override
public void onClick(DialogInterface dialogInterface, int which) {
switch (which) {
case DialogInterface.BUTTON_POSITIVE:
this.activity.checkPermissions();
break;
case DialogInterface.BUTTON_NEGATIVE:
System.gc();
this.activity.finish();
break;
}
}
}
