package fenratec.camera.shot.oneplu.montage.llc.act;

/**
 * Holds its MainActivity; a() only defers to the parent class.
 */
class ActivityAdListener extends com.google.android.gms.ads.l.a_2 {
	final MainActivity activity;

	ActivityAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		super.a();
	}
}
