/*
 * Reuses VideoListTest's helpers to start the server and wait for the load. It then reads the
 * fragment's adapter state, laid-out rows, item list and page token directly from its fields.
 * Having no assertions, it fails only when setup, the cast to VideoListFragment or the wait fails.
 */
package app.video.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.kidsstories.MainActivity;
import com.allania.kidsstories.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.video.VideoAdapter;
import app.video.list.StateAdapter;

/**
 * Starts the app, MainActivity, under Robolectric with the YouTube Data API stand-in from stubs/
 * on a free local port, and prints what the list shows. Not a test: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = VideoListTest.startApi();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        VideoListFragment list = (VideoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits on the adapter state rather than on the item count. An error result therefore also
        // ends the wait instead of running into the timeout.
        VideoListTest.waitFor(() -> list.adapter.state != StateAdapter.STATE_LOADING);
        RecyclerView rows = list.root.findViewById(R.id.list);
        // Only rows laid out as children are printed; rows below the visible area are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            if (row instanceof VideoAdapter.VideoViewHolder) {
                VideoAdapter.VideoViewHolder video = (VideoAdapter.VideoViewHolder) row;
                System.out.println((row instanceof VideoAdapter.HighlightHolder ? "[highlight] " : "[row] ")
                        + video.titleView.getText() + " | " + video.dateView.getText());
            } else {
                // Rows that are not videos come from StateAdapter. A TextView row is taken to be
                // the error message, and any other row to be the footer.
                System.out.println(row.itemView instanceof TextView
                        ? "[error] " + ((TextView) row.itemView).getText() : "[loading more]");
            }
        }
        System.out.println(list.items.size() + " videos loaded; next page token: " + list.pageToken);
        // Stops the server without a grace period.
        server.stop(0);
    }
}
