/*
 * After the ScrollView's own handling, passes the view itself plus the new and old scroll offsets
 * to at most one listener held in a field.
 */
package com.allania.kidsstories.util.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to its listener.
 */
public class TrackingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(View who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener onScrollChangedListener;

    /**
     * Only the attribute-set constructor is declared, so the view can be inflated from XML but not
     * built from a context alone.
     */
    public TrackingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        // A new listener replaces the previous one; null turns reporting off.
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call runs first, so the listener is told only after the base class has
        // handled the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
