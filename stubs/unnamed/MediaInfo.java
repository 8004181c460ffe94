/*
 * Stand-in for media3's MediaMetadata under its new name (only the empty one is used).
 */
package unnamed;

public final class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo();
}
