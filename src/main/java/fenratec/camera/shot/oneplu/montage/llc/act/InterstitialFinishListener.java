package fenratec.camera.shot.oneplu.montage.llc.act;

import com.google.android.gms.ads.AdListener;

class InterstitialFinishListener extends AdListener {

final SecondActivity activity;

InterstitialFinishListener(SecondActivity activity) {
this.activity = activity;
}

/**
 * Only onAdClosed() finishes SecondActivity; onAdFailedToLoad and onAdLoaded are left empty.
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
