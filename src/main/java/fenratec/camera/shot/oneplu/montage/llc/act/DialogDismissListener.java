/*
 * Dialog button handler for StoreLinkClickListener's "No" choice: it dismisses whichever dialog
 * delivered the click and takes no other action.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final StoreLinkClickListener parentListener;

    DialogDismissListener(StoreLinkClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

}
