/*
 * Robolectric tests of the capture-and-compose flow. MainActivity's next button checks the storage
 * and camera permissions and starts the camera with a provider Uri for ShotImg.png. On a
 * successful result it opens SecondActivity with that Uri in the image extra. SecondActivity shows
 * the photo with shot-on and shot-by texts and a logo read from the ShotOnePlusPrefs preferences,
 * and its save menu writes a PNG and finishes both activities. Denials are covered with and
 * without a rationale, and saving to mounted external storage, to a private folder and to a
 * blocked path.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /**
     * All three permissions next asks for. The missing-permission test shows that write storage is
     * requested before read storage.
     */
    private static final String[] ALL = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA};
    /**
     * -1 is PackageManager.PERMISSION_DENIED, matched by index to ALL.
     */
    private static final int[] DENIED = {-1, -1, -1};

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh MainActivity
     * that has been created, started and resumed.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Taps next and returns the intent it started, or null if none was started.
     */
    private Intent clickNext() {
        main.findViewById(R.id.btnnext).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void nextStartsCameraWithProviderUriAndPhotoOpensSecondActivity() {
        // With all three permissions granted, next skips the permission request and starts the
        // camera at once.
        shadowOf(main.getApplication()).grantPermissions(ALL);
        Intent camera = clickNext();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", uri.getScheme());
        assertEquals("fenratec.camera.shot.oneplu.montage.llc.provider", uri.getAuthority());
        // The capture target is always the fixed name ShotImg.png, so each capture goes to the
        // same file.
        assertEquals("ShotImg.png", uri.getLastPathSegment());

        // receiveResult matches the request code the camera intent was started with, so
        // MainActivity takes this as the camera's reply. A cancelled reply only gives a toast.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals("Camera Capture Failed", ShadowToast.getTextOfLatestToast());

        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), second.getComponent().getClassName());
        // The photo's Uri is passed on unchanged in the image extra.
        assertEquals(uri, second.getParcelableExtra("image"));
    }

    @Test
    public void photoReachesSecondActivityWhenTheProcessEndedWhileTheCameraWasInFront() {
        shadowOf(main.getApplication()).grantPermissions(ALL);
        // A second MainActivity, separate from main, whose state is saved and then rebuilt.
        ActivityController<MainActivity> settings = Robolectric.buildActivity(MainActivity.class).setup();
        settings.get().findViewById(R.id.btnnext).performClick();
        Intent camera = shadowOf(settings.get()).getNextStartedActivity();
        Bundle saved = new Bundle();
        // Pause, save state, then stop: the order the framework uses when an activity goes to the
        // background.
        settings.pause().saveInstanceState(saved).stop();
        MainActivity.captureUri = null; // the ended process takes its static fields with it

        // The new instance gets the saved bundle, so the result can reach SecondActivity only if
        // MainActivity kept the capture Uri in its instance state.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                shadowOf(recreated).getNextStartedActivity().getParcelableExtra("image"));
    }

    @Test
    public void nextRequestsOnlyMissingPermissionsAndStartsCameraWhenGranted() {
        // Only the camera permission is granted, so the intent next starts must not be the camera,
        // and only the two storage permissions are requested.
        shadowOf(main.getApplication()).grantPermissions(CAMERA);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, clickNext().getAction());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), Arrays.asList(asked));

        // Request code 100 with both results 0 (PERMISSION_GRANTED) makes MainActivity go on and
        // start the camera.
        main.onRequestPermissionsResult(100, asked, new int[] {0, 0});
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void deniedWithRationaleShowsDialogWhoseOkAsksAgainAndCancelCloses() {
        // A rationale is flagged for the camera permission only, and that is enough for the dialog
        // to appear.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // The result handler is called directly, with all three permissions denied.
        main.onRequestPermissionsResult(100, ALL, DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        // Showing the dialog must not ask for permissions yet.
        assertNull(shadowOf(main).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks arrive through a main-looper message, so the looper is idled before
        // checking.
        shadowOf(getMainLooper()).idle();
        // OK asks again for all three permissions and leaves the activity open.
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(main.isFinishing());

        main.onRequestPermissionsResult(100, ALL, DENIED);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Cancel on a second dialog finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedWithoutRationaleShowsSettingsToast() {
        // With no rationale flagged, a denial gives only a toast that points to settings, and no
        // dialog.
        main.onRequestPermissionsResult(100, ALL, DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Takes a photo as the camera would, and opens SecondActivity as MainActivity does. */
    private SecondActivity composePhoto(String shotBy) throws Exception {
        // Stores the shot-on text, the shot-by name and logo index 2 before next is tapped, so
        // SecondActivity finds them when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("ShotOnePlusPrefs", 0).edit()
                .putString("shoton_name", "Pixel 9").putString("shotby_name", shotBy).putInt("icon_pos", 2).commit();
        shadowOf(main.getApplication()).grantPermissions(ALL);
        Intent camera = clickNext();
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 40x30 PNG into the camera Uri, as the camera app would. The provider's openFile
        // maps the Uri back to the file.
        try (OutputStream out = main.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // SecondActivity is built from the intent MainActivity started, so it gets the same image
        // extra.
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView photo = second.findViewById(R.id.imgview);
        TestSupport.idleUntil(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
        return second;
    }

    /**
     * Taps save and expects exactly one PNG in dir, and both activities finishing. listFiles gives
     * null for a missing folder, so the save itself must create dir.
     */
    private File saveOne(SecondActivity second, File dir) {
        shadowOf(second).clickMenuItem(R.id.menu_save);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertTrue(second.isFinishing());
        assertTrue(main.isFinishing());
        return saved[0];
    }

    @Test
    public void secondShowsPhotoWithTextsAndLogoAndSavesLayoutAsPng() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SecondActivity second = composePhoto("Ann");
        // The labels are the stored values, prefixed with "Shot On " and "Shot By ".
        assertEquals("Shot On Pixel 9", ((TextView) second.findViewById(R.id.result_shoton_text)).getText().toString());
        assertEquals("Shot By Ann", ((TextView) second.findViewById(R.id.result_shotby_text)).getText().toString());
        ImageView logo = second.findViewById(R.id.img1);
        // The logo is AppConfig.iconResources at the stored icon_pos, which is 2.
        assertEquals(AppConfig.iconResources[2], shadowOf(logo.getDrawable()).getCreatedFromResId());

        File saved = saveOne(second, new File(Environment.getExternalStorageDirectory(),
                second.getString(R.string.account_name) + "/" + second.getString(R.string.Folder_name)));
        // The saved PNG has the width of result_relative_lay, not of the 40-pixel photo, so the
        // composed layout is what gets drawn into the file.
        assertEquals(second.findViewById(R.id.result_relative_lay).getWidth(),
                BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void failedSaveSaysSoAndKeepsThePictureOnScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.account_name)
                + "/" + main.getString(R.string.Folder_name));
        // The parent is made first so that createNewFile can succeed.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a plain file stands where the folder goes
        SecondActivity second = composePhoto("Ann");

        // The save fails because the folder path is a plain file. The picture stays on screen and
        // MainActivity stays open.
        shadowOf(second).clickMenuItem(R.id.menu_save);
        assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void secondWithoutStorageSavesIntoPrivateFolderAndShowsNamePlaceholder() throws Exception {
        // An empty stored shot-by name shows the "Your Name" placeholder.
        SecondActivity second = composePhoto("");
        assertEquals("Shot By Your Name", ((TextView) second.findViewById(R.id.result_shotby_text)).getText().toString());
        // Storage is not set to mounted here, so the save goes to Folder_name inside the private
        // account_name directory from getDir.
        saveOne(second, new File(second.getDir(second.getString(R.string.account_name), Context.MODE_PRIVATE),
                second.getString(R.string.Folder_name)));
    }
}
