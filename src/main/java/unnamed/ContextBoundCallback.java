/*
 * PlaybackService's session callback: a controller sends media items that carry only a media id (a
 * verse id such as "BG1.1"); each is resolved to the bundled chanting clip asset:///audio/<id>.mp3.
 * Items that already name a uri are kept.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ContextBoundCallback implements SessionCallback {
    public final Context context;
    public final byte tag;

    public ContextBoundCallback(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    public static Uri clipUri(String mediaId) {
        return Uri.parse("asset:///audio/" + mediaId + ".mp3");
    }

    @Override
    public List<MediaEntry> onAddMediaItems(List<MediaEntry> mediaItems) {
        ArrayList<MediaEntry> resolved = new ArrayList<>(mediaItems.size());
        for (MediaEntry item : mediaItems) {
            resolved.add(item.localConfiguration != null ? item : item.withUri(clipUri(item.mediaId)));
        }
        return resolved;
    }
}
