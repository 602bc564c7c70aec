/*
 * Runs the main screen. onCreate publishes the activity in instance, adds MainFragment and, if the
 * intent carries a term, calls searchVideos. That method sends one request on the screen's OkHttp
 * client. On the client's thread the answer becomes text rows, which the UI thread sets into
 * list_videos, and any failure ends in a toast.
 */
package seldanix.evreni.apk.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import seldanix.evreni.apk.R;
import seldanix.evreni.apk.fragments.MainFragment;
import seldanix.evreni.apk.helpers.HttpClientFactory;
import seldanix.evreni.apk.helpers.RequestBuilder;
import seldanix.evreni.apk.models.SearchResult;
import seldanix.evreni.apk.models.Video;

public class MainActivity extends FragmentActivity {

    /**
     * The running main screen, or null when it is not alive.
     */
    public static MainActivity instance;
    /**
     * Set when a pushed notification's search runs in the already running main screen.
     */
    public static boolean isDirectSearch;
    public FirebaseAnalytics analytics;
    /**
     * Package-private so the tests can watch its dispatcher. Every search of this screen goes
     * through it.
     */
    OkHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
        client = HttpClientFactory.createDefaultClient();
        // On recreation the fragment manager restores MainFragment itself, so adding it again
        // would stack a second copy. commitNow attaches it before onCreate goes on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commitNow();
        }
        // splashScreen always sets this extra, null when it had no term. A null skips the search
        // and leaves the list without an adapter.
        String toBeSearched = getIntent().getStringExtra("toBeSearched");
        if (toBeSearched != null) {
            searchVideos(toBeSearched, "");
        }
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    /**
     * MD5 of the UTF-8 bytes of s, as 32 lowercase hex digits.
     */
    public static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // Sign 1 keeps the number positive and %032x pads leading zeros. So a digest starting
            // with byte 0x0a still gives "0a..." and 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches the backend and lists the answer's videos on the main screen. page is the page
     * number as text, "" meaning the first.
     */
    public void searchVideos(String query, String page) {
        // "" becomes page 0, while text that is not a number throws here, before any request is
        // sent. enqueue returns at once, and both callbacks run on an OkHttp thread, hence
        // runOnUiThread.
        client.newCall(RequestBuilder.buildSearchRequest(query, page.isEmpty() ? 0 : Integer.parseInt(page))).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(MainActivity.this, R.string.search_failed, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check because string() also closes the
                // response, so error answers don't leave it open.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                SearchResult result = new Gson().fromJson(body, SearchResult.class);
                List<String> rows = new ArrayList<>();
                for (Video video : result.videos) {
                    rows.add(video.title + " (" + video.duration + ")");
                }
                // A new adapter replaces the old one, so each search shows only its own rows.
                runOnUiThread(() -> ((ListView) findViewById(R.id.list_videos)).setAdapter(
                        new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, rows)));
            }
        });
    }
}
