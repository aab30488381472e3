/*
 * Builds a request URL from a base kept in default shared preferences, falling back to a string
 * resource when none is stored. It fetches one page with HttpURLConnection and turns the JSON
 * items into VideoItem objects. The activity supplies both the preferences and the UI thread that
 * results are posted to. Because the network call blocks, load must be called off the UI thread.
 * Paging state lives with the caller, which passes back the token from the previous page.
 */
package app.video.api;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.allania.kidsstories.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

import app.video.model.VideoItem;

/**
 * Loads pages of videos from the YouTube Data API v3: the items of playlist params[0], or the
 * live videos of channel params[0] when params[1] is "live".
 */
public class VideoLoader implements VideoSource {
    /**
     * Sent as maxResults on every request; the server may return fewer items.
     */
    public static final int PAGE_SIZE = 10;

    public final String[] params;
    public final Activity activity;
    public final VideoLoadCallback callback;
    public final String sourceType;

    public VideoLoader(String[] params, Activity activity, VideoLoadCallback callback) {
        this.params = params;
        this.activity = activity;
        this.callback = callback;
        // params needs at least two entries, or this line throws ArrayIndexOutOfBoundsException
        // inside the constructor.
        sourceType = params[1];
    }

    /**
     * Loads one page on the calling thread and hands it to the callback on the UI thread. A null
     * page token asks for the first page. The first argument is not used.
     */
    public void load(String unused, String pageToken) {
        try {
            // The tests store a local server address under this key. The endpoint name is appended
            // directly, so the base must end with a slash.
            String url = PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("youtube_api_url", activity.getString(R.string.youtube_api_url));
            // Any type other than exactly "live", such as "playlist", is sent to playlistItems.
            if (sourceType.equals("live")) {
                url += "search?type=video&eventType=live&channelId=" + encode(params[0]);
            } else {
                url += "playlistItems?playlistId=" + encode(params[0]);
            }
            // Both branches already started the query string, so the remaining parameters are
            // joined with &.
            url += "&part=snippet&maxResults=" + PAGE_SIZE
                    + "&key=" + encode(activity.getString(R.string.google_server_key));
            // The token is URL-encoded like the other values and sent back exactly as the server
            // gave it.
            if (pageToken != null) {
                url += "&pageToken=" + encode(pageToken);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A non-200 answer goes to the catch below and becomes onLoadError; the error body is
            // never read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            JSONObject page;
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole stream as one token. An empty
                // body makes next() throw, which also ends in onLoadError.
                page = new JSONObject(body.useDelimiter("\\A").next());
            }
            // Null when the response has no token; this is how the last page is recognised.
            String nextPageToken = page.optString("nextPageToken", null);
            // parse(String) reads from the start and ignores text after the pattern, so fractional
            // seconds and a trailing zone letter are skipped. The time is then read as UTC.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            JSONArray results = page.getJSONArray("items");
            ArrayList<VideoItem> items = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject item = results.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                // playlistItems name the video in snippet.resourceId, search results in id
                JSONObject resource = snippet.optJSONObject("resourceId");
                // If an item has no resourceId and id has no videoId either, getString throws and
                // the whole page fails.
                if (resource == null) {
                    resource = item.getJSONObject("id");
                }
                JSONObject thumbnails = snippet.getJSONObject("thumbnails");
                // Every item also stores the page's next token. A missing title, channel,
                // description, default or high thumbnail throws JSONException, so one incomplete
                // item fails the whole page instead of being skipped.
                items.add(new VideoItem(snippet.getString("title"), resource.getString("videoId"),
                        dateFormat.parse(snippet.getString("publishedAt")),
                        snippet.getString("channelTitle"),
                        thumbnails.getJSONObject("default").getString("url"),
                        thumbnails.getJSONObject("high").getString("url"),
                        snippet.getString("description"), nextPageToken));
            }
            // hasNextPage depends only on the token. A full page of 10 items without a token still
            // counts as the last page.
            activity.runOnUiThread(() -> callback.appendPage(items, nextPageToken != null, nextPageToken));
        } catch (Exception e) {
            // Every exception ends here, including JSON and date parsing errors. The callback is
            // not told which one occurred.
            activity.runOnUiThread(callback::onLoadError);
        }
    }

    private static String encode(String value) throws IOException {
        // UTF-8 is always available, so the declared IOException cannot occur in practice; it only
        // lets callers stay inside the same try.
        return URLEncoder.encode(value, "UTF-8");
    }
}
