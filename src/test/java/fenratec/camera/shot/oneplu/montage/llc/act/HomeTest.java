/*
 * Checks Home's paths under Robolectric with the apps server running: the splash timing, Home's
 * buttons, the more-apps strip and link, the rate and privacy menu items, and the offline cases.
 * Store links are checked through the intent data each click starts. makeWebResolvable switches
 * the store links to their web fallback, and goOffline removes the active network so the
 * connectivity checks fail. Robolectric gives each test a fresh application, so these settings do
 * not carry over to other tests.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import appsserver.AppsServer;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.HorizontalListView;
import fenratec.camera.shot.oneplu.montage.llc.constant.TrendingApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String PKG = "fenratec.camera.shot.oneplu.montage.llc";

    @Before
    public void startServer() throws Exception {
        // Started before each test because Home's strip and the policy page load from it.
        AppsServer.start();
    }

    @Test
    public void splashOpensHomeAfterTenSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The test expects the path SplashTimeoutRunnable takes with no loaded interstitial:
        // nothing started at nine seconds, and Home at ten.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity_Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTitleAndStartAndFolderOpenTheirScreens() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        assertEquals("Shot On Camera", home.<TextView>findViewById(R.id.toolbar_title).getText().toString());
        // Start and folder go through StartClickListener and FolderClickListener.
        home.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_folder).performClick();
        assertEquals(Activity_MyWork.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsStripFillsWithoutOwnAppAndOpensStorePagesAndHidesOffline() throws Exception {
        ActivityController<Activity_Home> controller = Robolectric.buildActivity(Activity_Home.class).setup();
        Activity_Home home = controller.get();
        HorizontalListView strip = home.findViewById(R.id.front_page_horizontallistView);
        // The strip fills only after the server's list arrives, so the test waits for its first
        // child.
        TestSupport.idleUntil(() -> strip.getChildCount() > 0);
        assertEquals(3, strip.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertNotEquals(PKG, ((TrendingApp) strip.getAdapter().getItem(i)).getPackageName());
        }
        View child = strip.getChildAt(1);
        // The strip is not scrolled, so the child's left edge is also its x in the strip; the tap
        // aims at the child's middle.
        float x = child.getLeft() + child.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a single tap for the strip's
        // GestureDetector. The detector maps it to position 1, and AppItemClickListener opens that
        // app's store page.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        String tapped = ((TrendingApp) strip.getAdapter().getItem(1)).getPackageName();
        assertEquals("market://details?id=" + tapped, shadowOf(home).getNextStartedActivity().getDataString());

        View moreApps = home.findViewById(R.id.ad_txt);
        // The more-apps link searches the store for the maker named by account_name.
        moreApps.performClick();
        assertEquals("market://search?q=pub:Bright Pixel Studio", shadowOf(home).getNextStartedActivity().getDataString());
        // Without a store app the web address is asked for.
        makeWebResolvable();
        moreApps.performClick();
        assertEquals("http://play.google.com/store/search?q=pub:Bright Pixel Studio",
                shadowOf(home).getNextStartedActivity().getDataString());

        goOffline();
        // Pausing and resuming makes Home check the network again; while offline, the whole link
        // layout is hidden.
        controller.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
    }

    @Test
    public void rateAsksForOwnStorePageWithWebFallback() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // Rate opens this app's own store page through the same market-then-web fallback.
        shadowOf(home).clickMenuItem(R.id.menu_rate);
        assertEquals("market://details?id=" + PKG, shadowOf(home).getNextStartedActivity().getDataString());
        makeWebResolvable();
        shadowOf(home).clickMenuItem(R.id.menu_rate);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + PKG, web.getDataString());
    }

    @Test
    public void privacyItemOpensPolicyPageAndOfflineShowsToast() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_privacy);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Policy.class.getName(), intent.getComponent().getClassName());
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class, intent).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        // The policy address is built from AppConfig's host and path parts.
        assertEquals("http://localhost:8765/www.apps.in/policy/v1/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // Back on the policy page finishes it.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());

        goOffline();
        // The same intent built again while offline shows a toast instead.
        Robolectric.buildActivity(Activity_Policy.class, intent).setup();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what the app's connectivity checks read as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // No market: app is installed; only a browser handles http addresses.
    private static void makeWebResolvable() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which sends StorePage to its web address.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        // The filter accepts only http views, so market: URIs stay unresolved and http ones
        // resolve to this browser.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
