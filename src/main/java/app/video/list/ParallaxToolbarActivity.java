package app.video.list;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import app.video.core.providers.util.ScreenHelper;

import com.allania.kidsstories.MainActivity;
import com.allania.kidsstories.R;
import com.allania.kidsstories.util.layout.TrackingScrollView;

/**
 * An activity with a toolbar and scrollable content area which has a
 * parallax-scrolling image header underneath the toolbar.
 */
public abstract class ParallaxToolbarActivity extends AppCompatActivity {

    /** If true, the loaded content has a header image that must be parallaxed. */
    public boolean parallaxEnabled = true;
    public Toolbar toolbar;
    public RelativeLayout headerContainer;
    public int headerHeight;
    public int toolbarAlpha;
    public ImageView headerImage;

    /**
     * On tablets parallax is off and the header container is kept. On phones the container is
     * hidden and the header image is used.
     */
    public void setupHeader(String link_img) {
        if (isTablet()) {
            parallaxEnabled = false;
        } else {
            headerContainer.setVisibility(View.GONE);
        }

        // The literal string "null" counts as no image, just like null or empty.
        if (link_img != null && !link_img.equals("") && !link_img.equals("null")) {
            setupScroller();
        } else if (!isTablet()) {
            // without a header image the header shrinks to the action bar height
            ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
            int actionBarHeight = getSupportActionBar().getHeight();
            // If the reported height is 0, fall back to the theme's actionBarSize, converted to
            // pixels.
            if (actionBarHeight == 0) {
                TypedValue value = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
                }
            }
            layoutParams.height = actionBarHeight;
            parallaxEnabled = false;
        } else if (isTablet()) {
            setupScroller();
            // Tablet with no image: the image collapses to zero height while the container still
            // scrolls.
            headerImage.getLayoutParams().height = 0;
        }

        // Parallax starts with a fully transparent toolbar. mutate() keeps the alpha change from
        // spreading to other users of the same drawable state.
        if (parallaxEnabled) {
            toolbar.getBackground().mutate().setAlpha(0);
            ScreenHelper.setStatusBarColor(this, ScreenHelper.isLightTheme(this) ? ScreenHelper.getPrimaryDarkColor(this) : ContextCompat.getColor(this, R.color.black));
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            ScreenHelper.setToolbarContentColor(toolbar, ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      setTheme(R.style.AppTheme_Light);


        if ((Object) this instanceof MainActivity) {
            ScreenHelper.setStatusBarColor(this, 0);
        }

    }

    public final void setupScroller() {
        if (isTablet()) {
            headerHeight = headerContainer.getLayoutParams().height;
        } else {
            headerHeight = headerImage.getLayoutParams().height;

            // need to know when our image view draws
            ViewTreeObserver viewTreeObserver = headerImage.getViewTreeObserver();
            // Layout params may hold a size constant such as WRAP_CONTENT (-2) rather than pixels,
            // so the real height is read once after the first layout. The listener then removes
            // itself.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    headerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    headerHeight = headerImage.getHeight();
                }
            });

        }

        TrackingScrollView scroller = (TrackingScrollView) findViewById(R.id.scroller);
        scroller.setOnScrollChangedListener(new TrackingScrollView.OnScrollChangedListener() {
            @Override public void onScrollChanged(View who, int l, int t, int oldl, int oldt) {
                applyParallax(t);
            }
        });
    }







    @Override
    public void onPause() {
        super.onPause();
        // While paused the toolbar is fully opaque. onResume puts back the last parallax alpha.
        toolbar.getBackground().mutate().setAlpha(255);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (parallaxEnabled) {
            toolbar.getBackground().mutate().setAlpha(toolbarAlpha);
        }
    }

    /**
     * Resizes the header as the content scrolls, and adjusts the toolbar background alpha as
     * the header image scrolls off screen.
     *
     * @param top the current vertical scroll offset of the content.
     */
    public final void applyParallax(int top) {
        int offset = top;
        if (!isTablet()) {
            // Phones clamp the offset to 0..headerHeight. Tablets use the raw scroll value and
            // shrink the header at half speed. Example: headerHeight 600, top 200 gives 400 on a
            // phone (topMargin 200) and 500 on a tablet. Top 900 on a phone gives height 0.
            offset = Math.min(headerHeight, Math.max(0, top));
        }

        ViewGroup.MarginLayoutParams headerLP = isTablet()
                ? (ViewGroup.MarginLayoutParams) headerContainer.getLayoutParams()
                : (ViewGroup.MarginLayoutParams) headerImage.getLayoutParams();

        int newHeaderHeight = isTablet() ? (headerHeight - offset / 2) : (headerHeight - offset);
        // Only relayout when the height actually changes, not on every scroll event.
        if (headerLP.height != newHeaderHeight) {
            headerLP.height = newHeaderHeight;
            // if we're moving the header view (by changing its layout's top margin)
            // we also need to modify its height so it doesn't get cut off
            if (!isTablet()) {
                headerLP.topMargin = offset;
                headerImage.setLayoutParams(headerLP);
            } else {
                headerContainer.setLayoutParams(headerLP);
            }
        }

        if (parallaxEnabled) {
            // Calculate the toolbar alpha depending on how much the header image is scrolled vs actionBarSize
            int toolbarMaxScroll = headerHeight - getSupportActionBar().getHeight();
            float headerScroll = Math.max(top, 0);
            headerScroll = Math.min(headerScroll, toolbarMaxScroll);
            float percent = headerScroll / toolbarMaxScroll;
            int alpha = (int) (0xff * percent);
            // Don't touch the toolbar unless its alpha needs to change
            if (alpha != toolbarAlpha) {
                toolbar.getBackground().mutate().setAlpha(alpha);
                if (ScreenHelper.isLightTheme(this)) {
                    // fade scrim out from dark to light
                    ScreenHelper.setToolbarContentColor(toolbar,
                            blendColors(Color.BLACK, Color.WHITE, percent));
                } else {
                    ScreenHelper.setStatusBarColor(this,
                            blendColors(ScreenHelper.getPrimaryDarkColor(this),
                                    ContextCompat.getColor(this, R.color.black), percent));

                }
            }
            // Kept so onResume can restore it and unchanged values skip the redraw.
            toolbarAlpha = alpha;
        }
    }

    /**
     * Ratio 1 gives color1 and ratio 0 gives color2. Channels are truncated and the result is
     * always opaque. Example: black over white at 0.25 gives 191 per channel.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    public final boolean isTablet(){
        return getResources().getBoolean(R.bool.isTablet);
    }

}
