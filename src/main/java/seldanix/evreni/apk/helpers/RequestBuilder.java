/*
 * Builds OkHttp requests. Two signed variants send a random token as header t and an MD5 sign
 * derived from part of it as header k. Two generic builders cover the API base path and arbitrary
 * URLs with a fixed User-Agent.
 */
package seldanix.evreni.apk.helpers;

import java.util.UUID;

import okhttp3.Request;
import okhttp3.RequestBody;

import seldanix.evreni.apk.activities.MainActivity;
import seldanix.evreni.apk.constants.Constants;

public class RequestBuilder {
    /**
     * Fills the array from its end, so abc becomes cba; an empty string gives an empty string.
     */
    public static String reverse(String s){
        int n = s.length();
        char[] res = new char[n];
        for(int i = 0;i<s.length();i++){
            res[--n]=s.charAt(i);
        }
        return new String(res);
    }
    public static Request buildSearchRequest(String query, int page) {
        String baseUrl = Constants.searchUrl + "?query=" + query + "&page=" + page;
        // token is 32 hex characters: a random UUID with its four dashes removed.
        String token = UUID.randomUUID().toString().replace("-", "");
        // Drops the first page characters of the reversed 32-character token, so page 0 keeps 32
        // and page 3 keeps 29. A page below 0 or above 32 makes substring throw.
        String trimmedToken = reverse(token).substring(page);
        String sign = MainActivity.md5Hex(trimmedToken + query + page);
        return new Request.Builder().addHeader("t", token).addHeader("k", sign).url(baseUrl).build();
    }

    public static Request buildSignedRequest(String url, String key) {
        String token = UUID.randomUUID().toString().replace("-", "");
        // Same scheme with a fixed cut: 19 reversed token characters, then key, then the text 13.
        String sign = MainActivity.md5Hex(reverse(token).substring(13) + key +"13");
        return new Request.Builder().addHeader("t", token).addHeader("k", sign).url(url).build();
    }

    public static Request buildApiRequest(String url, RequestBody body, Constants.METHOD method) {
        String baseUrl = "https://api.backend.example/service/" + url;
        Request.Builder request = new Request.Builder().url(baseUrl);
        // There is no GET case, so GET keeps the builder's default method, which is GET. POST and
        // PUT pass body on as given.
        switch (method){
            case POST:
                request.post(body);
                break;
            case PUT:
                request.put(body);
                break;
            case DELETE:
                if (body != null) {
                    request.delete(body);
                } else {
                    request.delete();
                }
        }
        return request.build();
    }

    public static Request buildUserAgentRequest(final String url, RequestBody body, Constants.METHOD method) {
        String baseUrl = (url.startsWith("http://") || url.startsWith("https://")) ? url : "https://" + url;
        Request.Builder request = new Request.Builder().addHeader("User-Agent", "Mozilla/5.0 (Android 7.0)").url(baseUrl);
        switch (method){
            case POST:
                request.post(body);
                break;
            case PUT:
                request.put(body);
                break;
            case DELETE:
                if (body != null) {
                    request.delete(body);
                } else {
                    request.delete();
                }
        }
        return request.build();
    }
}
