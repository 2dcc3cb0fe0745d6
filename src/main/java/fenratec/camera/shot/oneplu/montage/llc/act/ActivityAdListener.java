package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.VideoController;

/**
 * Holds its MainActivity; onVideoEnd() only defers to the parent class.
 */
class ActivityAdListener extends VideoController.VideoLifecycleCallbacks {
	final MainActivity activity;

	ActivityAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}
}
