/*
 * Covers how the handler treats an opened notification: a term with a live main screen, a term
 * without one, and no usable term.
 */
package seldanix.evreni.apk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import seldanix.evreni.apk.App;

/**
 * Opened push notifications, delivered through the push stand-in to the handler that the
 * manifest's Application registers.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest {

    HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        // Robolectric creates the manifest's Application, so App.onCreate has already registered
        // the handler.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        backend = AppStart.startBackend();
        // These statics outlive a single test, so leftovers from an earlier one could make the
        // handler take a main screen as live.
        MainActivity.instance = null;
        MainActivity.isDirectSearch = false;
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    /**
     * Takes one recorded start off the application's list, or null when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchRunsInTheLiveMainScreen() throws Exception {
        AppStart.startActivity(AppStart.launcher(null));
        MainActivity main = MainActivity.instance;

        OneSignal.openNotification(new JSONObject("{\"arama\": \"trams\"}"));
        // With a live main screen the term is searched there directly: the flag is set and no
        // activity is started.
        assertTrue(MainActivity.isDirectSearch);
        assertNull(nextStarted());
        AppStart.awaitSearches();
        assertEquals(Collections.singletonList("Old Istanbul Trams (6:18)"), AppStart.listed(main));
    }

    @Test
    public void searchWithoutMainScreenGoesThroughTheSplashScreen() throws Exception {
        OneSignal.openNotification(new JSONObject("{\"arama\": \"trams\"}"));
        Intent splash = nextStarted();
        assertEquals(splashScreen.class.getName(), splash.getComponent().getClassName());
        // Exactly these two flags, which start splashScreen in a fresh task that replaces any old
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertEquals("trams", splash.getStringExtra("toBeSearched"));

        AppStart.startActivity(splash);
        AppStart.awaitSearches();
        // The flag stays false here; the search is the one MainActivity starts from the extra.
        assertFalse(MainActivity.isDirectSearch);
        assertEquals(Collections.singletonList("Old Istanbul Trams (6:18)"), AppStart.listed(MainActivity.instance));
    }

    @Test
    public void noSearchTermReopensTheSplashScreen() throws Exception {
        // A null payload, one without arama and one with an empty arama all count as no term. Each
        // asks for exactly one splashScreen start without the extra.
        for (JSONObject payload : new JSONObject[]{null, new JSONObject("{\"other\": 1}"), new JSONObject("{\"arama\": \"\"}")}) {
            OneSignal.openNotification(payload);
            Intent splash = nextStarted();
            assertEquals(splashScreen.class.getName(), splash.getComponent().getClassName());
            assertFalse(splash.hasExtra("toBeSearched"));
            assertNull(nextStarted());
        }
        // A plain start, as those requests would give, opens the main screen with no search.
        AppStart.startActivity(new Intent(RuntimeEnvironment.getApplication(), splashScreen.class));
        assertNull(AppStart.listed(MainActivity.instance));
    }
}
