/*
 * Handles a tap on a OneSignal push. If the payload's additional data holds a non-empty arama
 * string, the search runs in the live MainActivity or is passed to splashScreen as the
 * toBeSearched extra. Otherwise splashScreen starts fresh.
 */
package seldanix.evreni.apk.helpers;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import seldanix.evreni.apk.activities.MainActivity;
import seldanix.evreni.apk.activities.splashScreen;

public class NotificationHandler implements OneSignal.NotificationOpenedHandler {
    /**
     * Application context used to start activities from outside any activity.
     */
    private Application application;

    public NotificationHandler(Application app) {
        application = app;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult openResult) {
        JSONObject data = openResult.notification.payload.additionalData;
        String arama = null;

        if (data != null) {
            arama = data.optString("arama", null);
            if (arama != null && !arama.equals(""))
                openSearchInMain(arama);
            else launchSplashScreen();
        } else launchSplashScreen();
    }

    private void launchSplashScreen() {
        // NEW_TASK is required when starting an activity from an Application context, and
        // CLEAR_TASK drops any activities already in that task.
        Intent splashIntent = new Intent(application, splashScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(splashIntent);
    }

    private void openSearchInMain(String arama) {
        // isDirectSearch is set before searchVideos is called, so it is already true while that
        // search runs.
        if (MainActivity.instance != null) {
            MainActivity.isDirectSearch = true;
            MainActivity.instance.searchVideos(arama,"");
        } else {
            Intent splashIntent = new Intent(application, splashScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            splashIntent.putExtra("toBeSearched", arama);
            application.startActivity(splashIntent);
        }

    }
}
