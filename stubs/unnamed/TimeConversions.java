/*
 * Stand-in for media3's Util.msToUs under its new name: milliseconds to microseconds, keeping the
 * unset (-9223372036854775807) and end-of-source (Long.MIN_VALUE) markers.
 */
package unnamed;

public final class TimeConversions {
    private TimeConversions() {
    }

    public static long millisToMicros(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
