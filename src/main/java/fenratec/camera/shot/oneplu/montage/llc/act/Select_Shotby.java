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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;

/**
 * Edits the "Shot By" name, stored as "shotby_name" in "ShotOnePlusPrefs", which SecondActivity
 * reads.
 */
public class Select_Shotby extends BaseActivity {

    EditText shotByEdit;
    String savedShotBy, newShotBy;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView toolbarTitle;
    ImageView backArrow;
    ActionBar actionBar;
    com.google.android.gms.ads.h fullScreenAd;

    private void loadAds() {
        // Runs before the native and full-screen requests below are built.
        com.google.android.gms.ads.i.a(this, getResources().getString(R.string.app_id));

        loadNativeAd();

        fullScreenAd = new com.google.android.gms.ads.h(this);
        fullScreenAd.a(getString(R.string.google_full_id));
        fullScreenAd.a(new ShotbyAdListener(this));
        com.google.android.gms.ads.d_2 adRequestFull = new com.google.android.gms.ads.d_2.a_2().a();
        fullScreenAd.a(adRequestFull);
    }

    /**
     * The loaded ad goes to ShotbyNativeAdListener and failures go to ShotbyNativeFailedListener.
     * The video options built with a(false) are passed in through the native ad options.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(this, getString(R.string.google_native_id));

        builder.a(new ShotbyNativeAdListener(this));

        com.google.android.gms.ads.m.a_2 videoOptionsBuilder = new com.google.android.gms.ads.m.a_2();
        videoOptionsBuilder.a(false);
        com.google.android.gms.ads.m videoOptions = videoOptionsBuilder.a();
        com.google.android.gms.ads.formats.c_2.a_2 nativeAdOptionsBuilder = new com.google.android.gms.ads.formats.c_2.a_2();
        nativeAdOptionsBuilder.a(videoOptions);
        builder.a(nativeAdOptionsBuilder.a());

        builder.a(new ShotbyNativeFailedListener(this));
        builder.a().a(new com.google.android.gms.ads.d_2.a_2().a());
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
     * The edited name is saved only on the branch that finishes. When fullScreenAd.b() is true,
     * nothing is written here.
     */
    @Override
    public void onBackPressed() {

        if( fullScreenAd.b()) {
            fullScreenAd.c();
        } else {
            newShotBy = shotByEdit.getText().toString();

            prefsEditor = prefs.edit();
            prefsEditor.putString("shotby_name", newShotBy);
            // commit() writes synchronously, so the value is stored before finish() runs. An empty
            // string is stored as it is, and SecondActivity shows a placeholder for it.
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

        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", Context.MODE_PRIVATE);

        // The "Your Name" default must match SecondActivity's default, or the two screens disagree
        // before the first save.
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

        // Takes the same save-and-finish path as onBackPressed, with the same fullScreenAd check.
        if (id == R.id.menu_done) {
            if( fullScreenAd.b()) {
                fullScreenAd.c();
            } else {
                newShotBy = shotByEdit.getText().toString();

                prefsEditor = prefs.edit();
                prefsEditor.putString("shotby_name", newShotBy);
                prefsEditor.commit();

                finish();
            }

            // Returns false even after handling the done item.
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills a native ad view from the loaded ad. A null optional asset hides its view: INVISIBLE
     * keeps its layout space, while a missing icon uses GONE and collapses. The headline is set
     * without a null check. The casts require the layout to use an AppCompatTextView for the call
     * to action, a RatingBar for the stars and an ImageView for the icon.
     */
    void populateNativeAdView(com.google.android.gms.ads.formats.j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.c());
        }

        if (nativeAd.e() == null ) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad attaches to a complete
        // view.
        adView.setNativeAd(nativeAd);

        com.google.android.gms.ads.l vc = nativeAd.j();

        if (vc.a()) {
            vc.a(new ShotbyVideoListener(this));
        }
    }

}
