/*
 * Stand-in for the YouTube Data API v3 server, which can't be reached here. It serves the
 * playlistItems and live search requests of VideoLoader from a JSON data file (stubs/youtube-data.json),
 * with maxResults paging and nextPageToken, 400 for a request with no key and 404 for an unknown
 * playlist or channel. Run by hand: YouTubeDataApiStub PORT [DATA_FILE]; the tests start it on a
 * free local port.
 */
package app.video.api.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class YouTubeDataApiStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/youtube-data.json");
        System.out.println("YouTube Data API stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the port (0: a free one) of this machine's loopback address. */
    public static HttpServer start(int port, String dataFile) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // thumbnail urls in the data file start with {server}: this server, which has no images
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)
                .replace("{server}", "http://localhost:" + server.getAddress().getPort());
        JSONObject data = new JSONObject(text);
        JSONObject playlists = data.getJSONObject("playlists");
        JSONObject liveVideos = data.getJSONObject("liveVideos");
        server.createContext("/playlistItems", exchange ->
                answer(exchange, playlists, "playlistId", "youtube#playlistItemListResponse"));
        // Search filters such as type and eventType are ignored here. The channel's whole
        // liveVideos list is paged as it stands, where the real service filters its results by
        // them.
        server.createContext("/search", exchange ->
                answer(exchange, liveVideos, "channelId", "youtube#searchListResponse"));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JSONObject lists, String idParameter, String kind)
            throws IOException {
        int code = 400;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
            // Any non-empty key is accepted here, unlike the real service, which also rejects keys
            // it does not recognize. It also requires a part parameter, which this stub ignores.
            if (query.get("key") == null || query.get("key").isEmpty()) {
                throw new IllegalArgumentException("The request is missing a valid API key.");
            }
            JSONArray all = lists.optJSONArray(String.valueOf(query.get(idParameter)));
            if (all == null) {
                code = 404;
                throw new IllegalArgumentException("The " + idParameter + " parameter names no resource.");
            }
            int size = Math.min(50, Integer.parseInt(query.getOrDefault("maxResults", "5")));
            // a page token is the index of the page's first item
            int first = Integer.parseInt(query.getOrDefault("pageToken", "0"));
            JSONArray items = new JSONArray();
            for (int i = first; i < Math.min(first + size, all.length()); i++) {
                items.put(all.get(i));
            }
            JSONObject page = new JSONObject().put("kind", kind).put("items", items)
                    .put("pageInfo", new JSONObject().put("totalResults", all.length()).put("resultsPerPage", size));
            if (first + size < all.length()) {
                page.put("nextPageToken", String.valueOf(first + size));
            }
            send(exchange, 200, page.toString());
        } catch (Exception e) {
            send(exchange, code, "{\"error\": {\"code\": " + code + ", \"message\": " + JSONObject.quote(e.getMessage()) + "}}");
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
