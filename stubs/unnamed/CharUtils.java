/*
 * Stand-in for kotlin stdlib CharsKt.isWhitespace.
 */
package unnamed;

public final class CharUtils {
    private CharUtils() {}

    public static boolean isWhitespace(char ch) {
        return kotlin.text.CharsKt.isWhitespace(ch);
    }
}
