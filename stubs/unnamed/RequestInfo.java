/*
 * Stand-in for media3's MediaItem.RequestMetadata under its new name (only the empty one is used).
 */
package unnamed;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
