/*
 * Picks the "Shot On" label that SecondActivity prints on saved photos. A ListView filled by
 * LabelAdapter offers labels, with taps going to ShotonItemClickListener. The menu item opens a
 * dialog for typing a custom label, and its buttons go to AddTextListener and CancelTextListener.
 * saveAndClose writes the chosen name to shoton_name in ShotOnePlusPrefs and leaves through
 * secondFullScreenAd, while back presses use fullScreenAd. A native ad is loaded and bound by
 * populateNativeAdView the same way as in Select_Shotby.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import app.adapters.LabelAdapter;
import fenratec.camera.shot.oneplu.montage.llc.R;

public class Select_Shoton extends BaseActivity {

    ListView shotOnList;
    TextView toolbarTitle;
    ImageView backArrow;
    EditText shotOnEdit;
    ActionBar actionBar;
    String selectedText;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * These are two independent interstitials with the same unit id, each with its own listener.
     * fullScreenAd serves back presses and secondFullScreenAd serves saveAndClose.
     */
    InterstitialAd fullScreenAd, secondFullScreenAd;

    private void loadAds() {
        // The SDK is initialized with the app id before the native ad and interstitial requests
        // are made.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();


        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
        fullScreenAd.setAdListener(new ShotonFullScreenListener(this));
        fullScreenAd.loadAd(new AdRequest.Builder().build());

        secondFullScreenAd = new InterstitialAd(this);
        secondFullScreenAd.setAdUnitId(getString(R.string.google_full_id));
        secondFullScreenAd.setAdListener(new ShotonSecondFullScreenListener(this));
        secondFullScreenAd.loadAd(new AdRequest.Builder().build());
    }

    private void loadNativeAd() {
        // The native ad goes to ShotonNativeAdListener and failures go to
        // ShotonNativeFailedListener. setStartMuted(false) asks for video assets to start with
        // sound on.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native_id));

        builder.forUnifiedNativeAd(new ShotonNativeAdListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new ShotonNativeFailedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    private void showInputDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.input_text_dialog);



        // Because the dialog is not cancelable, the back key and touches outside it do not dismiss
        // it; it closes only through what its buttons' listeners do.
        dialog.setCancelable(false);
        TextView t=(TextView)dialog.findViewById(R.id.txt_toolbar_title_dialog);
        t.setText("Input Shoton Text");
        final InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open while the dialog is showing; the same InputMethodManager
        // is handed to CancelTextListener.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // shotOnEdit is a field that each opening of the dialog replaces, so code holding this
        // activity reaches the current dialog's text box.
        shotOnEdit = (EditText) dialog.findViewById(R.id.et_save);
        // Places the cursor after any text the layout preloads, so typing appends to it.
        shotOnEdit.setSelection(shotOnEdit.getText().length());

        Button addBtn = (Button) dialog.findViewById(R.id.btnAdd);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancelbtn);




        // Both listeners receive this activity and the dialog; only the cancel listener also gets
        // imm.
        addBtn.setOnClickListener(new AddTextListener(this, dialog));
        cancelBtn.setOnClickListener(new CancelTextListener(this, imm, dialog));

        dialog.show();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.shot_on));
        toolbarTitle.setTextSize(22);
        backArrow = (ImageView) findViewById(R.id.arrow);
        backArrow.setOnClickListener(new ShotonBackClickListener(this));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }


    @Override
    public void onBackPressed() {

        // finish() runs only when fullScreenAd.isLoaded() is false; secondFullScreenAd is not checked
        // here.
        if (fullScreenAd.isLoaded()) {
            fullScreenAd.show();
        } else {
            finish();
        }

    }

    /**
     * Stores the name as shoton_name, then closes the screen: through secondFullScreenAd when it is
     * ready (its listener's onAdClosed() finishes the screen), else at once.
     */
    void saveAndClose(String name) {
        // Unlike Select_Shotby, the name is written before either branch, so it is stored even
        // while the screen stays open behind an ad. commit() runs synchronously, and its result is
        // not checked.
        prefsEditor = prefs.edit();
        prefsEditor.putString("shoton_name", name);
        prefsEditor.commit();
        if (secondFullScreenAd.isLoaded()) {
            secondFullScreenAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shoton_lay);

        loadAds();

        setupToolbar();

        // prefs is set in onCreate before any user action, since saveAndClose writes through it.
        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", Context.MODE_PRIVATE);

        shotOnList = (ListView) findViewById(R.id.list_shoton);
        shotOnList.setAdapter(new LabelAdapter(this));
        // Item taps go to ShotonItemClickListener, which receives this activity.
        shotOnList.setOnItemClickListener(new ShotonItemClickListener(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.shotby_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the custom-text dialog and reports false.
        if (id == R.id.menu_shotby_new) {
            showInputDialog();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the ad exactly as Select_Shotby.populateNativeAdView does. A null optional asset hides
     * its view: INVISIBLE for most, so the layout keeps its spacing, and GONE for the icon. The
     * call-to-action must be an AppCompatTextView and the star view a RatingBar.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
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

        // Registers the ad with its view only after every asset view is filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // ShotonVideoListener is attached only when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new ShotonVideoListener(this));
        }
    }

}
