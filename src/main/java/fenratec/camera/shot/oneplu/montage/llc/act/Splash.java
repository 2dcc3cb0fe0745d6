package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import fenratec.camera.shot.oneplu.montage.llc.R;

public class Splash extends Activity {

    com.google.android.gms.ads.h interstitialAd;
    boolean adShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        interstitialAd = new com.google.android.gms.ads.h(this);
        interstitialAd.a(getString(R.string.google_full_id));
        com.google.android.gms.ads.d_2 adRequestFull = new com.google.android.gms.ads.d_2.a_2().a();
        interstitialAd.a(adRequestFull);

        // adShown is set true right after the request is made, before the listener is attached.
        adShown = true;

        interstitialAd.a(new SplashAdListener(this));

        // The runnable is posted unconditionally and runs 10000 ms (10 s) after onCreate.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 10000);
    }

    // Opens Home and finishes the splash; used by SplashAdListener and SplashTimeoutRunnable.
    void openHome() {
        startActivity(new Intent(this, Activity_Home.class));
        finish();
    }

}
