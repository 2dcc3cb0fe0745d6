/*
 * Dialog button handler that dismisses the AlertDialog it was built with, not the DialogInterface
 * passed to onClick, and leaves the held activity untouched.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

    final Photoble_Back_Activity activity;

    final AlertDialog dialog;

    CloseDialogListener(Photoble_Back_Activity activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        this.dialog.dismiss();

    }
}
