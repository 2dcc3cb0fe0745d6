package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog's Add: stores the typed text as shoton_name, dismisses the dialog and closes the
 * screen.
 */
class AddTextListener implements View.OnClickListener {
    final Select_Shoton activity;
    final Dialog dialog;

    AddTextListener(Select_Shoton activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = activity.shotOnEdit.getText().toString();
        dialog.dismiss();
        activity.saveAndClose(name);
    }
}
