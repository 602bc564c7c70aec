/*
 * Pins down the requests RequestBuilder makes, the t and k headers that sign them, and the
 * timeouts of both HttpClientFactory clients.
 */
package seldanix.evreni.apk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SearchBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import seldanix.evreni.apk.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    /**
     * Reversing t is the first step of the signature check.
     */
    static String reversed(String s) {
        return new StringBuilder(s).reverse().toString();
    }

    @Test
    public void searchAndKeyRequestsAreSigned() {
        // searchUrl is static and other tests point it at a local server, so it is set here first.
        Constants.searchUrl = "https://search.backend.example/";
        Request search = RequestBuilder.buildSearchRequest("piano", 2);
        assertEquals("https://search.backend.example/?query=piano&page=2", search.url().toString());
        String t = search.header("t");
        // t is 32 characters. Page 2 cuts the first two characters off reversed t, so k is the MD5
        // of the other 30 followed by "piano2".
        assertEquals(32, t.length());
        assertEquals(SearchBackend.md5Hex(reversed(t).substring(2) + "piano2"), search.header("k"));

        Request signed = RequestBuilder.buildSignedRequest("https://api.backend.example/key", "secret");
        // Key requests follow the same pattern with a fixed 13: reversed t from index 13, then the
        // secret, then "13".
        assertEquals(SearchBackend.md5Hex(reversed(signed.header("t")).substring(13) + "secret13"), signed.header("k"));
    }

    @Test
    public void apiRequestsTakeTheirMethodAndBody() {
        RequestBody body = RequestBody.create(Constants.jsonMediaType, "{}");
        // A GET takes null as its body. DELETE keeps a given body and still works without one.
        Request get = RequestBuilder.buildApiRequest("videos", null, Constants.METHOD.GET);
        assertEquals("GET", get.method());
        assertEquals("https://api.backend.example/service/videos", get.url().toString());
        Request post = RequestBuilder.buildApiRequest("videos", body, Constants.METHOD.POST);
        assertEquals("POST", post.method());
        assertSame(body, post.body());
        assertEquals("PUT", RequestBuilder.buildApiRequest("videos", body, Constants.METHOD.PUT).method());
        assertSame(body, RequestBuilder.buildApiRequest("videos", body, Constants.METHOD.DELETE).body());
        assertEquals("DELETE", RequestBuilder.buildApiRequest("videos", null, Constants.METHOD.DELETE).method());
    }

    @Test
    public void userAgentRequestsAddHttpsOnlyToABareHost() {
        Request bare = RequestBuilder.buildUserAgentRequest("example.org/feed", null, Constants.METHOD.GET);
        assertEquals("https://example.org/feed", bare.url().toString());
        assertEquals("Mozilla/5.0 (Android 7.0)", bare.header("User-Agent"));
        assertEquals("http://example.org/feed",
                RequestBuilder.buildUserAgentRequest("http://example.org/feed", null, Constants.METHOD.GET).url().toString());
    }

    @Test
    public void clientsHaveTheirLimitsAndRetries() {
        // The default client allows 15 s for each phase, retries failed connections and has no
        // cache. The short one allows 5 s to connect and 10 s to read or write, and never retries.
        OkHttpClient standard = HttpClientFactory.createDefaultClient();
        assertEquals(15000, standard.connectTimeoutMillis());
        assertEquals(15000, standard.writeTimeoutMillis());
        assertEquals(15000, standard.readTimeoutMillis());
        assertTrue(standard.retryOnConnectionFailure());
        assertNull(standard.cache());

        OkHttpClient quick = HttpClientFactory.createShortTimeoutClient();
        assertEquals(5000, quick.connectTimeoutMillis());
        assertEquals(10000, quick.writeTimeoutMillis());
        assertEquals(10000, quick.readTimeoutMillis());
        assertFalse(quick.retryOnConnectionFailure());
    }
}
