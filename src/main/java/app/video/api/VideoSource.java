package app.video.api;

/**
 * A source of pages of videos.
 */
public interface VideoSource {
}
