/*
 * Holds timing values and state flags for one track. flush writes the pending sample's metadata to
 * the TrackSink.
 */
package unnamed;

public final class TimestampWriter {
    public final TrackSink output;
    public long startTimeUs;
    public long currentTimeUs;
    public long previousTimeUs;
    public boolean isLocked;
    public boolean hasPendingSample;
    public boolean isEnabled;
    public boolean isPaused;
    public boolean isSynced;
    public boolean isReady;
    public boolean isKeyframe;
    public long pendingTimeUs;
    public int sampleCount;

    public TimestampWriter(TrackSink result) {
        this.output = result;
    }

    public final void flush(int size) {
        long timeUs = this.pendingTimeUs;
        // Nothing is written while pendingTimeUs holds the sentinel Long.MIN_VALUE + 1, or when
        // current and previous times are equal. Example: current 5000, previous 3000 and a
        // keyframe give flag 1 and a difference of 2000.
        if (timeUs != -9223372036854775807L) {
            long delta = this.currentTimeUs;
            long delta2 = this.previousTimeUs;
            if (delta != delta2) {
                output.sampleMetadata(timeUs, isKeyframe ? 1 : 0,
                        (int) (delta - delta2), size, null);
            }
        }
    }
}
