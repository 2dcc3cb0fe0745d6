package fenratec.camera.shot.oneplu.montage.llc.act;

import android.view.View;

import java.io.File;

/**
 * Deletes the shown picture and closes the screen; My Work lists the folder again on its resume.
 */
class DeleteClickListener implements View.OnClickListener {
    final Activity_MyWorkView activity;

    DeleteClickListener(Activity_MyWorkView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new File(activity.imagePath).delete();
        activity.finish();
    }
}
