package fenratec.camera.shot.oneplu.montage.llc.act;

class ShotbyNativeFailedListener extends com.google.android.gms.ads.b_2 {

    final Select_Shotby shotby;

    ShotbyNativeFailedListener(Select_Shotby shotby) {
        this.shotby = shotby;
    }

    /**
     * Failure codes are ignored, and the placeholder keeps whatever it already shows.
     */
    @Override
    public void a(int errorCode) {
    }
}
