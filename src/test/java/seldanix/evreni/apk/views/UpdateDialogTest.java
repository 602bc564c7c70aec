/*
 * Shows UpdateDialog over a main screen and drives it through Robolectric. A title tap opens the
 * store app, or the web page when nothing handles the market link. After the web page, the dialog
 * waits for the package to appear and launches it. Analytics events are read back from the log.
 */
package seldanix.evreni.apk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import seldanix.evreni.apk.R;
import seldanix.evreni.apk.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * The package the dialog offers, used both in the store links and as the app that later gets
     * launched.
     */
    static final String PACKAGE = "com.example.newer";
    MainActivity main;
    UpdateDialog dialog;
    ShadowApplication host;

    @Before
    public void showOverMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Arguments in order: package, button text, description, title, as the first test's
        // assertions map them.
        dialog = new UpdateDialog(main, PACKAGE, "Update now", "Faster search", "New version");
        dialog.show();
        host = shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Collects what was logged under the FirebaseAnalytics tag, one event name plus its bundle per
     * line.
     */
    static List<String> analyticsEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** Lets an activity of the package take the intent, as an installed app would. */
    void resolve(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void titleTapOpensTheStoreApp() {
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.titleheader)).getText().toString());
        // The dialog puts a space in front of the button text.
        assertEquals(" Update now", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Faster search", ((TextView) dialog.findViewById(R.id.desc_text)).getText().toString());

        dialog.findViewById(R.id.txt_title).performClick();
        assertEquals(List.of("güncelleme_markete_gitme Bundle[{market=true}]"), analyticsEvents());
        Intent store = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
    }

    @Test
    public void withoutStoreAppTitleTapOpensTheStorePageThenSwitchesToTheInstalledPackage() {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        resolve(page, "com.example.browser");
        // With checking on, Robolectric throws for an intent that no activity resolves. So the
        // market link fails and only the web page, made resolvable above, can open.
        host.checkActivities(true);

        dialog.findViewById(R.id.txt_title).performClick();
        assertEquals(page.getDataString(), host.getNextStartedActivity().getDataString());

        // Five seconds later the package still resolves to nothing, so nothing is launched and the
        // main screen stays.
        idle(5000);
        assertNull(host.getNextStartedActivity());
        assertFalse(main.isFinishing());

        resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE), PACKAGE);
        host.checkActivities(false);
        // Nothing is launched within 2000 ms of the package appearing, but it is within the next
        // 100 ms.
        idle(100);
        idle(1900);
        assertNull(host.getNextStartedActivity());

        idle(100);
        Intent started = host.getNextStartedActivity();
        assertEquals(PACKAGE, started.getComponent().getPackageName());
        // The package starts with CLEAR_TOP, and the main screen finishes.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyDismissalIsLogged() {
        dialog.dismiss();
        // idle(0) runs whatever the dismissal posted. cancel also dismisses, so each of the two
        // closings logs exactly one event.
        idle(0);
        dialog.show();
        dialog.cancel();
        idle(0);
        assertEquals(List.of("guncelleme_kapatanlar Bundle[{kapat=true}]", "guncelleme_kapatanlar Bundle[{kapat=true}]"), analyticsEvents());
    }
}
