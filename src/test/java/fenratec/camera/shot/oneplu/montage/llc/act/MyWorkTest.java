/*
 * Robolectric tests of the saved-pictures gallery (Activity_MyWork) and the single-picture viewer
 * (Activity_MyWorkView). Each test writes real PNGs into the folder the gallery is expected to
 * read, then drives the activities by clicks. It checks started intents, view visibility, toasts
 * and files on disk. The delete test keeps the gallery paused while the viewer acts, so resuming
 * it shows whether the gallery lists the folder again.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import fenratec.camera.shot.oneplu.montage.llc.R;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    /**
     * Folder the gallery should list: the external storage root, then the account_name string,
     * then the Folder_name string. It is rebuilt before each test.
     */
    private File dir;

    @Before
    public void mountStorage() {
        // Storage must report mounted for the app to use this external folder. PhotoTest's last
        // test shows that saving without this goes to a private app folder instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication()
                .getString(R.string.account_name) + "/" + RuntimeEnvironment.getApplication().getString(R.string.Folder_name));
    }

    /**
     * Creates the folder if needed and writes a blank 20x20 PNG named name into it. It then stamps
     * the file's last-modified time, so each gallery cell's date text can be checked against the
     * file it opens.
     */
    private File savePicture(String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void myWorkShowsEmptyTextWithoutPicturesAndGridOfSavedPngsWithDates() throws Exception {
        // With no folder at all, the gallery shows the empty-text view and hides the grid.
        Activity_MyWork empty = Robolectric.buildActivity(Activity_MyWork.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.mywork_noimage).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.mywork_gridView).getVisibility());

        // A plain file where the folder goes cannot be listed: the empty text shows all the same.
        dir.getParentFile().mkdirs();
        // createNewFile succeeds only if nothing exists at the path, so this also shows that the
        // first gallery did not create the folder.
        assertTrue(dir.createNewFile());
        Activity_MyWork unlisted = Robolectric.buildActivity(Activity_MyWork.class).setup().get();
        assertEquals(View.VISIBLE, unlisted.findViewById(R.id.mywork_noimage).getVisibility());
        // The plain file is removed so that savePicture's mkdirs can create the real folder.
        assertTrue(dir.delete());

        File first = savePicture("20240101_100000.png", 1704103200000L);
        savePicture("20240202_100000.png", 1706868000000L);
        Activity_MyWork myWork = Robolectric.buildActivity(Activity_MyWork.class).setup().get();
        GridView grid = myWork.findViewById(R.id.mywork_gridView);
        assertEquals(View.GONE, myWork.findViewById(R.id.mywork_noimage).getVisibility());
        // Both cells are laid out, one per saved PNG. Their order is not assumed: each cell is
        // checked against whichever file it opens.
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent view = shadowOf(myWork).getNextStartedActivity();
            assertEquals(Activity_MyWorkView.class.getName(), view.getComponent().getClassName());
            // The imgPath extra carries the picture's full path, the same key that view(...) below
            // uses to open the viewer.
            File opened = new File(view.getStringExtra("imgPath"));
            assertEquals(dir, opened.getParentFile());
            // The cell shows the date of the picture it opens.
            assertEquals(new SimpleDateFormat("MMM dd hh:mm aaa").format(new Date(opened.lastModified())),
                    ((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
    }

    /**
     * Opens the viewer the way the gallery does, with the picture's path in imgPath, and runs it
     * through create, start and resume.
     */
    private Activity_MyWorkView view(File picture) {
        return Robolectric.buildActivity(Activity_MyWorkView.class,
                new Intent().putExtra("imgPath", picture.getPath())).setup().get();
    }

    @Test
    public void viewShowsPictureAndSharesItThroughChooserAndToEachApp() throws Exception {
        Activity_MyWorkView view = view(savePicture("a.png", 1704103200000L));
        ImageView picture = view.findViewById(R.id.iv_Gif1);
        // The picture loads in the background, so the main looper is pumped until the drawable
        // arrives or the wait in idleUntil runs out.
        TestSupport.idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        view.findViewById(R.id.ic_share).performClick();
        // Share starts a chooser, and the ACTION_SEND intent it offers sits inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content Uri under the app's provider authority, not as a file
        // path.
        assertEquals("content", stream.getScheme());
        assertEquals("fenratec.camera.shot.oneplu.montage.llc.provider", stream.getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=fenratec.camera.shot.oneplu.montage.llc"));

        // Each button is paired by index with the package it must target.
        int[] buttons = {R.id.ic_what, R.id.ic_insta, R.id.ic_face};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < 3; i++) {
            view.findViewById(buttons[i]).performClick();
            Intent app = shadowOf(view).getNextStartedActivity();
            // Each app button sends to one fixed package, with the same stream and text as the
            // chooser's intent.
            assertEquals(packages[i], app.getPackage());
            assertEquals(Intent.ACTION_SEND, app.getAction());
            assertEquals(stream, app.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), app.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void appButtonToastsWhenAppIsNotInstalled() throws Exception {
        Activity_MyWorkView view = view(savePicture("a.png", 1704103200000L));
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no installed activity matches the intent. The test expects the viewer to show a
        // toast instead.
        shadowOf(view.getApplication()).checkActivities(true);
        view.findViewById(R.id.ic_insta).performClick();
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesPictureClosesViewAndMyWorkListsOneLess() throws Exception {
        File picture = savePicture("a.png", 1704103200000L);
        savePicture("b.png", 1706868000000L);
        ActivityController<Activity_MyWork> myWork = Robolectric.buildActivity(Activity_MyWork.class).setup();
        Activity_MyWorkView view = view(picture);
        // Pausing the gallery imitates it lying under the viewer; resume() below runs its onResume
        // again.
        myWork.pause();

        view.findViewById(R.id.ic_delete).performClick();
        assertFalse(picture.exists());
        assertTrue(view.isFinishing());
        myWork.resume();
        GridView grid = myWork.get().findViewById(R.id.mywork_gridView);
        // The adapter count is checked, so the gallery must rebuild its list on resume: 2 saved
        // minus 1 deleted gives 1.
        assertEquals(1, grid.getAdapter().getCount());
    }
}
