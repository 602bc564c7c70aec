/*
 * Stand-in for the OneSignal push SDK's class of the same name (not served here): an opened
 * notification.
 */
package com.onesignal;

/**
 * Has no action field, unlike OneSignal's.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;
}
