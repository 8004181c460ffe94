/*
 * Chapter chanting helpers shared by the chapter player: selection is the verse picked for the
 * chanting queue (cleared whenever a new list is loaded or the list is cleared), and parseVerseId
 * reads a media id of the form "BG<chapter>.<verse>" as (chapter, verse), or null for any other id.
 */
package unnamed;

import kotlin.Pair;

public final class ChapterQueue {
    public static final ObservableState selection = ComposeUtils.mutableStateOf(null);

    private ChapterQueue() {
    }

    public static Pair<Integer, Integer> parseVerseId(String mediaId) {
        if (mediaId == null || !mediaId.startsWith("BG")) {
            return null;
        }
        int dot = mediaId.indexOf('.');
        if (dot < 0) {
            return null;
        }
        try {
            return new Pair<>(Integer.parseInt(mediaId.substring(2, dot)), Integer.parseInt(mediaId.substring(dot + 1)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
