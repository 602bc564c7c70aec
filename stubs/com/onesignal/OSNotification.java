/*
 * Stand-in for the OneSignal push SDK's class of the same name (not served here): a notification.
 */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
