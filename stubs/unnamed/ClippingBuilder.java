/*
 * Stand-in for media3's MediaItem.ClippingConfiguration.Builder under its new name: start and end of
 * the clip in microseconds (end Long.MIN_VALUE = to the end of the media).
 */
package unnamed;

public final class ClippingBuilder {
    public long startUs;
    public long endUs = Long.MIN_VALUE;
}
