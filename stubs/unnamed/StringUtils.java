/*
 * Stand-in for kotlin stdlib text helpers (StringsKt.contains, StringsKt.firstOrNull).
 */
package unnamed;

public final class StringUtils {
    private StringUtils() {}

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static Character firstOrNull(CharSequence text) {
        return text.length() == 0 ? null : text.charAt(0);
    }
}
