package fenratec.camera.shot.oneplu.montage.llc.act;

class ShotonVideoListener extends com.google.android.gms.ads.l.a_2 {

    final Select_Shoton activity;

    ShotonVideoListener(Select_Shoton activity) {
        this.activity = activity;
    }

    /**
     * Only passes the call to the superclass.
     */
    @Override
    public void a() {
        super.a();
    }
}
