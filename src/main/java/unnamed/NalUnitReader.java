/*
 * Holds the parsing state for units written to one output. It keeps sequence and picture sets in
 * int-keyed sparse arrays, two lu0 headers for the previous and current unit, positions and times
 * for the unit and the sample, and a 128-byte buffer read through bitReader. The flags lenient and
 * splitUnits are fixed at construction, while filling and readingSample both start false.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitReader {
    public int unitType;
    public int pendingLength;
    public long unitPosition;
    public long unitTimeUs;
    public long samplePosition;
    public long sampleTimeUs;
    public boolean sampleKeyframe;
    public boolean randomAccess;
    public final ra3 output;
    public final boolean lenient;
    public final boolean splitUnits;
    public final SparseArray sequenceSets;
    public final SparseArray pictureSets;
    public lu0 previousHeader;
    public lu0 currentHeader;
    public byte[] buffer;
    public final kh0 bitReader;
    public boolean filling;
    public boolean readingSample;

    public NalUnitReader(ra3 output, boolean lenient, boolean splitUnits) {
        this.output = output;
        this.lenient = lenient;
        this.splitUnits = splitUnits;
        this.sequenceSets = new SparseArray<>();
        this.pictureSets = new SparseArray<>();
        this.previousHeader = new lu0();
        this.currentHeader = new lu0();
        this.buffer = new byte[128];
        // bitReader is built over the same array with offset and limit both 0, so it starts with
        // no readable data.
        this.bitReader = new kh0(this.buffer, 0, 0);
        this.filling = false;
        this.readingSample = false;
        lu0 header = this.currentHeader;
        header.b = false;
        header.a = false;
    }
}
