/*
 * Runs the settings screen. It shows the icon, "shot on" text and "shot by" text stored in the
 * ShotOnePlusPrefs preferences, and opens Select_Icon, Select_Shoton or Select_Shotby to change
 * them. It re-reads those values on every resume. The next button checks storage and camera
 * permissions, then starts the system camera with a FileProvider URI kept in the static
 * captureUri, and a successful result hands that URI to SecondActivity. When permissions are
 * missing, the launch moves to onRequestPermissionsResult, which repeats the same camera start
 * once all three are granted. The ad SDKs start in onCreate, and a native ad is loaded into the
 * fl_adplaceholder frame.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

public class MainActivity extends BaseActivity {

    RelativeLayout iconLayout, shotOnLayout, shotByLayout;
    ImageView logoPreview;
    TextView titleView;
    ActionBar actionBar;
    SharedPreferences prefs;
    TextView shotOnPreview, shotByPreview;
    ImageView nextButton,backArrow;
    String shotOnName, shotByName;
    /**
     * Index into AppConfig.iconResources, read from icon_pos; the default 0 selects the first
     * icon.
     */
    int iconPos;

    /**
     * Set just before each camera launch and read back in onActivityResult. Every launch
     * overwrites it. It is kept in the saved state, so a process ended while the camera is in
     * front still hands the photo on.
     */
    public static Uri captureUri;
    /**
     * Shared by the permission request and the camera launch; onRequestPermissionsResult and
     * onActivityResult each check it to recognise their own callback.
     */
    private final int cameraRequestCode = 100;

    /**
     * Assigned in onCreate, so it holds the most recently created instance, and cleared when
     * that instance is destroyed.
     */
    public static MainActivity instance;


    /**
     * Initialises Mobile Ads with the app id resource before the first native ad request is made.
     */
    private void initAdSdk() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        loadNativeAd();
    }

    /**
     * Requests one native ad and fills a freshly inflated ad_unified layout with it, which then
     * replaces whatever the placeholder held.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native_id));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated without a parent; it is attached to the placeholder only after
                // populateAdView has filled it.
                UnifiedNativeAdView adView = (UnifiedNativeAdView)MainActivity.this
                        .getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateAdView(unifiedNativeAd, adView);
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Clearing first keeps only the newest ad on screen if more than one load
                // completes.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video ads begin with their sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load does nothing, so the placeholder keeps whatever it showed before.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        // Loading is asynchronous; the loaded listener above runs when an ad arrives, and it may
        // never run.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view on the ad view, fills those whose asset is present and hides the
     * rest, then binds the ad. A missing asset leaves an INVISIBLE view that still takes its
     * space, except the icon, which goes GONE and frees its space.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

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

        if (nativeAd.getIcon() == null) {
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

        // Bound only after every asset view is registered and filled, so the ad is tied to the
        // final views.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Video lifecycle callbacks go to ActivityAdListener only for ads that carry video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new ActivityAdListener(this));
        }
    }

    /**
     * Uses the layout's own title TextView and arrow in place of the action bar title; the bar's
     * title and up button are switched off so only these show.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.main_toolbar_actionbar);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.setting));
        // setTextSize(float) takes scaled pixels, so 22 follows the user's font size setting.
        titleView.setTextSize(22);
        backArrow = findViewById(R.id.arrow);
        backArrow.setOnClickListener(new BackButtonListener(this));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Returns true only when write, read and camera permissions are all granted. Otherwise it
     * requests just the missing ones with code 100 and returns false. For example, with only
     * CAMERA missing it asks for a one-element array, and the flow continues in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        // Check for permissions
        int permissionWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    cameraRequestCode);
            return false;
        }
        return true;
    }

    /**
     * A RESULT_OK from request 100 forwards captureUri, where the camera wrote the photo, to
     * SecondActivity. Any non-OK result shows the failure toast whatever its request code,
     * including when the user backs out of the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            if (requestCode == cameraRequestCode) {

                Intent i = new Intent(MainActivity.this,SecondActivity.class);
                // A Uri is Parcelable, so it goes into the extra as it is; the image data itself
                // stays in the file.
                i.putExtra("image",captureUri);
                startActivity(i);
            }
        } else {
            Toast.makeText(this, "Camera Capture Failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the screen in this order: restore captureUri, start StartApp with its splash off and
     * then the Google ads, set up the toolbar, publish instance, then load the stored choices into
     * the previews and wire the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A restored state brings back the URI of a capture that was under way when the process
        // ended.
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
        }

        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        initAdSdk();

        setupToolbar();

        instance = MainActivity.this;

        // Same file and keys the editor screens write. The defaults apply until one of them saves.
        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", MODE_PRIVATE);
        // The stored position indexes AppConfig.iconResources below, so it must stay within that
        // array's length.
        iconPos = prefs.getInt("icon_pos", 0);
        shotOnName = prefs.getString("shoton_name", "One Plus 6");
        shotByName = prefs.getString("shotby_name", "Your Name");

        iconLayout = findViewById(R.id.select_icon_lay);
        shotOnLayout = findViewById(R.id.select_shot_on_lay);
        shotByLayout = findViewById(R.id.select_shot_by_lay);

        logoPreview = findViewById(R.id.select_logo_preview_image);
        logoPreview.setImageResource(AppConfig.iconResources[iconPos]);

        shotOnPreview = findViewById(R.id.select_shot_on_preview_textview);
        shotOnPreview.setText(shotOnName);

        shotByPreview = findViewById(R.id.select_shot_by_preview_textview);
        shotByPreview.setText(shotByName);

        // Each editor screen saves to the shared preferences; onResume shows the new value when
        // this screen comes back to the front.
        iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Select_Icon.class));
            }
        });

        shotOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Select_Shoton.class));
            }
        });

        shotByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Select_Shotby.class));
            }
        });

        nextButton = findViewById(R.id.btnnext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When permissions are missing, this click only triggers the request; the camera
                // is started later from onRequestPermissionsResult.
                if (checkPermissions()) {
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Both choices use the same file name, so each capture overwrites the previous
                    // photo. getUriForFile throws IllegalArgumentException when the provider under
                    // this authority does not cover the file's directory, so its paths must
                    // include both the external root and the cache dir.
                    captureUri = FileProvider.getUriForFile(
                            MainActivity.this,
                            "fenratec.camera.shot.oneplu.montage.llc.provider",
                            isStorageMounted() ? new File(Environment.getExternalStorageDirectory(), "ShotImg.png")
                                    : new File(getCacheDir(), "ShotImg.png"));
                    // EXTRA_OUTPUT makes the camera write the full image to the file instead of
                    // returning a thumbnail in the result Intent, which is why onActivityResult
                    // reads captureUri and not data.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    // Code 100 is what onActivityResult checks before forwarding the photo.
                    startActivityForResult(captureIntent, cameraRequestCode);
                }
            }

            // Only MEDIA_MOUNTED counts; read-only or absent storage falls back to the cache dir.
            public boolean isStorageMounted() {
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }

        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed after the newer one was created.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Handles the request made by checkPermissions. Every permission starts as granted in the map,
     * so those not asked this time, because they were granted earlier, pass the check. Seeding all
     * three keys also keeps the unboxing below from meeting null. The returned results then
     * overwrite their entries. For example, if only CAMERA was requested and denied, the map holds
     * CAMERA as denied and the denied branch runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {

        if (requestCode == cameraRequestCode) {

            Map<String, Integer> permissionsResults = new HashMap<String, Integer>();

            // Initialize the map with all permissions
            permissionsResults.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            permissionsResults.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            permissionsResults.put(android.Manifest.permission.CAMERA,PackageManager.PERMISSION_GRANTED);

            // Populate the Map with the results
            if (grantResults.length > 0) {

                // permissions and grantResults are parallel arrays, so each index pairs a name
                // with its result.
                for (int i = 0; i < permissions.length; i++) {
                    permissionsResults.put(permissions[i], grantResults[i]);
                }

                // If no permissions was denied - proceed
                if (permissionsResults.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && permissionsResults.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && permissionsResults.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Same camera launch as the next button's click handler; any change to the
                    // file choice or authority must be made in both places.
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureUri = FileProvider.getUriForFile(
                            this,
                            "fenratec.camera.shot.oneplu.montage.llc.provider",
                            Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                                    ? new File(Environment.getExternalStorageDirectory(), "ShotImg.png")
                                    : new File(getCacheDir(), "ShotImg.png"));
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    startActivityForResult(captureIntent, cameraRequestCode);
                }

                // At least one permission is denied
                else {
                    // shouldShowRequestPermissionRationale returns false for a permission the user
                    // chose not to be asked about again. When all three return false, the request
                    // can't be repeated, and only the settings hint is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)
                            ) {
                        // ExitDialogListener receives both the OK and the Cancel press.
                        showDialog("Permission required for this app",
                                new ExitDialogListener(this));
                    } else {
                        Toast.makeText(this, "Go to settings and enable permissions",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which gets the pressed button through its which argument.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel",listener)
                .create()
                .show();
    }

    /**
     * Re-reads all three preferences and refreshes the previews, so values saved by the editor
     * screens show on return. It repeats the onCreate reads with the same defaults.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getApplicationContext().getSharedPreferences("ShotOnePlusPrefs", MODE_PRIVATE);
        iconPos = prefs.getInt("icon_pos", 0);
        shotOnName = prefs.getString("shoton_name", "One Plus 6");
        shotByName = prefs.getString("shotby_name", "Your Name");

        logoPreview = findViewById(R.id.select_logo_preview_image);
        logoPreview.setImageResource(AppConfig.iconResources[iconPos]);

        shotOnPreview = (TextView) findViewById(R.id.select_shot_on_preview_textview);
        shotOnPreview.setText(shotOnName);

        shotByPreview = (TextView) findViewById(R.id.select_shot_by_preview_textview);
        shotByPreview.setText(shotByName);
    }
}
