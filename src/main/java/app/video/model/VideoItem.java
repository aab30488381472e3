/*
 * Holds one video's display and playback data in final fields set once by the constructor. It is
 * Serializable so that VideoListFragment can put the whole item into an Intent extra.
 */
package app.video.model;

import java.io.Serializable;
import java.util.Date;

public class VideoItem implements Serializable {

    public final String title;
    public final String videoId;
    public final Date date;

    public final String channel;
    public final String thumbnailUrl;
    public final String imageUrl;
    public final String description;




    /**
     * thumbnailUrl feeds compact row holders and imageUrl feeds the other holders; date must be
     * non-null, because binding calls getTime on it.
     */
    public VideoItem(String title, String videoId, Date date,
                     String channel, String thumbnailUrl,String imageUrl,
                     String description,String nextPageToken) {
        this.title = title;
        this.videoId = videoId;
        this.date = date;
        this.channel = channel;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl=imageUrl;
        this.description = description;

    }



}
