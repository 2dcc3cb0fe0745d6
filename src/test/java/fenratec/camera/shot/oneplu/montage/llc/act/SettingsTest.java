/*
 * Robolectric tests of the settings screen in MainActivity and its three editors: Select_Icon for
 * the logo, Select_Shoton for the shot-on label and Select_Shotby for the shot-by name. Each
 * editor writes its choice to ShotOnePlusPrefs under icon_pos, shoton_name or shotby_name.
 * Settings must show the stored values after it resumes, which the tests check by pausing and
 * resuming the controller built before each test. Robolectric only records started intents, so
 * each editor is built as its own activity.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The controller is kept so that tests can pause and resume the same MainActivity after an
     * editor has saved.
     */
    private ActivityController<MainActivity> settings;
    private SharedPreferences prefs;

    @Before
    public void openSettings() {
        settings = Robolectric.buildActivity(MainActivity.class).setup();
        // The same preferences file the editors write to; mode 0 is MODE_PRIVATE.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ShotOnePlusPrefs", 0);
    }

    private static int logoRes(Activity activity, int id) {
        // Returns the resource id that Robolectric recorded for the drawable, for comparison
        // against AppConfig.iconResources.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Leaves Settings for an editor and comes back to it, as the user does. */
    private MainActivity returnToSettings() {
        // Pause then resume runs onResume on the same instance, so settings must read the
        // preferences again there; no new activity is made.
        return settings.pause().resume().get();
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // Fires the item-click listener for the laid-out child at position.
        list.performItemClick(list.getChildAt(position), position, 0);
    }

    @Test
    public void settingsShowsDefaultsAndRowsOpenTheEditors() {
        MainActivity main = settings.get();
        // With empty preferences the defaults are the first icon, "One Plus 6" and the "Your Name"
        // placeholder.
        assertEquals(AppConfig.iconResources[0], logoRes(main, R.id.select_logo_preview_image));
        assertEquals("One Plus 6", text(main, R.id.select_shot_on_preview_textview));
        assertEquals("Your Name", text(main, R.id.select_shot_by_preview_textview));
        // The loaded native ad is shown in its placeholder.
        assertTrue(((ViewGroup) main.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof UnifiedNativeAdView);

        // Each row is paired by index with the editor it must start.
        int[] rows = {R.id.select_icon_lay, R.id.select_shot_on_lay, R.id.select_shot_by_lay};
        Class<?>[] editors = {Select_Icon.class, Select_Shoton.class, Select_Shotby.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(editors[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tappedLogoIsStoredPreviewedAndShownOnSettingsAfterBack() {
        Select_Icon icon = Robolectric.buildActivity(Select_Icon.class).setup().get();
        tapRow((AdapterView<?>) icon.findViewById(R.id.grid_logo), 2);
        // Tapping position 2 stores 2 at once and updates the preview inside the editor.
        assertEquals(2, prefs.getInt("icon_pos", -1));
        assertEquals(AppConfig.iconResources[2], logoRes(icon, R.id.img_preview));

        // Back finishes the editor, and the stored logo then shows on settings.
        icon.onBackPressed();
        assertTrue(icon.isFinishing());
        assertEquals(AppConfig.iconResources[2], logoRes(returnToSettings(), R.id.select_logo_preview_image));
    }

    @Test
    public void pickedShotOnLabelIsStoredClosesAndShowsOnSettings() {
        Select_Shoton shoton = Robolectric.buildActivity(Select_Shoton.class).setup().get();
        // Tapping row 3 stores AppConfig.labels[3] and closes the editor straight away.
        tapRow((AdapterView<?>) shoton.findViewById(R.id.list_shoton), 3);
        assertEquals(AppConfig.labels[3], prefs.getString("shoton_name", null));
        assertTrue(shoton.isFinishing());
        assertEquals(AppConfig.labels[3], text(returnToSettings(), R.id.select_shot_on_preview_textview));
    }

    @Test
    public void typedShotOnNameIsStoredByAddAndCancelChangesNothing() {
        Select_Shoton shoton = Robolectric.buildActivity(Select_Shoton.class).setup().get();
        // The new-name menu item opens a dialog with a text field and Add and Cancel buttons.
        shadowOf(shoton).clickMenuItem(R.id.menu_shotby_new);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_save)).setText("Pixel 9");
        // Cancel dismisses the dialog without writing shoton_name or closing the editor.
        dialog.findViewById(R.id.cancelbtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.contains("shoton_name"));
        assertFalse(shoton.isFinishing());

        shadowOf(shoton).clickMenuItem(R.id.menu_shotby_new);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_save)).setText("Pixel 9");
        // Add stores the typed text, dismisses the dialog and finishes the editor.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Pixel 9", prefs.getString("shoton_name", null));
        assertTrue(shoton.isFinishing());
        assertEquals("Pixel 9", text(returnToSettings(), R.id.select_shot_on_preview_textview));
    }

    @Test
    public void editedShotByIsStoredByBackAndByDone() {
        // The name is stored beforehand to show that the editor fills its field from shotby_name.
        prefs.edit().putString("shotby_name", "Ann").commit();
        Select_Shotby byBack = Robolectric.buildActivity(Select_Shotby.class).setup().get();
        EditText edit = byBack.findViewById(R.id.edit_shot_by);
        assertEquals("Ann", edit.getText().toString());
        edit.setText("Bob");
        // Back stores the field's current text and finishes the editor.
        byBack.onBackPressed();
        assertEquals("Bob", prefs.getString("shotby_name", null));
        assertTrue(byBack.isFinishing());
        assertEquals("Bob", text(returnToSettings(), R.id.select_shot_by_preview_textview));

        // Done has its own copy of the save-and-close code.
        Select_Shotby byDone = Robolectric.buildActivity(Select_Shotby.class).setup().get();
        ((EditText) byDone.findViewById(R.id.edit_shot_by)).setText("");
        // Done stores an empty text as it is, so the key holds "" rather than being removed.
        shadowOf(byDone).clickMenuItem(R.id.menu_done);
        assertEquals("", prefs.getString("shotby_name", null));
        assertTrue(byDone.isFinishing());
    }
}
