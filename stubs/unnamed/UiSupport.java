/*
 * Stand-in for Compose ui-graphics' ColorKt.toArgb under its new name: a packed sRGB Color value
 * keeps its ARGB int in the upper 32 bits.
 */
package unnamed;

public final class UiSupport {
    private UiSupport() {
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
