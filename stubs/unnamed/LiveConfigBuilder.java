/*
 * Stand-in for media3's MediaItem.LiveConfiguration.Builder under its new name (defaults only).
 */
package unnamed;

public final class LiveConfigBuilder {
    public long targetOffsetMs = -9223372036854775807L;
}
