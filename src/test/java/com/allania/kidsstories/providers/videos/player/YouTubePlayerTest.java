/*
 * Robolectric tests of YouTubePlayerActivity. They read the activity's player as a
 * YouTubePlayerImpl and check its embedded player's recorded video, start time, control flags and
 * fullscreen state. installYoutube registers a package in the shadow package manager, and its
 * presence, enabled flag and version code decide whether initialization succeeds or which recovery
 * dialog appears. Further tests cover a network failure, which shows a toast, and the volume keys,
 * which work without a player.
 */
package com.allania.kidsstories.providers.videos.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.youtube.player.internal.YouTubePlayerImpl;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerTest {

    private static void installYoutube(boolean enabled, int versionCode) {
        PackageInfo youtube = new PackageInfo();
        // The package whose state the tests vary between absent, disabled, old and current.
        youtube.packageName = "com.google.android.youtube";
        youtube.versionCode = versionCode;
        youtube.applicationInfo = new ApplicationInfo();
        youtube.applicationInfo.packageName = youtube.packageName;
        // With enabled false the dialog offers settings. Version code 100 leads to the update
        // dialog, and 2000 to none.
        youtube.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
    }

    /** Opens the screen as the video list does, and lets the initialization report back. */
    private static ActivityController<YouTubePlayerActivity> open(Bundle savedState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra("video_id", "story03");
        ActivityController<YouTubePlayerActivity> controller =
                Robolectric.buildActivity(YouTubePlayerActivity.class, intent);
        if (savedState == null) {
            // With a bundle, setup also restores instance state, so the activity sees a restart
            // rather than a fresh start.
            controller.setup();
        } else {
            controller.setup(savedState);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static YouTubePlayerImpl.EmbeddedPlayer embedded(YouTubePlayerActivity activity) {
        // Works only after a successful initialization. On failure player stays null, as
        // otherErrorShowsToast checks.
        return ((YouTubePlayerImpl) activity.player).embeddedPlayer;
    }

    @Test
    public void loadsVideoAtStartAndFollowsOrientation() {
        installYoutube(true, 2000);
        // With auto-rotate on, the expected flags are 15.
        // restoredPlayerIsNotReloadedAndFlagsWithoutAutoRotate, which leaves the setting alone,
        // expects 11.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1);
        ActivityController<YouTubePlayerActivity> controller = open(null);
        YouTubePlayerImpl.EmbeddedPlayer player = embedded(controller.get());
        assertEquals("story03", player.videoId);
        // A fresh start plays from the beginning.
        assertEquals(0, player.startTimeMillis);
        assertEquals(15, player.controlFlags);

        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape turns fullscreen on and portrait turns it off again, on the same embedded
        // player instance.
        controller.configurationChange(config);
        assertTrue(player.fullscreen);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertFalse(player.fullscreen);
    }

    @Test
    public void restoredPlayerIsNotReloadedAndFlagsWithoutAutoRotate() {
        installYoutube(true, 2000);
        // Even an empty saved state counts as a restore, so the video is not loaded again and
        // videoId stays null.
        YouTubePlayerImpl.EmbeddedPlayer player = embedded(open(new Bundle()).get());
        assertNull(player.videoId);
        assertEquals(11, player.controlFlags);
    }

    /** Checks the dialog, clicks its button and returns the intent it started for result 1. */
    private static Intent recover(YouTubePlayerActivity activity, String title, String button) {
        // The latest dialog is the one shown by the failed initialization.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(button, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The activity asks for request code 1, which is how a returning result is matched to its
        // retry.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    @Test
    public void missingAppOffersStoreAndRetriesAfterResult() {
        // No package is installed here, so the missing-app dialog appears.
        YouTubePlayerActivity activity = open(null).get();
        Intent store = recover(activity, "Get YouTube App", "Get YouTube App");
        assertEquals("This app won't run without the YouTube App, which is missing from your device",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals("market://details?id=com.google.android.youtube", store.getDataString());
        // The intent is restricted to the store app's package.
        assertEquals("com.android.vending", store.getPackage());

        // Installed before the result is returned, so the retry that the result triggers finds the
        // app.
        installYoutube(true, 2000);
        // Result code 0 still leads to a retry; a successful result code is not required.
        shadowOf(activity).receiveResult(store, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("story03", embedded(activity).videoId);
    }

    @Test
    public void disabledOrOldAppOffersSettingsOrUpdate() {
        installYoutube(false, 2000);
        YouTubePlayerActivity disabled = open(null).get();
        Intent settings = recover(disabled, "Enable YouTube App", "Enable YouTube App");
        // Opens the package's details page in system settings, where the app can be enabled.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.google.android.youtube", settings.getDataString());

        // Enabled but with a low version code, the update dialog appears and again leads to the
        // store.
        installYoutube(true, 100);
        YouTubePlayerActivity old = open(null).get();
        Intent store = recover(old, "Update YouTube App", "Update YouTube App");
        assertEquals("market://details?id=com.google.android.youtube", store.getDataString());
    }

    @Test
    public void otherErrorShowsToast() {
        installYoutube(true, 2000);
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, initialization fails with NETWORK_ERROR. That case has no
        // dialog: a toast names the reason and player stays null.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        YouTubePlayerActivity activity = open(null).get();
        assertNull(activity.player);
        assertEquals("There was an error initializing the YouTubePlayer (NETWORK_ERROR)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeKeysChangeMusicVolume() {
        YouTubePlayerActivity activity = open(null).get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The music stream starts at 5. Each handled key returns true and moves it by one step: 5
        // + 1 = 6, then 6 - 2 = 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
