/*
 * Stand-in for the YouTube Android Player library (not served by any registry): hands a player's
 * playback events on to the listener.
 */
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public class PlaybackEventRelay {
    public final YouTubePlayerImpl player;
    public final YouTubePlayer.PlaybackEventListener listener;

    public PlaybackEventRelay(YouTubePlayerImpl player, YouTubePlayer.PlaybackEventListener listener) {
        this.player = player;
        this.listener = listener;
    }
}
