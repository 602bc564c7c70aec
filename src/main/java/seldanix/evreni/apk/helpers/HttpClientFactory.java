/*
 * Builds OkHttp clients with two timeout profiles, and both pass through applyTlsCompat before
 * build(). On Android below API 22 that step sets an explicit TLS version and cipher-suite list.
 * On newer releases the builder comes back unchanged, so OkHttp's default connection specs apply.
 */
package seldanix.evreni.apk.helpers;

import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class HttpClientFactory {

    // Older Android versions need the TLS versions and cipher suites set explicitly.
    public static OkHttpClient.Builder applyTlsCompat(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Starts from MODERN_TLS and narrows it to TLS 1.2, 1.1 and 1.0 with the listed
                // suites.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA, CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA)
                        .build();

                // Replaces the builder's whole connection spec list with this single spec.
                builder.connectionSpecs(Collections.singletonList(cs));
            } catch (Exception e) {
                // On failure only a log entry is written, and the builder is returned without the
                // spec.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e);
            }
        }
        return builder;
    }

    public static OkHttpClient createDefaultClient() {
        // Each call builds a new client that retries after connection failures, keeps no cache,
        // follows redirects including between http and https, and allows 15 seconds each to
        // connect, write and read.
        return applyTlsCompat(new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)).build();
    }

    public static OkHttpClient createShortTimeoutClient() {
        // Fails faster than the default client: 5 seconds to connect, 10 to write or read, and no
        // automatic retry after a connection failure.
        return applyTlsCompat(new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(false)
                .cache(null)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)).build();
    }
}
