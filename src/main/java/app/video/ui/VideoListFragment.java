/*
 * Shows a pull-to-refresh list of videos loaded through a VideoLoader. onCreateView inflates the
 * root, onViewCreated builds the item list, the adapter and the refresh listener, and
 * onActivityCreated builds the loader from the arguments and starts the first load, so that order
 * of calls is needed. Results come back through appendPage or onLoadError, which switch the
 * adapter's state. pageToken is shared with StateAdapter, which clears it and loads the next page
 * when the footer is bound. Tapping an item opens either the player or the detail screen.
 */
package app.video.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.allania.kidsstories.R;
import com.allania.kidsstories.providers.videos.player.YouTubePlayerActivity;
import com.allania.kidsstories.providers.videos.ui.VideoDetailActivity;

import app.video.VideoAdapter;
import app.video.api.VideoLoadCallback;
import app.video.api.VideoLoader;
import app.video.api.VideoSource;
import app.video.core.providers.util.ScreenHelper;

import app.video.list.StateAdapter;
import app.video.model.VideoItem;

import java.util.ArrayList;

public class VideoListFragment extends Fragment implements StateAdapter.StateAdapterHost, VideoLoadCallback {
    /**
     * Set in onActivityCreated; openVideo and onLoadError use it to start screens and show errors.
     */
    public Activity activity;
    // Models
    public ArrayList<VideoItem> items;
    public VideoAdapter adapter;
    public VideoSource source;
    /**
     * The token for the next page; when it is null, binding the footer requests nothing.
     */
    public String pageToken;

    public RelativeLayout root;

    public SwipeRefreshLayout refreshLayout;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        activity = getActivity();


        // A source is created only for the "youtube" provider, from the transaction_data string
        // array.
        if (getArguments().getString("transation_provider").equals("youtube")) {

            source = new VideoLoader(getArguments().getStringArray("transaction_data"),activity,this);

        }
        items.clear();
        // A footer is assumed until the first page reports whether more pages exist.
        adapter.hasFooter = true;
        adapter.setState(StateAdapter.STATE_LOADING);
        VideoLoader loader = (VideoLoader) source;
        // The first page is requested with a null token, off the main thread.
        AsyncTask.execute(() -> loader.load(null, null));



    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        AdapterView.OnItemClickListener clickListener = this::openVideo;

        final RecyclerView list = (RecyclerView) root.findViewById(R.id.list);
        refreshLayout=(SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout);

        // A fresh list for each created view; onActivityCreated, which runs later, clears it again
        // before loading.
        items = new ArrayList<>();
        adapter = new VideoAdapter(getContext(), items, this, clickListener);
        adapter.setState(StateAdapter.STATE_LOADING);
        list.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Pull-to-refresh runs the same first-page load as the initial setup.
        refreshLayout.setOnRefreshListener(this::reloadVideos);


    }

    /**
     * Empties the list, shows the loading state, and requests page one with a null token.
     */
    public final void reloadVideos() {
        items.clear();
        adapter.hasFooter = true;
        adapter.setState(StateAdapter.STATE_LOADING);
        VideoLoader loader = (VideoLoader) source;
        AsyncTask.execute(() -> loader.load(null, null));
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = (RelativeLayout) inflater.inflate(R.layout.fragment_list_refresh, container,
                false);

        return root;
    }

    /**
     * Example: with hasNextPage false the footer is dropped, so the count equals the data count
     * and no further load can start. Empty pages still switch the adapter to normal and stop the
     * spinner.
     */
    public void appendPage(ArrayList<VideoItem> items, boolean hasNextPage, String nextPageToken) {
        pageToken = nextPageToken;
        adapter.hasFooter = hasNextPage;
        if (items.size() > 0) {
            this.items.addAll(items);
        }


        adapter.setState(StateAdapter.STATE_NORMAL);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Error state makes the adapter show the single full-height empty layout in place of the list.
     */
    public void onLoadError() {
        ScreenHelper.showLoadError(activity);
        adapter.setState(StateAdapter.STATE_ERROR);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Live sources go straight to the player with only the video id and no history entry; all
     * others open the detail screen with the whole item, the provider and the params.
     */
    public void openVideo(AdapterView<?> parent, View view, int position, long id) {
        VideoItem videoitem = items.get(position);
        String provider = getArguments().getString("transation_provider");

        if (((VideoLoader) source).sourceType.equals("live")) {

            Intent intent = new Intent(activity, YouTubePlayerActivity.class);
            intent.putExtra("video_id", videoitem.videoId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
             activity.startActivity(intent);

      }else {
            Intent intent = new Intent(activity, VideoDetailActivity.class);
            intent.putExtra("videoitem", videoitem);
            intent.putExtra("provider", provider);
            intent.putExtra("params",getArguments().getStringArray("transaction_data"));
            startActivity(intent);
        }



    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        throw null;
    }
}
