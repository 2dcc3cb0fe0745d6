/*
 * Backs out of the Shot On name dialog without storing anything, unlike AddTextListener, which
 * passes the typed text to saveAndClose.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The dialog's Cancel: hides the keyboard and dismisses the dialog; nothing is stored.
 */
class CancelTextListener implements View.OnClickListener {
    final Select_Shoton activity;
    final InputMethodManager imm;
    final Dialog dialog;

    CancelTextListener(Select_Shoton activity, InputMethodManager imm, Dialog dialog) {
        this.activity = activity;
        this.imm = imm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden through shotOnEdit's window token; flag 0 puts no conditions on
        // hiding it.
        imm.hideSoftInputFromWindow(activity.shotOnEdit.getWindowToken(), 0);
        dialog.dismiss();
    }
}
