/*
 * VideoLoader.load ends by posting appendPage with the page's items, or onLoadError, which carries
 * no detail, when anything failed.
 */
package app.video.api;

import java.util.ArrayList;

import app.video.model.VideoItem;

/**
 * Receives the pages that a VideoLoader loads, on the UI thread.
 */
public interface VideoLoadCallback {
    void appendPage(ArrayList<VideoItem> items, boolean hasNextPage, String nextPageToken);

    void onLoadError();
}
