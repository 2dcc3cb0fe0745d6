/*
 * Shows the splash layout, starts loading an interstitial with SplashAdListener attached, and
 * posts SplashTimeoutRunnable to run ten seconds later. Moving on to Activity_Home goes through
 * openHome.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fenratec.camera.shot.oneplu.montage.llc.R;

public class Splash extends Activity {

    InterstitialAd interstitialAd;
    boolean adShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adShown = true;

        interstitialAd.setAdListener(new SplashAdListener(this));

        // Handler() binds to the calling thread's looper, here the main thread, so the runnable
        // runs on the UI thread; the delay is in milliseconds.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 10000);
    }

    // Opens Home and finishes the splash; used by SplashAdListener and SplashTimeoutRunnable.
    void openHome() {
        startActivity(new Intent(this, Activity_Home.class));
        finish();
    }

}
