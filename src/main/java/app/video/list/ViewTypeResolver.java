/*
 * Maps a host class to a view mode: VideoListFragment gives VIEW_MODE_ROW, and any other class
 * falls back to VIEW_MODE_ROW too, so resolve returns 1 for every type.
 */
package app.video.list;

import android.content.Context;

import app.video.ui.VideoListFragment;

/**
 * Resolve view type based on host class.
 *
 */
public class ViewTypeResolver {
  public static final int VIEW_MODE_ROW = 1;

  public final Context context;
  public final Class<?> type;

  public ViewTypeResolver(Context context, Class type) {
    this.context = context;
    this.type = type;
  }

  public int resolve() {
    int mode = -1;
    if (type.equals(VideoListFragment.class)) {
      mode = VIEW_MODE_ROW;
    }
    return mode != -1 ? mode : VIEW_MODE_ROW;
  }
}
