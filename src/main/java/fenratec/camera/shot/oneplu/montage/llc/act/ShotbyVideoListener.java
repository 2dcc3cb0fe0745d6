package fenratec.camera.shot.oneplu.montage.llc.act;

class ShotbyVideoListener extends com.google.android.gms.ads.l.a_2 {

    final Select_Shotby shotby;

    ShotbyVideoListener(Select_Shotby shotby) {
        this.shotby = shotby;
    }

    /**
     * Only passes the call to the superclass.
     */
    @Override
    public void a() {
        super.a();
    }
}
