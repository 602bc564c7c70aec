/*
 * Stand-in for the OneSignal push SDK, which is not served here: it keeps the opened-notification
 * handler that the app registers, and openNotification stands for a user tapping a pushed
 * notification.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    static NotificationOpenedHandler openedHandler;

    /**
     * The context is ignored here.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Only keeps the handler; OneSignal's init also starts the SDK and registers the device
         * for push.
         */
        public void init() {
            openedHandler = handler;
        }
    }

    /**
     * Hands the registered handler a notification opened with this payload, which may be null.
     */
    public static void openNotification(JSONObject additionalData) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = additionalData;
        openedHandler.notificationOpened(result);
    }
}
