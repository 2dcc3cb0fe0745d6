/*
 * Shows the saved .png images as a grid that is rebuilt on every onResume, so files added or
 * removed elsewhere appear when the screen returns. onCreate sets the layout, records the static
 * instance, starts StartApp, then builds the toolbar and the ads. onResume rescans the folder
 * through loadItems and either binds a new AppGridAdapter or shows the empty-state text. A grid
 * tap goes through openItem, which passes the chosen file's path to Activity_MyWorkView and then
 * shows the interstitial if one is ready; closing that ad calls loadInterstitial so the next tap
 * can show a fresh one.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.adapters.AppGridAdapter;
import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.MediaItem;

/**
 * Lists the saved .png files from the app's folder on external storage as a grid. Tapping a cell
 * opens that file in Activity_MyWorkView.
 */
public class Activity_MyWork extends BaseActivity {

    /**
     * Replaced by a fresh list in each loadItems call, which keeps repeated resumes from appending
     * duplicates; onResume's adapter and openItem both index this same list, so a grid position
     * maps to the file that cell shows.
     */
    private ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Static and shared by all instances; the pattern gives month abbreviation, day, 12-hour time
     * and AM/PM marker, so 14:30 on March 5 formats as "Mar 05 02:30 PM" in an English locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

    private GridView gridView;

    private AppGridAdapter gridAdapter;

    TextView noImageView;

    ImageView backArrow;

    android.support.v7.app.ActionBar actionBar;

    InterstitialAd interstitialAd;

    /**
     * Holds the most recently created instance; it is overwritten in each onCreate and cleared
     * when that instance is destroyed.
     */
    static Activity_MyWork instance;

    private StartAppAd startAppAd = new StartAppAd(this);

    TextView titleView;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mywork);

        instance = this;

        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        setupToolbar();

        setupAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points here, so destroying an older instance
        // does not erase a newer one that already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        long startTime = System.currentTimeMillis();

        // Rescanning on resume rather than in onCreate picks up images saved or deleted while
        // another screen was in front.
        loadItems();

        gridView = (GridView) findViewById(R.id.mywork_gridView);
        noImageView = (TextView) findViewById(R.id.mywork_noimage);

        // With no .png files, the grid is hidden and the empty-state text is shown instead.
        if (mediaItems.size() > 0) {
            noImageView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridAdapter = new AppGridAdapter(this, R.layout.mywork_grid_item, mediaItems);
            gridView.setAdapter(gridAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    openItem(position);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
            noImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relies on interstitialAd having been created by setupAds in onCreate; the viewer starts
     * first, then any ready interstitial is shown over it.
     */
    final void openItem(int position) {
        Intent viewActivity = new Intent(this, Activity_MyWorkView.class);
        viewActivity.putExtra("imgPath", mediaItems.get(position).getPath());
        startActivity(viewActivity);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Loads the banner and prepares the interstitial. Load failures are ignored; the listener's
     * onAdClosed() callback requests a fresh interstitial through loadInterstitial.
     */
    private void setupAds() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Scans <external storage>/<account_name>/<Folder_name>/. A missing folder, or one that
     * cannot be listed, leaves the list empty.
     */
    private void loadItems() {

        mediaItems = new ArrayList<>();

        // The path is <external storage root>/<account_name>/<Folder_name>/, joined as plain
        // strings.
        File imgFile = new File(Environment.getExternalStorageDirectory()
                + "/"
                + this.getString(R.string.account_name)
                + "/"
                + this.getString(R.string.Folder_name)
                + "/");

        if (imgFile.exists()) {
            File[] listFile = imgFile.listFiles(new FilenameFilter() {

                @Override
                public boolean accept(File dir, String filename)
                {
                    // The match ignores case, so "A.PNG" and "b.png" are both listed.
                    return filename.toLowerCase().endsWith(".png");
                }
            });

            // listFiles returns null when the folder cannot be read or is not a directory, and the
            // loop condition treats that as no items; nothing sorts the array, so the grid follows
            // whatever order the file system returns.
            for (int pos = 0; listFile != null && pos < listFile.length; pos++) {
                String item = listFile[pos].getName();
                String newItem = item.substring(0, item.lastIndexOf("."));
                Long lastModifiedDate = listFile[pos].lastModified();
                String modifiedDateText = dateFormat.format(new Date(lastModifiedDate));
                // The absolute path stored here is what openItem later sends as the imgPath extra.
                MediaItem mediaItem = new MediaItem(modifiedDateText, listFile[pos].getAbsolutePath());

                mediaItems.add(mediaItem);
            }

        }
    }

    /**
     * A shown interstitial has to be loaded again before isLoaded() turns true, which is why
     * onAdClosed calls this.
     */
    final void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.main_toolbar_actionbar);

        titleView = (TextView) findViewById(R.id.toolbar_title);

        titleView.setText(getResources().getString(R.string.creation));
        titleView.setTextSize(22f);

        backArrow = (ImageView) findViewById(R.id.arrow);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike onBackPressed, this path skips super.onBackPressed and only notifies
                // StartApp before finishing.
                startAppAd.onBackPressed();
                finish();


            }
        });

        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        // The built-in title and up button are turned off because titleView and backArrow already
        // fill those roles.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }
}
