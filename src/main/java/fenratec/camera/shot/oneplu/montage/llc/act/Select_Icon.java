/*
 * Lets the user pick the icon drawn on saved photos. A preview shows the icon at the stored
 * icon_pos, and a grid filled by IconAdapter lists the choices, with taps going to
 * IconItemClickListener. The position lives in the ShotOnePlusPrefs file that SecondActivity
 * reads. Back navigation passes through an interstitial when one is loaded.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.base.BaseActivity;
import app.adapters.IconAdapter;
import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

public class Select_Icon extends BaseActivity {

    ImageView previewImage, backArrow;
    GridView logoGrid;
    TextView toolbarTitle;

    ActionBar actionBar;

    int iconPos;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    InterstitialAd fullScreenAd;

    /**
     * Both requests load asynchronously, so until the interstitial is ready, back simply finishes
     * the screen. The interstitial's events go to IconAdListener.
     */
    private void loadAds() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
        fullScreenAd.setAdListener(new IconAdListener(this));
        fullScreenAd.loadAd(new AdRequest.Builder().build());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.select_icon));
        toolbarTitle.setTextSize(22);
        backArrow = (ImageView) findViewById(R.id.arrow);
        backArrow.setOnClickListener(new IconBackClickListener(this));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // finish() runs only when fullScreenAd.isLoaded() is false.
        if( fullScreenAd.isLoaded()) {
            fullScreenAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.icon_lay);

        loadAds();
        setupToolbar();

        previewImage = (ImageView) findViewById(R.id.img_preview);
        logoGrid = (GridView) findViewById(R.id.grid_logo);

        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", Context.MODE_PRIVATE);

        // The default is 0 when no icon has been stored. Any stored value must be a valid index
        // into AppConfig.iconResources, or the preview lookup throws.
        iconPos = prefs.getInt("icon_pos", 0);

        previewImage.setImageResource(AppConfig.iconResources[iconPos]);
        logoGrid.setAdapter(new IconAdapter(this));
        logoGrid.setOnItemClickListener(new IconItemClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item is routed through onBackPressed so it follows the same ad-or-finish rule
        // as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }





}
