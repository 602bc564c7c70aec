/*
 * Checks the launch path and both outcomes of a search, reusing AppStart to start activities and
 * wait for calls.
 */
package seldanix.evreni.apk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;

import seldanix.evreni.apk.R;
import seldanix.evreni.apk.constants.Constants;
import seldanix.evreni.apk.fragments.MainFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenWithItsFragment() {
        splashScreen splash = Robolectric.buildActivity(splashScreen.class, AppStart.launcher(null)).setup().get();
        // Robolectric only records this start, so the main screen is built by hand from that
        // intent below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main, MainActivity.instance);
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragment);
        // No term was handed on, so no search ran and the list has no adapter.
        assertNull(AppStart.listed(main));
    }

    @Test
    public void searchListsTheMatchingCatalogueVideos() throws Exception {
        HttpServer backend = AppStart.startBackend();
        // The term is upper case while the titles are not, so these rows show that matching
        // ignores case. All three matches fit on the first page.
        AppStart.startActivity(AppStart.launcher("ISTANBUL"));
        AppStart.awaitSearches();
        backend.stop(0);

        assertEquals(Arrays.asList("Istanbul Bosphorus Night Walk (12:04)", "Istanbul Street Food Tour (15:47)",
                "Old Istanbul Trams (6:18)"), AppStart.listed(MainActivity.instance));
    }

    @Test
    public void failingSearchShowsToastAndListsNothing() throws Exception {
        // Binding port 0 gets a free port, and closing the socket at the end of the block leaves
        // nothing listening there. So the search's connect fails and onFailure runs.
        try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            Constants.searchUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        AppStart.startActivity(AppStart.launcher("piano"));
        AppStart.awaitSearches();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.search_failed), ShadowToast.getTextOfLatestToast());
        // onFailure only shows the toast, so the list keeps no adapter.
        assertNull(AppStart.listed(MainActivity.instance));
    }
}
