/*
 * Stand-in for media3's Timeline.Window under its new name: the media item of one window.
 */
package unnamed;

public final class TimelineWindow {
    public MediaEntry mediaItem;
}
