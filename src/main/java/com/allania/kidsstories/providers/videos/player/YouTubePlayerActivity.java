/*
 * Hosts a YouTube player view that fills the activity and plays the video id from the "video_id"
 * extra. onCreate reads the key, the video id and the system auto-rotate setting, then starts
 * initialization. On success the activity attaches itself, wrapped in relays, as playback and
 * state listener on the embedded player, picks fullscreen control flags from autoRotate and loads
 * the video unless the player was restored. On failure, three service-related reasons show a
 * localized dialog whose button starts a recovery intent with request code 1, and onActivityResult
 * retries initialization for that code. Orientation changes toggle fullscreen, and the volume keys
 * adjust the music stream directly.
 */
package com.allania.kidsstories.providers.videos.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.video.core.providers.util.ScreenHelper;

import com.allania.kidsstories.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.internal.PlaybackEventRelay;
import com.google.android.youtube.player.internal.PlayerStateChangeRelay;
import com.google.android.youtube.player.internal.UncheckedRemoteException;
import com.google.android.youtube.player.internal.YouTubeApp;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Full-screen YouTube player for the video id passed in the "video_id" extra.
 */
public class YouTubePlayerActivity extends YouTubeBaseActivity
		implements YouTubePlayer.PlaybackEventListener, YouTubePlayer.OnInitializedListener,
		YouTubePlayer.PlayerStateChangeListener {

    /**
     * Created in onCreate; onActivityResult passes this same view to initializeView again when
     * retrying.
     */
    public YouTubePlayerView playerView;

    /**
     * Read from a string resource in onCreate and checked for emptiness before each initializeView
     * call.
     */
    public String developerKey;
    /**
     * Stays null until onCreate reads the extra, and stays null if the extra is absent;
     * onInitializationSuccess passes it to loadVideo as it is.
     */
    public String videoId = null;
    /**
     * Set only in onInitializationSuccess, so it is null before initialization succeeds and
     * onConfigurationChanged checks for that.
     */
    public YouTubePlayer player = null;
    /**
     * True only when the system accelerometer-rotation setting reads 1; an absent setting falls
     * back to 0, giving false.
     */
    public boolean autoRotate = false;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // The recovery listener starts its intent with this request code, and onActivityResult
        // compares against the literal 1, so the two values must stay equal.
        final int REQ_RECOVER = 1;
        boolean recoverable;
        // Only these three reasons get a recovery dialog; every other reason ends in the toast at
        // the bottom.
        switch (errorReason) {
            case SERVICE_MISSING:
            case SERVICE_DISABLED:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                recoverable = true;
                break;
            default:
                recoverable = false;
                break;
        }
        if (recoverable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            Intent getPlayServiceIntent = null;
            // Missing and update-required both open the store details page for the YouTube app
            // package; disabled opens the system app-details settings screen for that package.
            switch (errorReason) {
                case SERVICE_VERSION_UPDATE_REQUIRED:
                case SERVICE_MISSING: {
                    // open the YouTube app's page in the Play Store
                    String packageName = YouTubeApp.getPackageName(this);
                    getPlayServiceIntent = new Intent(Intent.ACTION_VIEW);
                    getPlayServiceIntent.setData(YouTubeApp.STORE_DETAILS_URI.buildUpon()
                            .appendQueryParameter("id", packageName).build());
                    // setPackage limits the intent to that one package, so no other app that
                    // handles ACTION_VIEW can take it.
                    getPlayServiceIntent.setPackage("com.android.vending");
                    getPlayServiceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    break;
                }
                case SERVICE_DISABLED:
                    getPlayServiceIntent =
                            new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", YouTubeApp.getPackageName(this), null));
                    break;
                // Cannot be reached, since recoverable is true only for the three cases handled
                // above.
                default:
                    break;
            }
            YouTubeInitializationResult.RecoveryClickListener recoveryClickListener =
                    new YouTubeInitializationResult.RecoveryClickListener(
                    this, getPlayServiceIntent, REQ_RECOVER);
            Resources resources = getResources();
            // Falls back to the default locale when the resources, their configuration or the
            // configuration's locale is null.
            Locale locale = resources == null || resources.getConfiguration() == null ||
                    resources.getConfiguration().locale == null ? Locale.getDefault() :
                    resources.getConfiguration().locale;
            // English defaults. putLocalizedStrings is passed the map twice, first with the language code and then
            // with language_country, so the more specific pass runs last.
            Map<String, String> mLocaleStringsDict = new HashMap<String, String>();
            mLocaleStringsDict.put("error_initializing_player", "An error occurred while " +
                    "initializing the YouTube player.");
            mLocaleStringsDict.put("get_youtube_app_title", "Get YouTube App");
            mLocaleStringsDict.put("get_youtube_app_text", "This app won't run without the YouTu" +
                    "be App, which is missing from your device");
            mLocaleStringsDict.put("get_youtube_app_action", "Get YouTube App");
            mLocaleStringsDict.put("enable_youtube_app_title", "Enable YouTube App");
            mLocaleStringsDict.put("enable_youtube_app_text", "This app won't work unless you e" +
                    "nable the YouTube App.");
            mLocaleStringsDict.put("enable_youtube_app_action", "Enable YouTube App");
            mLocaleStringsDict.put("update_youtube_app_title", "Update YouTube App");
            mLocaleStringsDict.put("update_youtube_app_text", "This app won't work unless you u" +
                    "pdate the YouTube App.");
            mLocaleStringsDict.put("update_youtube_app_action", "Update YouTube App");
            ScreenHelper.putLocalizedStrings(mLocaleStringsDict, locale.getLanguage());
            String language = String.valueOf(locale.getLanguage());
            String country = String.valueOf(locale.getCountry());
            // Builds the key language_country; for a pt/BR locale the capacity is 1+2+2=5 and the
            // key is "pt_BR", while an empty country gives "pt_".
            ScreenHelper.putLocalizedStrings(mLocaleStringsDict, (new StringBuilder(1 + language.length() + country
                    .length())).append(language).append("_").append(country).toString());

            // The *ErrorText variables hold the button labels read from the "_action" entries, not
            // error messages.
            String errorDialogString, getApp, getAppText, getAppErrorText, enable,
                    enableText, enableErrorText, update, updateText, updateErrorText;

            errorDialogString = mLocaleStringsDict.get("error_initializing_player");
            getApp = mLocaleStringsDict.get("get_youtube_app_title");
            getAppText = mLocaleStringsDict.get("get_youtube_app_text");
            getAppErrorText = mLocaleStringsDict.get("get_youtube_app_action");
            enable = mLocaleStringsDict.get("enable_youtube_app_title");
            enableText = mLocaleStringsDict.get("enable_youtube_app_text");
            enableErrorText = mLocaleStringsDict.get("enable_youtube_app_action");
            update = mLocaleStringsDict.get("update_youtube_app_title");
            updateText = mLocaleStringsDict.get("update_youtube_app_text");
            updateErrorText = mLocaleStringsDict.get("update_youtube_app_action");


            // Each case sets a title, a message and a positive button, all with the same recovery
            // listener; that listener's intent was already chosen by the earlier switch.
            switch (errorReason) {
                case SERVICE_MISSING:
                    builder.setTitle(getApp).setMessage(getAppText)
                            .setPositiveButton(getAppErrorText, recoveryClickListener);
                    break;
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    builder.setTitle(update)
                            .setMessage(updateText)
                            .setPositiveButton(updateErrorText, recoveryClickListener);
                    break;
                case SERVICE_DISABLED:
                    builder.setTitle(enable)
                            .setMessage(enableText)
                            .setPositiveButton(enableErrorText, recoveryClickListener);
                    break;
                default:
                    // Cannot be reached for the same reason as the earlier default case; the
                    // capacity of 34 covers the fixed prefix plus the enum name.
                    throw new IllegalArgumentException(
                            (new StringBuilder(34 + String.valueOf(errorReason.name()).length()))
                                    .append("Unexpected errorReason: ").append(errorReason
                                    .name()).toString());
            }

            builder.create().show();
            // Returns after the dialog is shown, so the toast branch does not also run.
            return;
        } else {
            // The reason's string form is placed in the parentheses; this path starts no recovery,
            // so initialization is not retried.
            Toast.makeText(this, String.format("There was an error initializing the YouTubePlayer (%1$s)",
                    errorReason.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // Kept so that onConfigurationChanged can switch fullscreen later.
        this.player = player;
        // The player is cast to YouTubePlayerImpl; a player of any other type throws
        // ClassCastException here.
        final YouTubePlayerImpl ytPlayer = (YouTubePlayerImpl) player;
        try {
            // Passes this activity, which implements PlaybackEventListener, to the embedded player
            // wrapped in a PlaybackEventRelay together with ytPlayer.
            ytPlayer.embeddedPlayer.setPlaybackEventListener(new PlaybackEventRelay(ytPlayer, this));
        } catch (RemoteException e) {
            // Each RemoteException is rethrown unchecked inside UncheckedRemoteException, so a
            // failure at any step skips the remaining setup.
            throw new UncheckedRemoteException(e);
        }
        try {
            ytPlayer.embeddedPlayer.setPlayerStateChangeListener(
                    new PlayerStateChangeRelay(ytPlayer, this));
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
        // The flags passed to setFullscreenControlFlags depend only on whether system auto-rotate
        // was on when the activity was created.
        if (autoRotate) {
            try {
                ytPlayer.embeddedPlayer.setFullscreenControlFlags(15);
            } catch (RemoteException e) {
                throw new UncheckedRemoteException(e);
            }
        } else {
            try {
                ytPlayer.embeddedPlayer.setFullscreenControlFlags(11);
            } catch (RemoteException e) {
                throw new UncheckedRemoteException(e);
            }
        }
        // A restored player skips loadVideo and keeps its current state; a fresh one loads videoId
        // with a start argument of 0.
        if (!wasRestored) {
            try {
                ytPlayer.embeddedPlayer.loadVideo(videoId, 0);
            } catch (RemoteException e) {
                throw new UncheckedRemoteException(e);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches REQ_RECOVER, so returning from the store or settings screen starts
        // initialization again; resultCode is not checked, so the retry also runs if the user
        // backed out.
        if (requestCode == 1)
        {
            ScreenHelper.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
            playerView.activity.initializeView(playerView, developerKey, this);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled; any other orientation value leaves fullscreen
        // unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (player != null) {
                    try {
                        ((YouTubePlayerImpl) player).embeddedPlayer.setFullscreen(true);
                    } catch (RemoteException e) {
                        throw new UncheckedRemoteException(e);
                    }
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (player != null) {
                    try {
                        ((YouTubePlayerImpl) player).embeddedPlayer.setFullscreen(false);
                    } catch (RemoteException e) {
                        throw new UncheckedRemoteException(e);
                    }
                }
                break;
        }
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must be read here, before the initializeView call that needs it.
        developerKey  = getResources().getString(R.string.google_server_key);
        playerView =  new YouTubePlayerView(this);
        // start initializing the player view with the developer key
        ScreenHelper.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
        // onInitializationSuccess reads videoId and autoRotate, which are assigned just below this
        // call.
        playerView.activity.initializeView(playerView, developerKey, this);
        Intent intent = getIntent();
        videoId = intent.getStringExtra("video_id");
        // Settings.System.getInt with a default of 0 returns 0 when the setting is absent, instead
        // of throwing.
        autoRotate = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        // Adds the view over the whole window, filling both width and height.
        addContentView(playerView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys return true, so the event is consumed and super.onKeyDown does not also
        // change the volume; FLAG_SHOW_UI shows the system volume panel.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioManager audio = (AudioManager)getBaseContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI |
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager audio = (AudioManager)getBaseContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI |
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
