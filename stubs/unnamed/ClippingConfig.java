/*
 * Stand-in for media3's MediaItem.ClippingConfiguration under its new name; snapshot gives the
 * builder values the clipping properties are made from (buildClippingProperties).
 */
package unnamed;

public final class ClippingConfig {
    public final long startUs;
    public final long endUs;

    public ClippingConfig(ClippingBuilder builder) {
        this.startUs = builder.startUs;
        this.endUs = builder.endUs;
    }

    public ClippingBuilder snapshot() {
        ClippingBuilder builder = new ClippingBuilder();
        builder.startUs = startUs;
        builder.endUs = endUs;
        return builder;
    }
}
