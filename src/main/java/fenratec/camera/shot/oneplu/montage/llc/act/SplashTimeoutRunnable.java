package fenratec.camera.shot.oneplu.montage.llc.act;

/**
 * Runs when the splash time is up: a ready interstitial is shown (its closing goes on through
 * SplashAdListener), else Home opens at once.
 */
class SplashTimeoutRunnable implements Runnable {
    final Splash activity;

    SplashTimeoutRunnable(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.openHome();
        }
    }
}
