/*
 * Stand-in for the compiler's outlined data-class helpers under their new name: the steps of
 * hashCode (add a field's hash, then multiply) and the pieces of toString.
 */
package unnamed;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static StringBuilder startBuilder(String start, Object first, String middle, Object second, String end) {
        StringBuilder builder = new StringBuilder(start);
        appendParts(builder, first, middle, second, end);
        return builder;
    }

    public static StringBuilder startToString(String start, int first, String middle, int second, String end) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(end);
    }

    public static StringBuilder startToString(String start, String first, String middle, String second, String end) {
        return startBuilder(start, first, middle, second, end);
    }

    public static void appendParts(StringBuilder builder, Object first, String middle, Object second, String end) {
        builder.append(first).append(middle).append(second).append(end);
    }

    public static String concat(String start, Object first, String middle, Object second, String end) {
        return startBuilder(start, first, middle, second, end).toString();
    }
}
