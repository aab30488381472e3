/*
 * Robolectric tests of the video list in MainActivity, run against a local HTTP server that serves
 * canned API pages from a JSON file. Each test gets a fresh server and activity. startApi writes
 * the server's port into the preference VideoLoader reads, so it must run before the activity
 * starts loading. Loads finish on background threads and post back to the main looper, so tests
 * rely on waitFor to idle the looper and poll. The tests cover the first page's highlight and
 * rows, footer paging, pull to refresh, error rows and what a tap opens.
 */
package app.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allania.kidsstories.MainActivity;
import com.allania.kidsstories.R;
import com.allania.kidsstories.providers.videos.player.YouTubePlayerActivity;
import com.allania.kidsstories.providers.videos.ui.VideoDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.video.VideoAdapter;
import app.video.api.stub.YouTubeDataApiStub;
import app.video.list.StateAdapter;
import app.video.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private HttpServer server;
    private MainActivity activity;

    /** Starts the YouTube Data API stand-in on a free port and points the app at it. */
    public static HttpServer startApi() throws Exception {
        // Port 0 lets the system choose. The port actually bound is read back below to build the
        // base URL.
        HttpServer server = YouTubeDataApiStub.start(0, "stubs/youtube-data.json");
        // commit() writes the value before the activity is set up, so the very first load already
        // goes to the local server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("youtube_api_url", "http://localhost:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    /** Runs the main looper until the condition holds (loads run on background threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit. fail throws AssertionError, which is what ends the loop on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first delivers anything the loader posted, such as appendPage, before the
            // condition is checked. Without it, a posted result would never arrive and every wait
            // would time out.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // A short sleep gives the background load time to finish and post its result.
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = startApi();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private VideoListFragment mainList() throws InterruptedException {
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The main source's first page has ten items, so reaching exactly ten means the first load
        // is done.
        waitFor(() -> fragment.items.size() == 10);
        return fragment;
    }

    /** Shows a list of another source in MainActivity, as MainActivity shows its own. */
    private VideoListFragment show(String id, String type) throws InterruptedException {
        // Lets the main list's first load finish before that fragment is replaced.
        mainList();
        Bundle args = new Bundle();
        args.putString("transation_provider", "youtube");
        args.putStringArray("transaction_data", new String[]{id, type});
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        // commitNow makes the new fragment and its views exist on return, so callers can wait on
        // its state right away.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView.ViewHolder row(VideoListFragment fragment, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        return ((RecyclerView) fragment.root.findViewById(R.id.list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void firstPageShowsHighlightThenRows() throws Exception {
        VideoListFragment fragment = mainList();
        // The items have arrived, but the RecyclerView lays them out only when the looper runs
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        VideoAdapter.VideoViewHolder highlight = (VideoAdapter.VideoViewHolder) row(fragment, 0);
        assertTrue(highlight instanceof VideoAdapter.HighlightHolder);
        assertEquals("The Tortoise and the Hare", highlight.titleView.getText().toString());
        assertFalse(highlight.dateView.getText().toString().isEmpty());
        VideoAdapter.VideoViewHolder second = (VideoAdapter.VideoViewHolder) row(fragment, 1);
        assertTrue(second instanceof VideoAdapter.ListRowHolder);
        assertEquals("The Lion and the Mouse", second.titleView.getText().toString());
        assertEquals(11, fragment.adapter.getItemCount()); // ten videos and the footer
    }

    @Test
    public void footerLoadsNextPageAndLastPageDropsIt() throws Exception {
        VideoListFragment fragment = mainList();
        // The first page's next token, which the loader sends back when asking for the second
        // page.
        assertEquals("10", fragment.pageToken);
        RecyclerView list = fragment.root.findViewById(R.id.list);
        // the footer is bound, then bound again by the scroll before the next page arrives
        fragment.adapter.onBindViewHolder(fragment.adapter.createViewHolder(list, fragment.adapter.getItemViewType(10)), 10);
        list.scrollToPosition(10);
        waitFor(() -> fragment.items.size() >= 12);
        // Gives a duplicate load time to arrive. A second append would then show up as more than
        // 12 items.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, fragment.items.size());
        // The second page adds two items: 10 + 2 = 12. With no further token the footer is gone,
        // so the item count equals the video count.
        assertEquals("The Little Red Hen", fragment.items.get(11).title);
        assertFalse(fragment.adapter.hasFooter);
        assertEquals(12, fragment.adapter.getItemCount());
    }

    @Test
    public void pullToRefreshLoadsFirstPageAgain() throws Exception {
        VideoListFragment fragment = mainList();
        // the listener that a pull down on the list calls (its animation does not run here)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private in SwipeRefreshLayout, so the test reads it through reflection.
        listener.setAccessible(true);
        // Set by hand, as a real pull would, so the test can see it switched off when loading
        // ends.
        fragment.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.refreshLayout)).onRefresh();
        // Refresh clears the items and returns to the loading state synchronously, before the new
        // page arrives.
        assertEquals(0, fragment.items.size());
        assertEquals(StateAdapter.STATE_LOADING, fragment.adapter.state);
        assertEquals(1, fragment.adapter.getItemCount()); // the loading row
        // Refreshing switching off marks the end of the reload.
        waitFor(() -> !fragment.refreshLayout.isRefreshing());
        assertEquals(10, fragment.items.size());
        assertEquals("The Tortoise and the Hare", fragment.items.get(0).title);
    }

    @Test
    public void loadErrorShowsErrorRowAndStopsRefreshing() throws Exception {
        // The server has no data for this id, so the request fails and the loader reports an
        // error.
        VideoListFragment fragment = show("PL_UNKNOWN", "playlist");
        waitFor(() -> fragment.adapter.state == StateAdapter.STATE_ERROR);
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // The error row stands alone in place of all data rows.
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(activity.getString(R.string.load_error), ((TextView) row(fragment, 0).itemView).getText().toString());

        fragment.refreshLayout.setRefreshing(true);
        // Reloading from the error state must return to loading. When it fails again, it must also
        // stop the refresh indicator.
        fragment.reloadVideos();
        assertEquals(StateAdapter.STATE_LOADING, fragment.adapter.state);
        waitFor(() -> fragment.adapter.state == StateAdapter.STATE_ERROR);
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void tapOpensDetailOrLivePlayer() throws Exception {
        VideoListFragment fragment = mainList();
        // Position 1 is the second video, since position 0 holds the highlight.
        row(fragment, 1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the item, the provider name and the list's params.
        assertEquals("story02", ((VideoItem) detail.getSerializableExtra("videoitem")).videoId);
        assertEquals("youtube", detail.getStringExtra("provider"));
        assertEquals("PL_KIDS_STORIES", detail.getStringArrayExtra("params")[0]);

        VideoListFragment live = show("UC_KIDS_STORIES", "live");
        // The live source has a single video.
        waitFor(() -> live.items.size() == 1);
        row(live, 0).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        // A live video opens the player directly instead of the detail screen.
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("live01", player.getStringExtra("video_id"));
    }
}
