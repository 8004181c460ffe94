/*
 * Maps a time to byte offsets in a stream split into chunks, using parallel arrays of sizes,
 * offsets, durations and start times indexed by chunk. f looks up a chunk index in timesUs with
 * hf3.d and returns that chunk's time and offset as a seek point. It adds the next chunk as a
 * second point when the chunk starts before the requested time and is not the last.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements pp2 {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    public final long durationUs;

    public ChunkIndex(int[] iArr, long[] jArr, long[] jArr2, long[] jArr3) {
        this.sizes = iArr;
        this.offsets = jArr;
        this.durationsUs = jArr2;
        this.timesUs = jArr3;
        int length = iArr.length;
        // The chunk count comes from sizes alone, so each of the other arrays must be at least
        // this long.
        this.length = length;
        if (length > 0) {
            int i = length - 1;
            // The duration is the last chunk's start time plus its duration; for example, a start
            // of 9,000,000 and a duration of 1,000,000 give 10,000,000 µs, and no chunks give 0.
            this.durationUs = jArr2[i] + jArr3[i];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final op2 f(long timeUs) {
        long[] jArr = this.timesUs;
        int index = hf3.d(jArr, timeUs, true);
        long chunkTimeUs = jArr[index];
        rp2 rp2 = new rp2(chunkTimeUs, this.offsets[index]);
        // An exact time match, or the last chunk, returns the same point twice.
        if (chunkTimeUs < timeUs && index != this.length - 1) {
            int i = index + 1;
            return new op2(rp2, new rp2(jArr[i], this.offsets[i]));
        }
        return new op2(rp2, rp2);
    }

    @Override
    public final long h() {
        return this.durationUs;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
