/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the player. Its
 * embedded player keeps what it is told; no video plays here.
 */
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class YouTubePlayerImpl implements YouTubePlayer {
    public final EmbeddedPlayer embeddedPlayer = new EmbeddedPlayer();

    /**
     * Each setter only stores its argument and never throws. The library's embedded player passes
     * each call on to the YouTube app.
     */
    public static class EmbeddedPlayer {
        public PlaybackEventRelay playbackEventListener;
        public PlayerStateChangeRelay stateChangeListener;
        public int controlFlags;
        public String videoId;
        public int startTimeMillis;
        public boolean fullscreen;

        public void setPlaybackEventListener(PlaybackEventRelay listener) throws RemoteException {
            playbackEventListener = listener;
        }

        public void setPlayerStateChangeListener(PlayerStateChangeRelay listener) throws RemoteException {
            stateChangeListener = listener;
        }

        public void setFullscreenControlFlags(int flags) throws RemoteException {
            controlFlags = flags;
        }

        public void loadVideo(String videoId, int startTimeMillis) throws RemoteException {
            this.videoId = videoId;
            this.startTimeMillis = startTimeMillis;
        }

        public void setFullscreen(boolean fullscreen) throws RemoteException {
            this.fullscreen = fullscreen;
        }
    }
}
