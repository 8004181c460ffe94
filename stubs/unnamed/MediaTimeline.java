/*
 * Stand-in for media3's Timeline under its new name: one window per media item of the player.
 */
package unnamed;

import java.util.List;

public final class MediaTimeline {
    public final List<MediaEntry> items;

    public MediaTimeline(List<MediaEntry> items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getWindowCount() {
        return items.size();
    }

    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        window.mediaItem = items.get(windowIndex);
        return window;
    }
}
