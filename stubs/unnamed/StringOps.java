/* Stand-in for kotlin.text StringsKt.replace(String, String, String). */
package unnamed;

public final class StringOps {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
