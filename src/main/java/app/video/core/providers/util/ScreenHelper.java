/*
 * Stateless static helpers that read attributes of the current theme, recolour window and toolbar
 * parts, show the load error toast and check string arguments.
 */
package app.video.core.providers.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.allania.kidsstories.R;

import java.util.Map;

/**
 * Helpers of the screens: theme colours, messages and argument checks.
 */
public final class ScreenHelper {

    /** Sets the status bar colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Whether the context's theme is a light one. */
    public static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        // Gives false both when the theme does not define the attribute and when it is set to
        // false. With resolveRefs true, a reference is followed to its final value.
        return context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true) && value.data != 0;
    }

    /** The theme's colorPrimaryDark. */
    public static int getPrimaryDarkColor(Context context) {
        TypedValue value = new TypedValue();
        // The result of resolveAttribute is ignored. A theme without the attribute gives the
        // TypedValue's default data of 0, and a colour reference is resolved to the colour only
        // because resolveRefs is true.
        context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
        return value.data;
    }

    /** Colours the toolbar's title, navigation icon and overflow icon. */
    public static void setToolbarContentColor(Toolbar toolbar, int color) {
        toolbar.setTitleTextColor(color);
        // Either icon may be null, for example on a toolbar that has no navigation button.
        for (Drawable icon : new Drawable[]{toolbar.getNavigationIcon(), toolbar.getOverflowIcon()}) {
            if (icon != null) {
                // mutate() gives this toolbar its own drawable state, so the filter does not
                // spread to other views sharing the drawable. SRC_ATOP keeps the icon's shape and
                // replaces its colour.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /** Tells the user that the videos could not be loaded. */
    public static void showLoadError(Activity activity) {
        Toast.makeText(activity, R.string.load_error, Toast.LENGTH_LONG).show();
    }

    /** Throws IllegalArgumentException with the message when the string is null or empty. */
    public static String checkNotEmpty(String string, String message) {
        // Returning the string lets callers check and assign in one expression.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return string;
    }

    /**
     * Puts the player library's texts for the locale into the map. The stand-in library in stubs/
     * has no translations, so the English defaults stay.
     */
    public static void putLocalizedStrings(Map<String, String> strings, String locale) {
    }
}
