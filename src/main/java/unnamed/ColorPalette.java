/*
 * The reading screens' colours: background, text, secondary text, accent (headers, the current
 * verse) and divider colours, each a packed Compose colour (sRGB ARGB in the high 32 bits).
 * defaultPalette is the light "sattva" palette.
 */
package unnamed;

public final class ColorPalette {
    public static final ColorPalette defaultPalette = new ColorPalette(color(0xFFFFF8EE), color(0xFF2B1D0E), color(0xFF6B5B4B), color(0xFFB8620B), color(0xFFD9C9B4));

    public final long backgroundColor;
    public final long textColor;
    public final long secondaryTextColor;
    public final long accentColor;
    public final long dividerColor;

    public ColorPalette(long backgroundColor, long textColor, long secondaryTextColor, long accentColor, long dividerColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.accentColor = accentColor;
        this.dividerColor = dividerColor;
    }

    /** Packs an ARGB int the way Compose's Color(Int) does. */
    public static long color(int argb) {
        return ((long) argb) << 32;
    }
}
