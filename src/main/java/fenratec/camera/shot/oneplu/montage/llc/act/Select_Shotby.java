/*
 * Edits the "Shot By" name that SecondActivity prints on saved photos. onCreate fills an EditText
 * from shotby_name in ShotOnePlusPrefs, defaulting to "Your Name", and loadAds starts a native ad
 * for the fl_adplaceholder frame plus an interstitial. Back and the Done item share one rule: with
 * an interstitial loaded they show it, otherwise they write the field to shotby_name with commit()
 * and finish. A loaded native ad reaches populateNativeAdView through ShotbyNativeAdListener.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;

public class Select_Shotby extends BaseActivity {

    EditText shotByEdit;
    String savedShotBy, newShotBy;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView toolbarTitle;
    ImageView backArrow;
    ActionBar actionBar;
    InterstitialAd fullScreenAd;

    /**
     * MobileAds.initialize with the app id runs before this screen makes any ad request. The
     * native ad and the interstitial then load independently and asynchronously.
     */
    private void loadAds() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        loadNativeAd();

        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
        fullScreenAd.setAdListener(new ShotbyAdListener(this));
        fullScreenAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The loaded ad goes to ShotbyNativeAdListener and failures go to ShotbyNativeFailedListener.
     * The video options built with setStartMuted(false) are passed in through the native ad options.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native_id));

        builder.forUnifiedNativeAd(new ShotbyNativeAdListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new ShotbyNativeFailedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.shot_by));
        toolbarTitle.setTextSize(22);
        backArrow = (ImageView) findViewById(R.id.arrow);
        backArrow.setOnClickListener(new ShotbyBackClickListener(this));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }


    /**
     * The edited name is saved only on the branch that finishes. When fullScreenAd.isLoaded() is true,
     * nothing is written here.
     */
    @Override
    public void onBackPressed() {

        if( fullScreenAd.isLoaded()) {
            fullScreenAd.show();
        } else {
            // The field's text is stored as it is, including an empty string; SecondActivity shows
            // "Shot By Your Name" in that case.
            newShotBy = shotByEdit.getText().toString();

            prefsEditor = prefs.edit();
            prefsEditor.putString("shotby_name", newShotBy);
            // commit() writes synchronously before finish(), so the next screen that reads
            // ShotOnePlusPrefs sees the new name. Its boolean result is not checked.
            prefsEditor.commit();

            finish();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shotby_lay);

        setupToolbar();

        loadAds();

        // prefs is set in onCreate, before any back or Done press can read or write through it.
        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", Context.MODE_PRIVATE);

        savedShotBy = prefs.getString("shotby_name", "Your Name");

        shotByEdit = (EditText) findViewById(R.id.edit_shot_by);
        shotByEdit.setText(savedShotBy);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.shotby_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_done) {
            // Follows the same rule as onBackPressed: with an ad ready it is shown and nothing is
            // saved on this path; otherwise the field is saved and the screen finishes. The item
            // returns false on both branches.
            if( fullScreenAd.isLoaded()) {
                fullScreenAd.show();
            } else {
                newShotBy = shotByEdit.getText().toString();

                prefsEditor = prefs.edit();
                prefsEditor.putString("shotby_name", newShotBy);
                prefsEditor.commit();

                finish();
            }

            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each asset of a loaded native ad to its view in the inflated google_native_ad layout.
     * When an optional asset is null its view is hidden; otherwise the view is filled and made
     * visible. INVISIBLE keeps the slot's space, while a missing icon uses GONE and frees it.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is registered on the UnifiedNativeAdView so the SDK tracks it as part of
        // the ad.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // The call-to-action view is cast to AppCompatTextView, so the layout must declare it as
        // that type or a subclass, or a ClassCastException follows. The star view must likewise be
        // a RatingBar.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null ) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, which floatValue converts for the RatingBar; for
        // example, 4.5 becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd runs only after every asset view is filled, and it registers the ad object
        // with this view.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Video callbacks are attached only when the ad carries video; ShotbyVideoListener
        // receives them.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new ShotbyVideoListener(this));
        }
    }

}
