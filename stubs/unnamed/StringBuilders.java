/*
 * Stand-in for the kotlin string-template helper that appends two parts to a builder and returns
 * the text.
 */
package unnamed;

public final class StringBuilders {
    private StringBuilders() {}

    public static String concatenate(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
