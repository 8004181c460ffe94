/*
 * Stand-in for kotlin stdlib StringsKt.toIntOrNull.
 */
package unnamed;

public final class NumberParsing {
    private NumberParsing() {}

    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
