/*
 * Stand-in for Compose UI text's TextRange(start, end): the range packed into one long, start in
 * the high 32 bits and end in the low 32 bits.
 */
package unnamed;

public final class TextSpans {
    private TextSpans() {}

    public static long span(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        return (((long) start) << 32) | (end & 0xffffffffL);
    }
}
