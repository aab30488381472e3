/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the player and
 * the types that its users implement.
 */
package com.google.android.youtube.player;

/**
 * The player and its listener interfaces declare no methods here, unlike the library's, which has
 * loadVideo, play and the playback and state callbacks.
 */
public interface YouTubePlayer {

    /** What provides a player: the player view. */
    interface Provider {
    }

    /** Told the result of a player's initialization. */
    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult reason);

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    /** Told the player's playback events. */
    interface PlaybackEventListener {
    }

    /** Told the player's state changes. */
    interface PlayerStateChangeListener {
    }
}
