/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the player view.
 * It draws nothing: the YouTube app, which renders the video, can't run here.
 */
package d.c.a.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout implements d_2.e_2 {
    /** The activity that initializes this view's player. */
    public final b_2 d_4;

    public g(Context context) {
        super(context);
        d_4 = (b_2) context;
    }
}
