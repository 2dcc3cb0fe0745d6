package fenratec.camera.shot.oneplu.montage.llc.act;

class ShotonNativeFailedListener extends com.google.android.gms.ads.b_2 {

    final Select_Shoton activity;

    ShotonNativeFailedListener(Select_Shoton activity) {
        this.activity = activity;
    }

    /**
     * Failure codes are ignored, and the placeholder keeps whatever it already shows.
     */
    @Override
    public void a(int errorCode) {
    }
}
