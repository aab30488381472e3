/*
 * Decides what a RecyclerView shows from one state field: while loading or in error it shows a
 * single full-height item, and otherwise the data items plus an optional footer. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all check the state in that same order,
 * so the four agree on positions. Binding and paging cast this adapter to VideoAdapter and the
 * host to VideoListFragment. setState swaps the mode and redraws the whole list, and binding the
 * footer starts the next page load on a background thread.
 */
package app.video.list;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.allania.kidsstories.R;

import com.squareup.picasso.RequestCreator;
import app.video.VideoAdapter;
import app.video.api.VideoLoader;
import app.video.model.VideoItem;
import app.video.ui.VideoListFragment;

/**
 * A RecyclerView adapter which supports full-view error and loading layouts and a load-more footer.
 *
 */
public abstract class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Modes for the state field; getItemCount and getItemViewType read it on every call.
   */
  public static final int STATE_NORMAL = 1;
  public static final int STATE_ERROR = 2;
  public static final int STATE_LOADING = 3;

  /**
   * Negative, so they never clash with the item types 0, 1 and 2 returned for data rows.
   */
  private static final int TYPE_FOOTER = -1;
  private static final int TYPE_LOADING = -2;
  private static final int TYPE_ERROR = -3;

  public final LayoutInflater inflater;
  public final StateAdapterHost host;
  public final int footerLayoutRes;
  public final int emptyLayoutRes;
  public final int loadingLayoutRes;

  /**
   * setState also calls notifyDataSetChanged; assigning the field directly does not refresh the
   * list.
   */
  public int state = STATE_NORMAL;
  /**
   * When set, the footer takes position getDataCount() and adds one to the count;
   * VideoListFragment sets it from hasNextPage.
   */
  public boolean hasFooter;

  /**
   * The three layout resources are fixed here rather than passed in by the caller.
   */
  public StateAdapter(Context context,
                      StateAdapterHost host) {
    inflater = LayoutInflater.from(context);
    this.host = host;
    footerLayoutRes = R.layout.listview_footer;
    emptyLayoutRes = R.layout.listview_empty;
    loadingLayoutRes = R.layout.listview_loading;
  }

  /**
   * Counts only real data items, never the footer or the state item.
   */
  public abstract int getDataCount();

  @Override
  public final int getItemCount() {
    if (state == STATE_ERROR || state == STATE_LOADING) {
      // a single full-view item stands for the whole list
      return 1;
    }
    // Example: 10 items with a footer gives a count of 11, with the footer at position 10.
    if (hasFooter) {
      return getDataCount() + 1;
    }
    return getDataCount();
  }

  @Override
  public final int getItemViewType(int position) {
    if (state == STATE_ERROR) {
      return TYPE_ERROR;
    }
    if (state == STATE_LOADING) {
      return TYPE_LOADING;
    }
    // Only the footer slot has a position equal to the data count, because data positions run from
    // 0 to count minus one.
    if (position == getDataCount() && hasFooter) {
      return TYPE_FOOTER;
    }
    // Example: position 0 gives 2; position 3 gives 1 when the resolver returns 1, and 0 when it
    // returns 0.
    VideoAdapter videoAdapter = (VideoAdapter) this;
    // the first item is always shown as a highlight (type 2)
    return position != 0 && videoAdapter.typeResolver.resolve() != 2
        ? videoAdapter.typeResolver.resolve() == 0 ? 0 : 1
        : 2;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_ERROR) {
      View v= inflater.inflate(emptyLayoutRes, parent, false);
      v.setMinimumHeight(parent.getHeight());
      // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed for these
      // plain views.
      return new RecyclerView.ViewHolder(v) {};
    } else if (viewType == TYPE_FOOTER) {
      View v = inflater.inflate(footerLayoutRes, parent, false);
      return new RecyclerView.ViewHolder(v) {};
    } else if (viewType == TYPE_LOADING) {
      View v = inflater.inflate(loadingLayoutRes, parent, false);
      v.setMinimumHeight(parent.getHeight());
      return new RecyclerView.ViewHolder(v) {};
    }
    VideoAdapter videoAdapter = (VideoAdapter) this;
    VideoAdapter.VideoViewHolder holder;
    // Type 0 maps to the compact row layout, 2 to the highlight layout set to full span, and 1 to
    // the list row.
    if (viewType == 0) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_row, parent, false);
      holder = new VideoAdapter.VideoRowHolder(v);
    } else if (viewType == 2) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_highlight, parent, false);
      holder = new VideoAdapter.HighlightHolder(v);
      videoAdapter.setFullSpan(holder);
    } else if (viewType == 1) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row, parent, false);
      holder = new VideoAdapter.ListRowHolder(v);
    } else {
      holder = null;
    }
    return holder;
  }

  /**
   * Has an effect only under StaggeredGridLayoutManager; with any other layout manager the params
   * fail the check and nothing changes.
   */
  public void setFullSpan(RecyclerView.ViewHolder holder) {
    if (holder.itemView.getLayoutParams()
        instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
      lp.setFullSpan(true);
      holder.itemView.setLayoutParams(lp);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder.getItemViewType() == TYPE_FOOTER
        || holder.getItemViewType() == TYPE_ERROR
        || holder.getItemViewType() == TYPE_LOADING) {
      setFullSpan(holder);
    }
    // Binding the footer triggers the next page load. A null token means the last page was
    // reached, or that page is already loading, so nothing loads.
    if (holder.getItemViewType() == TYPE_FOOTER) {
      if (host != null) {
        // the footer came into view: load the next page, if there is one
        VideoListFragment fragment = (VideoListFragment) host;
        String pageToken = fragment.pageToken;
        // The token is cleared before the load starts, so the footer binding again does not
        // request the same page twice; appendPage stores the next token.
        if (pageToken != null) {
          fragment.pageToken = null;
          VideoLoader loader = (VideoLoader) fragment.source;
          AsyncTask.execute(() -> loader.load(null, pageToken));
        }
      }
    } else if (state == STATE_NORMAL) {
      VideoAdapter videoAdapter = (VideoAdapter) this;
      // Here the position indexes the items directly, since footer, error and loading holders
      // never reach this branch.
      VideoItem item = videoAdapter.items.get(position);
      if (holder instanceof VideoAdapter.VideoViewHolder) {
        VideoAdapter.VideoViewHolder videoHolder = (VideoAdapter.VideoViewHolder) holder;
        // Holders are recycled, so the old image is cleared before the new request.
        videoHolder.thumbnailView.setImageDrawable(null);
        String imageUrl;
        // Row holders use the thumbnail URL; highlight and list-row holders use the larger image
        // URL.
        if (holder instanceof VideoAdapter.VideoRowHolder) {
          imageUrl = item.thumbnailUrl;
        } else {
          imageUrl = item.imageUrl;
        }
        RequestCreator request = videoAdapter.imageLoader.load(imageUrl);
        request.placeholder(R.color.gray);
        request.into(videoHolder.thumbnailView, null);
        videoHolder.titleView.setText(item.title);
        // Relative times are given down to seconds, and older than a week the date and time are
        // shown instead.
        String date = DateUtils.getRelativeDateTimeString(videoAdapter.context, item.date.getTime(),
            DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL)
            .toString();
        videoHolder.dateView.setText(date);
      }
      // The position is captured at bind time and passed unchanged to onItemClick.
      holder.itemView.setOnClickListener(v -> videoAdapter.onItemClick(holder, position, v));
    }
  }

  /**
   * A full refresh is needed because the item count can jump between 1 and the data count when the
   * mode changes.
   */
  public void setState(int state) {
    this.state = state;
    notifyDataSetChanged();
  }

  /**
   * A marker with no methods; the footer binding casts it to VideoListFragment to reach pageToken
   * and source.
   */
  public interface StateAdapterHost {}
}
