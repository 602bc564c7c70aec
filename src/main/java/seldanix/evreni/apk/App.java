/*
 * Starts the push library once per process and hands it a NotificationHandler, which then receives
 * every opened notification.
 */
package seldanix.evreni.apk;

import android.app.Application;

import com.onesignal.OneSignal;

import seldanix.evreni.apk.helpers.NotificationHandler;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationHandler(this)).init();
    }
}
