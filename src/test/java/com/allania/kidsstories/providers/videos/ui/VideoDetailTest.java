/*
 * Robolectric tests of VideoDetailActivity, built from a VideoItem, a provider name and the source
 * params. They check the texts and the description's size for each font preference, the play and
 * share actions, and home. They also check how the header image, its container and the toolbar
 * background follow scrolling, on phones and under sw600dp tablet resources.
 */
package com.allania.kidsstories.providers.videos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.allania.kidsstories.R;
import com.allania.kidsstories.providers.videos.player.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Date;

import app.video.list.ParallaxToolbarActivity;
import app.video.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /** Opens the screen as the video list does. */
    private static ActivityController<VideoDetailActivity> open(String provider, String imageUrl) {
        // Arguments follow VideoLoader's order. The second URL is the large image, passed as null
        // to test the no-image layout, and the page token is null.
        VideoItem video = new VideoItem("The Ugly Duckling", "story03", new Date(), "Kids Stories",
                "http://localhost/vi/story03/default.jpg", imageUrl, "A story", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("videoitem", video).putExtra("provider", provider)
                .putExtra("params", new String[]{"PL_KIDS_STORIES", "playlist"});
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
    }

    private static ActivityController<VideoDetailActivity> open(String provider) {
        return open(provider, "http://localhost/vi/story03/hqdefault.jpg");
    }

    @Test
    public void showsTitleAndDescriptionInPreferredSize() {
        // Each pair is a stored fontSize value and the description size in sp it must produce: 18
        // gives 16, 7 gives 8 and 12 gives 11. The value is therefore mapped, not used as is.
        String[][] sizes = {{"18", "16"}, {"7", "8"}, {"12", "11"}};
        for (String[] size : sizes) {
            // Written before each open, since every new activity reads the preference when it is
            // created.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("fontSize", size[0]).commit();
            VideoDetailActivity activity = open("youtube").get();
            assertEquals("The Ugly Duckling", ((TextView) activity.findViewById(R.id.youtubetitle)).getText().toString());
            TextView description = activity.findViewById(R.id.youtubedescription);
            assertEquals("A story", description.getText().toString());
            // getTextSize is in pixels; dividing by scaledDensity converts it to sp.
            assertEquals(Float.parseFloat(size[1]),
                    description.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        }
    }

    @Test
    public void playStartsPlayerForYoutubeOnly() {
        VideoDetailActivity activity = open("youtube").get();
        activity.findViewById(R.id.playbutton).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("story03", player.getStringExtra("video_id"));

        // For any provider other than youtube, the play button starts nothing.
        VideoDetailActivity other = open("vimeo").get();
        other.findViewById(R.id.playbutton).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void shareSendsTextAndHomeFinishes() {
        VideoDetailActivity activity = open("youtube").get();
        assertNotNull(activity.toolbar.getMenu().findItem(R.id.menu_share));
        // Share wraps an ACTION_SEND intent in a chooser. Its text is the begin string, the app
        // name and the app URL joined with nothing between them.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.video_share_begin) + activity.getString(R.string.app_name)
                + activity.getString(R.string.appurl), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The home item finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Makes the content taller than the screen, then scrolls it by 100 pixels. */
    private static void scroll(VideoDetailActivity activity) {
        // Without the extra height the content would fit, scrollTo would be clamped to 0 and
        // nothing would change.
        activity.findViewById(R.id.youtubedescription).setMinimumHeight(2000);
        // Layout must run before scrolling so the new height takes effect. It runs again
        // afterwards so the listener's size changes are applied.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.scroller).scrollTo(0, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneHeaderShrinksAndToolbarFadesIn() {
        ActivityController<VideoDetailActivity> controller = open("youtube");
        VideoDetailActivity activity = controller.get();
        // On phones the container stays hidden, and the header image and toolbar carry the effect.
        assertEquals(View.GONE, activity.headerContainer.getVisibility());
        // The toolbar background starts fully transparent over the image.
        assertEquals(0, activity.toolbar.getBackground().getAlpha());
        int headerHeight = activity.headerImage.getHeight();
        scroll(activity);
        // The image shrinks by exactly the scroll distance.
        assertEquals(headerHeight - 100, activity.headerImage.getLayoutParams().height);
        // Alpha is 255 times the scroll over header height minus toolbar height, in integer
        // division. For example, a 300-pixel header with a 56-pixel toolbar and a scroll of 100
        // gives 25500 / 244 = 104.
        assertEquals(255 * 100 / (headerHeight - activity.toolbar.getHeight()), activity.toolbar.getBackground().getAlpha());
        // the toolbar keeps fading against the full header height once the header has shrunk
        activity.findViewById(R.id.scroller).scrollTo(0, 150);
        shadowOf(Looper.getMainLooper()).idle();
        int alpha = activity.toolbar.getBackground().getAlpha();
        assertEquals(255 * 150 / (headerHeight - activity.toolbar.getHeight()), alpha);

        controller.pause();
        // Pausing makes the toolbar background fully opaque, and resuming restores the alpha it
        // had before.
        assertEquals(255, activity.toolbar.getBackground().getAlpha());
        controller.resume();
        assertEquals(alpha, activity.toolbar.getBackground().getAlpha());
        // A ratio of 0.25 gives the first colour a quarter of the weight: 0 * 0.25 + 255 * 0.75 =
        // 191.25, so 191 in each channel.
        assertEquals(Color.rgb(191, 191, 191), ParallaxToolbarActivity.blendColors(Color.BLACK, Color.WHITE, 0.25f));
    }

    @Test
    public void phoneWithoutImageKeepsHeaderAtBarHeight() {
        // A null large image turns parallax off. The header stays at toolbar height and the
        // toolbar is opaque from the start.
        VideoDetailActivity activity = open("youtube", null).get();
        assertFalse(activity.parallaxEnabled);
        assertEquals(activity.toolbar.getHeight(), activity.headerImage.getLayoutParams().height);
        assertEquals(255, activity.toolbar.getBackground().getAlpha());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletContainerShrinksAtHalfSpeed() {
        VideoDetailActivity activity = open("youtube").get();
        // Tablet resources also turn image parallax off; the container shrinks instead.
        assertFalse(activity.parallaxEnabled);
        int containerHeight = activity.headerContainer.getHeight();
        scroll(activity);
        // The container shrinks at half the scroll speed: scrolling 100 takes 50 pixels off its
        // height, while the toolbar stays opaque.
        assertEquals(containerHeight - 50, activity.headerContainer.getLayoutParams().height);
        assertEquals(255, activity.toolbar.getBackground().getAlpha());
    }
}
