package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.DialogInterface;

/**
 * The dialog's "Yes": opens the store page of the app at the parent listener's position.
 */
class OpenInStoreListener implements DialogInterface.OnClickListener {

    final StoreLinkClickListener parentListener;

    OpenInStoreListener(StoreLinkClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StorePage.openApp(parentListener.adapter.context,
                parentListener.adapter.items.get(parentListener.position).getPackageName());
    }
}
