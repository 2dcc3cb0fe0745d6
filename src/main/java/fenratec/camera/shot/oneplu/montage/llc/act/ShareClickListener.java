package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

/**
 * Sends the picture at imagePath, with shareText, through a chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final Activity_MyWorkView activity;

    ShareClickListener(Activity_MyWorkView activity) {
        this.activity = activity;
    }

    // The picture goes out through the app's FileProvider, readable by the receiving app.
    Intent shareIntent() {
        Uri uri = FileProvider.getUriForFile(activity,
                "fenratec.camera.shot.oneplu.montage.llc.provider", new File(activity.imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, activity.shareText);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(Intent.createChooser(shareIntent(), "Share via"));
    }
}
