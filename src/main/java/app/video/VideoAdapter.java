/*
 * Binds the shared VideoItem list to a RecyclerView on top of StateAdapter. getDataCount reports
 * how many data rows there are, and onItemClick forwards a row tap to an AdapterView-style
 * listener. The three holder subclasses carry no extra fields. They exist only so that code and
 * tests can tell highlight, video and list rows apart with instanceof, while all of them find the
 * same thumbnail, title and date views.
 */
package app.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.kidsstories.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.video.core.providers.util.ImageHelper;
import app.video.list.StateAdapter;
import app.video.list.ViewTypeResolver;
import app.video.model.VideoItem;

/**
 * Shows the loaded videos: the first as a highlight, the rest as rows (see StateAdapter).
 */
public class VideoAdapter extends StateAdapter {

    public final Context context;
    public final ArrayList<VideoItem> items;
    /**
     * The app-wide Picasso from ImageHelper. Every adapter gets the same instance rather than
     * building its own.
     */
    public final Picasso imageLoader;
    /**
     * Built from the host's class, not from the host object itself.
     */
    public final ViewTypeResolver typeResolver;
    public final AdapterView.OnItemClickListener listener;

    public VideoAdapter(Context context, ArrayList<VideoItem> items, StateAdapterHost host,
                        AdapterView.OnItemClickListener listener) {
        super(context, host);
        this.context = context;
        // Holds the caller's list itself, not a copy. getDataCount reads this same list, so the
        // caller's later additions or clearing show up once the adapter is notified.
        this.items = items;
        this.listener = listener;
        imageLoader = ImageHelper.getImageLoader(context);
        typeResolver = new ViewTypeResolver(context, host.getClass());
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    public void onItemClick(RecyclerView.ViewHolder holder, int position, View view) {
        // With no AdapterView involved, the parent argument is always null, so listeners must not
        // rely on it. The position is the one the caller passes in, and the id is whatever the
        // holder reports.
        listener.onItemClick(null, view, position, holder.getItemId());
    }

    /**
     * Looks up the three child views once, when the holder is created, so binding does not search
     * the view tree again. findViewById gives null for any id a row layout lacks.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnailView;
        public final TextView titleView;
        public final TextView dateView;

        public VideoViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.thumbnail);
            titleView = view.findViewById(R.id.title);
            dateView = view.findViewById(R.id.date);
        }
    }

    /**
     * Adds nothing to its parent. Its type alone marks an ordinary video row.
     */
    public static class VideoRowHolder extends VideoViewHolder {
        public VideoRowHolder(View view) {
            super(view);
        }
    }

    /**
     * Adds nothing to its parent. StartApp prints rows of this type as "[highlight]", and the
     * first-page test expects it at position 0.
     */
    public static class HighlightHolder extends VideoViewHolder {
        public HighlightHolder(View view) {
            super(view);
        }
    }

    /**
     * Adds nothing to its parent. The first-page test expects this type at position 1.
     */
    public static class ListRowHolder extends VideoViewHolder {
        public ListRowHolder(View view) {
            super(view);
        }
    }
}
