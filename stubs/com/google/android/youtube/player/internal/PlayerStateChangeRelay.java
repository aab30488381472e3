/*
 * Stand-in for the YouTube Android Player library (not served by any registry): hands a player's
 * state changes on to the listener.
 */
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public class PlayerStateChangeRelay {
    public final YouTubePlayerImpl player;
    public final YouTubePlayer.PlayerStateChangeListener listener;

    public PlayerStateChangeRelay(YouTubePlayerImpl player, YouTubePlayer.PlayerStateChangeListener listener) {
        this.player = player;
        this.listener = listener;
    }
}
