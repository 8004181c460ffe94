/*
 * Supplies a time as a long through get, with ZERO as a shared TimeValue of 0.
 */
package unnamed;

public interface TimeSource {
    TimeValue ZERO = new TimeValue(0L);

    long get();
}
