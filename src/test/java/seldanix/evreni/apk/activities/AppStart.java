/*
 * Drives a full app start in Robolectric. The backend starts first so searches have a server. The
 * launcher intent is then followed through every activity it asks for, and an optional push comes
 * once the main screen exists. awaitSearches lets pending calls finish and runs their posted UI
 * work before listed reads the rows. The other tests reuse these helpers.
 */
package seldanix.evreni.apk.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.SearchBackend;
import okhttp3.Dispatcher;
import seldanix.evreni.apk.R;
import seldanix.evreni.apk.constants.Constants;

/**
 * Starts the app as the launcher does, with Robolectric as its host, and prints what the main
 * screen shows: -Dsearch=TERM hands splashScreen a term to search, -Dpush=JSON then delivers an
 * opened notification with that payload through the push stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer backend = startBackend();
        startActivity(launcher(System.getProperty("search")));
        if (System.getProperty("push") != null) {
            OneSignal.openNotification(new JSONObject(System.getProperty("push")));
            // A push may ask for an activity to be started, so any such request is followed
            // through as at launch.
            startRequested();
        }
        awaitSearches();
        List<Object> rows = listed(MainActivity.instance);
        System.out.println("Main screen, " + (rows == null ? "no search" : rows.size() + " videos listed") + ":");
        for (Object row : rows == null ? List.of() : rows) {
            System.out.println("  " + row);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        backend.stop(0);
    }

    /** Starts the search backend stand-in and points Constants.searchUrl at it. */
    static HttpServer startBackend() throws IOException {
        HttpServer backend = SearchBackend.start();
        // Port 0 lets the system pick a free port, which is read back here. As searchUrl is
        // static, every request built afterwards goes to this server.
        Constants.searchUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
        return backend;
    }

    /** The intent that the launcher starts the app with. */
    static Intent launcher(String toBeSearched) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), splashScreen.class).putExtra("toBeSearched", toBeSearched);
    }

    /** The rows that the main screen lists, or null before any search has answered. */
    static List<Object> listed(MainActivity main) {
        ListAdapter adapter = ((ListView) main.findViewById(R.id.list_videos)).getAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        // null (no adapter yet) differs from an empty list, which means a search answered with no
        // matches.
        return adapter == null ? null : rows;
    }

    /** Starts the activity that the intent names, then each one that it asks for in turn. */
    static void startActivity(Intent intent) throws ClassNotFoundException {
        // Robolectric records the activities an app starts instead of launching them. So this
        // builds the named class by reflection, and setup() takes it through create, start and
        // resume. startRequested then follows splashScreen on to MainActivity.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        startRequested();
    }

    /** Starts each activity that the app has asked the host for. */
    static void startRequested() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            startActivity(next);
        }
    }

    /** Waits until the main screen's searches have answered, then runs what they posted. */
    static void awaitSearches() throws InterruptedException {
        Dispatcher dispatcher = MainActivity.instance.client.dispatcher();
        // OkHttp counts a call as running until its callback returns. So once both counts are
        // zero, each callback has already posted its UI work.
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        // Those posts wait on the paused main looper until idle() runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
