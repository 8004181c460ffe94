/*
 * Stand-in for media3's MediaItem.ClippingProperties under its new name.
 */
package unnamed;

public final class ClippingProps {
    public final long startUs;
    public final long endUs;

    public ClippingProps(ClippingBuilder builder) {
        this.startUs = builder.startUs;
        this.endUs = builder.endUs;
    }
}
