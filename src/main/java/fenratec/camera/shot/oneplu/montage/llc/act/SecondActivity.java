/*
 * Shows a picked image under a chosen icon with "Shot On" and "Shot By" captions, and saves that
 * composed layout as a PNG. onCreate loads ads, sets up the toolbar and picks the save folder. It
 * then reads icon_pos, shoton_name and shotby_name from the ShotOnePlusPrefs file, which
 * Select_Icon, Select_Shotby and Select_Shoton also use. The save menu item renders resultLayout
 * through captureView, writes it under saveDir with a time-stamped name and asks the media scanner
 * to index it. Leaving goes through an interstitial when one is loaded, else finish().
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

public class SecondActivity extends BaseActivity {

    ImageView imgView, iconView,backArrow;
    RelativeLayout resultLayout;
    TextView shotOnText, shotByText, toolbarTitle;
    String shotOnName, shotByName, savedPath, timeStamp;
    int iconPos;

    ActionBar actionBar;
    /**
     * fullScreenAd is offered after a successful save and exitAd on back press; loadAds gives each
     * its own listener.
     */
    InterstitialAd fullScreenAd, exitAd;


    private File saveDir;
    boolean isStorageMounted;
    SharedPreferences prefs;

    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's current size, painting its
     * background first, or opaque white when it has none, then the view and its children. The view
     * must already be laid out, because Bitmap.createBitmap throws IllegalArgumentException for a
     * width or height of 0. Example: a 1080x1350 layout gives a 1080x1350 bitmap at 4 bytes per
     * pixel, 5,832,000 bytes.
     */
    public static Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();

        if (bgDrawable != null){
            bgDrawable.draw(canvas);

        }else{
            canvas.drawColor(Color.WHITE);
        }
        // Because the white fill is drawn first, areas the view leaves transparent come out white
        // in the saved PNG rather than clear.
        view.draw(canvas);

        return returnedBitmap;
    }

    /**
     * The banner and both interstitial requests are asynchronous, so isLoaded() stays false on
     * each interstitial until its own load completes.
     */
    private void loadAds() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
        fullScreenAd.setAdListener(new InterstitialCloseListener(this));
        fullScreenAd.loadAd(new AdRequest.Builder().build());

        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.google_full_id));
        exitAd.setAdListener(new InterstitialFinishListener(this));
        exitAd.loadAd(new AdRequest.Builder().build());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.save_image));
        toolbarTitle.setTextSize(22);
        backArrow = (ImageView) findViewById(R.id.arrow);
        backArrow.setOnClickListener(new SecondBackClickListener(this));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * finish() runs here only when exitAd.isLoaded() is false; otherwise this method calls show() and
     * leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        if( exitAd.isLoaded()) {
            exitAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);

        loadAds();
        setupToolbar();

        resultLayout = (RelativeLayout) findViewById(R.id.result_relative_lay);

        try {
            // Uses external storage when it is mounted, otherwise a Folder_name folder inside the
            // app-private getDir(account_name) folder.
            // If anything here throws, saveDir stays null.
            isStorageMounted = Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED);
            if (isStorageMounted) {
                saveDir = new File(Environment.getExternalStorageDirectory()
                        + "/" + getString(R.string.account_name) + "/" + getString(R.string.Folder_name));
                if (saveDir.exists() == false) {
                    saveDir.mkdirs();
                }
            } else {
                saveDir = new File(getDir(getString(R.string.account_name), Context.MODE_PRIVATE), getString(R.string.Folder_name));
                // mkdirs runs here without an exists check and just returns false when the folder
                // is already there.
                saveDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }




        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", Context.MODE_PRIVATE);

        // icon_pos defaults to 0 and must be a valid index into AppConfig.iconResources, because
        // the icon lookup below uses it directly and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        iconPos = prefs.getInt("icon_pos", 0);
        shotOnName = prefs.getString("shoton_name", "One Plus 6");
        shotByName = prefs.getString("shotby_name", "Your Name");

        imgView = (ImageView) findViewById(R.id.imgview);

        // The Uri comes from the "image" extra first and falls back to the Intent's data Uri.
        // Picasso loads it off the main thread and sets it on imgView when it is ready.
        Uri imageUri =  getIntent().getParcelableExtra("image");
        if(imageUri==null){
            imageUri = getIntent().getData();
        }

        Picasso.with(this).load(imageUri).into(imgView);

        iconView = (ImageView) findViewById(R.id.img1);
        iconView.setImageResource(AppConfig.iconResources[iconPos]);

        shotOnText = (TextView) findViewById(R.id.result_shoton_text);
        shotOnText.setText("Shot On " + shotOnName);

        shotByText = (TextView) findViewById(R.id.result_shotby_text);
        try {
            // An empty stored name, such as one saved from a cleared field in Select_Shotby, still
            // shows "Shot By Your Name"; any other value follows "Shot By ".
            if (shotByName.equalsIgnoreCase("")) {
                shotByText.setText("Shot By Your Name");
            } else {
                shotByText.setText("Shot By " + shotByName);
            }
        } catch (Exception es) {
            es.toString();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_save) {


            // The capture runs before the try and records the layout as it is on screen now,
            // including the picture only if Picasso has already set it.
            Bitmap capture = captureView(resultLayout);

            try {

                // The pattern gives 8 date digits, an underscore and 6 time digits. Two saves
                // within the same second therefore produce the same path, and FileOutputStream
                // replaces the earlier file.
                timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                savedPath = saveDir + "/" + timeStamp + ".png";


                try
                {


                    // Asks the runtime to run finalizers and collect garbage before the write; the
                    // runtime treats these calls as hints.
                    System.runFinalization();
                    Runtime.getRuntime().gc();
                    System.gc();
                    FileOutputStream fos = new FileOutputStream(savedPath);
                    // PNG is lossless, and Android ignores the quality value 100 for this format.
                    // A failed write (storage full) comes back as false.
                    boolean written = capture.compress(Bitmap.CompressFormat.PNG,100,fos);
                    fos.close();
                    if (!written) {
                        throw new IOException("PNG not written: " + savedPath);
                    }
                }
                // A failed save (the file cannot be opened or written) says so and keeps this screen
                // open, so the picture is not lost.
                catch (IOException e) {
                    Toast.makeText(this, "Image Save Failed", Toast.LENGTH_LONG).show();
                    return false;
                }
                // Ask the media scanner to pick up the new image
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPath))));

                // When MainActivity's static instance is set, it is finished too, so back
                // navigation from here does not land on it.
                if(MainActivity.instance!=null) {
                    MainActivity.instance.finish();
                }

                // With an ad ready, this screen stays open behind it and the ad's listener handles
                // what comes next; with none, it finishes at once.
                if( fullScreenAd.isLoaded()) {
                    fullScreenAd.show();
                } else {
                    finish();
                }



            }catch (Exception es){
                es.toString();
            }


            // The save branch returns false whether the save succeeded or failed; every other item
            // goes to the base class.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

}
