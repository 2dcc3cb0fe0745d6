/*
 * Displays one saved image, whose absolute path arrives in the "imgPath" extra set by
 * Activity_MyWork. Its share, delete and per-app share buttons are wired to listener classes that
 * each receive this activity. onCreate runs setupViews, then the banner, then the toolbar, and
 * only afterwards fills shareText from the app name and package name.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;

public class Activity_MyWorkView extends BaseActivity {

    private Bitmap bitmap;

    private ImageView gifView, shareButton,
            deleteButton, whatsappButton,
            facebookButton, instagramButton;

    TextView titleView;

    private StartAppAd startAppAd = new StartAppAd(this);

    ImageView backArrow;

    android.support.v7.app.ActionBar actionBar;

    String shareText;

    String imagePath;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mywork_view);

        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();


        setupViews();
        setupAds();

        setupToolbar();

        shareText = getResources().getString(R.string.app_name) + " " +
                "Create By Bright Pixel Studio" + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    }

    private void setupAds() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void setupViews() {
        gifView = (ImageView) findViewById(R.id.iv_Gif1);
        shareButton = (ImageView) findViewById(R.id.ic_share);
        deleteButton = (ImageView) findViewById(R.id.ic_delete);
        whatsappButton = (ImageView) findViewById(R.id.ic_what);
        facebookButton = (ImageView) findViewById(R.id.ic_face);
        instagramButton = (ImageView) findViewById(R.id.ic_insta);

        // Null if the activity is started without this extra.
        imagePath = getIntent().getStringExtra("imgPath");

        String finalImagePath = "file://"+imagePath;
        // Picasso decodes and sets the image asynchronously, so gifView may still be empty when
        // onCreate returns.
        Picasso.with(this).load(finalImagePath).into(gifView);
        gifView.invalidate();

        shareButton.setOnClickListener(new ShareClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        whatsappButton.setOnClickListener(new WhatsAppShareListener(this));

        instagramButton.setOnClickListener(new InstagramShareListener(this));

        facebookButton.setOnClickListener(new FacebookShareListener(this));
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.main_toolbar_actionbar);

        titleView = (TextView) findViewById(R.id.toolbar_title);

        titleView.setText(getResources().getString(R.string.share_creation));
        titleView.setTextSize(22f);

        backArrow = (ImageView) findViewById(R.id.arrow);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishes after notifying StartApp, without calling super.onBackPressed as the
                // back key path does.
                startAppAd.onBackPressed();
                finish();


            }
        });

        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap only when one is held, then requests a garbage collection before
        // super.onDestroy runs.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        super.onDestroy();
    }
}
