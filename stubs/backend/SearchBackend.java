/*
 * Stand-in for the app's own search backend, which can't be had here: a small HTTP server on a
 * free port of 127.0.0.1. GET /?query=Q&page=N answers 403 unless header k is the MD5 of
 * reverse(t).substring(N) + Q + N for header t; else it filters catalogue.json by Q in the title
 * (ignoring case), takes page N of the matches and answers {"videos":[...],"nextpage":...}.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import seldanix.evreni.apk.models.SearchResult;
import seldanix.evreni.apk.models.Video;

public class SearchBackend {

    static final int PAGE_SIZE = 4;

    /**
     * Starts the server; its base address is http://127.0.0.1:PORT/ with the port it reports.
     */
    public static HttpServer start() throws IOException {
        Video[] catalogue = new Gson().fromJson(new InputStreamReader(
                SearchBackend.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8), Video[].class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
            String query = params.get("query");
            int page = Integer.parseInt(params.get("page"));
            String t = exchange.getRequestHeaders().getFirst("t");
            byte[] answer = new byte[0];
            int status = 403;
            if (t != null && page >= 0 && page <= t.length()
                    && md5Hex(new StringBuilder(t).reverse().substring(page) + query + page)
                    .equals(exchange.getRequestHeaders().getFirst("k"))) {
                List<Video> found = new ArrayList<>();
                for (Video video : catalogue) {
                    if (video.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        found.add(video);
                    }
                }
                SearchResult result = new SearchResult();
                int from = Math.min(page * PAGE_SIZE, found.size());
                int to = Math.min(from + PAGE_SIZE, found.size());
                result.videos = found.subList(from, to);
                result.nextpage = to < found.size() ? page + 1 : 0;
                answer = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
