/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the player view.
 * It draws nothing: the YouTube app, which renders the video, can't run here.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * This view has no initialize method, unlike the library's. The activity's initializeView takes
 * its place.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    /** The activity that initializes this view's player. */
    public final YouTubeBaseActivity activity;

    public YouTubePlayerView(Context context) {
        super(context);
        activity = (YouTubeBaseActivity) context;
    }
}
