/*
 * Holds app-wide values: the HTTP verbs used by RequestBuilder, the JSON media type, ad unit id
 * strings and the search base address read by RequestBuilder.buildSearchRequest.
 */
package seldanix.evreni.apk.constants;

import okhttp3.MediaType;

public class Constants {

    public enum METHOD {GET, POST, PUT, DELETE}

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * These fields are not final, so other code can replace them at runtime.
     */
    public static String bannerAdUnitId = "YOUR_AD_UNIT_ID_1";
    public static String interstitialAdUnitId = "YOUR_AD_UNIT_ID_2";
    public static String rewardedAdUnitId = "YOUR_AD_UNIT_ID_3";
    public static String nativeAdUnitId = "YOUR_AD_UNIT_ID_4";
    public static String appOpenAdUnitId = "YOUR_AD_UNIT_ID_5";
    public static String splashAdUnitId = "YOUR_AD_UNIT_ID_6";


    /** Base address of the search backend. */
    public static String searchUrl = "https://search.backend.example/";

    public static String reserved1 = "0";
    public static String reserved2 = "0";
    public static String reserved3 = "0";
}
