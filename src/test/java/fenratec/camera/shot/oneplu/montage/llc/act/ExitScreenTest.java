/*
 * Drives the exit screen under Robolectric against the apps server. It covers reaching the screen
 * from Home's back press, filling its grid, the store dialog each cell opens, the No and Yes
 * buttons, and the alert shown without a network. Started activities are read from each activity's
 * shadow and dialogs from ShadowAlertDialog's latest one, so each check follows the click it
 * belongs to.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import appsserver.AppsServer;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.TrendingApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// Never press back on Photoble_Back_Activity: it calls System.exit.
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Test
    public void backOnHomeOpensExitGridWhoseCellsAskToOpenTheStore() throws Exception {
        AppsServer.start();
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // Back on Home must start the exit screen and also finish Home.
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Photoble_Back_Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(home.isFinishing());

        Photoble_Back_Activity exit = Robolectric.buildActivity(Photoble_Back_Activity.class, intent).setup().get();
        GridView grid = exit.findViewById(R.id.treding_gridlist);
        // The grid fills only after the list arrives from the server, so the test waits for
        // children before reading the adapter.
        TestSupport.idleUntil(() -> grid.getChildCount() > 0);
        // Three apps are expected, and none may be this app's own package, so the app's own entry
        // is left out of the grid.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertNotEquals(exit.getPackageName(), ((TrendingApp) grid.getAdapter().getItem(i)).getPackageName());
        }
        TrendingApp app = (TrendingApp) grid.getAdapter().getItem(2);
        // The click goes to the cell's treding_lay view, which is what opens the dialog naming the
        // app.
        grid.getChildAt(2).findViewById(R.id.treding_lay).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + app.getAppName() + " in Google Play Store?",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Yes goes through StorePage.openApp, so the market details URI is the one started.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());

        grid.getChildAt(0).findViewById(R.id.treding_lay).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No only dismisses: the dialog closes and nothing is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void noReturnsHomeAndYesClosesTheScreen() {
        Photoble_Back_Activity exit = Robolectric.buildActivity(Photoble_Back_Activity.class).setup().get();
        exit.findViewById(R.id.btnNo).performClick();
        // No starts Home again and finishes the exit screen.
        assertEquals(Activity_Home.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A fresh screen is built because the first one is already finishing.
        exit = Robolectric.buildActivity(Photoble_Back_Activity.class).setup().get();
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void offlineShowsAlertThatOnlyOkCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what the screen reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Photoble_Back_Activity.class).setup();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        // The alert is not cancelable, so only its button can close it.
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
