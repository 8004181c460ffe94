/*
 * Stand-in for media3's MediaSession.Callback under its new name. onAddMediaItems turns the items a
 * controller sends (media ids only) into playable items; the default keeps them as they are.
 */
package unnamed;

import java.util.List;

public interface SessionCallback {
    default List<MediaEntry> onAddMediaItems(List<MediaEntry> mediaItems) {
        return mediaItems;
    }
}
