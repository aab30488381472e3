/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the base activity
 * of a player screen. It starts the initialization of its player views.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.youtube.player.internal.YouTubeApp;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;

public class YouTubeBaseActivity extends Activity {
    /** The oldest version of the YouTube app that this library can bind to. */
    public static final int MIN_YOUTUBE_VERSION_CODE = 1200;

    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
    }

    /**
     * Initializes the view's player; the result reaches the listener later on the main thread, as
     * from a bound service.
     */
    public void initializeView(YouTubePlayerView view, String developerKey,
                               YouTubePlayer.OnInitializedListener listener) {
        // No service is bound here. The result comes only from the checks in check, on a later
        // pass of the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            YouTubeInitializationResult error = check();
            if (error == null) {
                listener.onInitializationSuccess(view, new YouTubePlayerImpl(), restored);
            } else {
                listener.onInitializationFailure(view, error);
            }
        });
    }

    private YouTubeInitializationResult check() {
        PackageInfo youtube;
        try {
            youtube = getPackageManager().getPackageInfo(YouTubeApp.getPackageName(this), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
        if (!youtube.applicationInfo.enabled) {
            return YouTubeInitializationResult.SERVICE_DISABLED;
        }
        if (youtube.versionCode < MIN_YOUTUBE_VERSION_CODE) {
            return YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return YouTubeInitializationResult.NETWORK_ERROR;
        }
        return null;
    }
}
