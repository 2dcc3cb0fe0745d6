/*
 * Shows the privacy page in a WebView when a network is connected, and otherwise only a toast. An
 * interstitial starts loading in onCreate. onBackPressed shows it when it is ready and otherwise
 * finishes at once, while the ad listener finishes the screen once the ad is closed, so a back
 * press ends the screen either directly or after the ad.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

public class Activity_Policy extends AppCompatActivity {

    protected WebView webView;

    private String policyUrl;

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        // Assembled from AppConfig as hostPrefix + "." + hostName + ".in/" + directoryName + "/" +
        // subDirectoryName + "/" + pageName.
        policyUrl = AppConfig.hostPrefix+ "." + AppConfig.hostName + ".in/" + AppConfig.directoryName + "/" + AppConfig.subDirectoryName + "/" + AppConfig.pageName;

        loadInterstitial();

        // webView is assigned only on this branch, and refreshWebView needs it set.
        if (isNetworkAvailable()) {
            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            // Wide viewport with overview mode scales the page to the screen width, and zoom stays
            // available.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(),"Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view argument is ignored; the call always reloads policyUrl.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(policyUrl);
    }

    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {

        // A ready interstitial is shown first; its listener's onAdClosed() finishes the
        // screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only with an active network that is connecting or connected, available and
        // connected; the last two checks fetch the active network again.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
