/*
 * Stand-in for the OneSignal push SDK's class of the same name (not served here): what a
 * notification carries.
 */
package com.onesignal;

import org.json.JSONObject;

/**
 * Only additionalData, unlike OneSignal's payload.
 */
public class OSNotificationPayload {
    public JSONObject additionalData;
}
