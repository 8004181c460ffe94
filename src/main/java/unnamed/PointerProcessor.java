/*
 * Processes one pointer sample at a given time, with a context, and returns a SharedSupport.
 */
package unnamed;

public interface PointerProcessor {
    SharedSupport process(long timeMs, PointerSample event, ProcessingContext state);
}
