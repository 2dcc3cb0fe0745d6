package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {

final SecondActivity activity;

InterstitialCloseListener(SecondActivity activity) {
this.activity = activity;
}

/**
 * SecondActivity is finished only from onAdClosed(). A failed load does not finish it here.
 */
@Override
public void onAdClosed() {
this.activity.finish();
}

@Override
public void onAdFailedToLoad(int i) {
}

@Override
public void onAdLoaded() {
}

}
