/*
 * Pairs a track with its sample table and output, and precomputes flags from the track's type and
 * MIME type: isVideo for type 2, isItuT35 for the ITU-T T.35 type, and a dc3 reader only for
 * TrueHD audio.
 */
package unnamed;

import java.util.Objects;

public final class AudioTrackSetup {
    public int sampleIndex;
    public hq0 format;
    public final la3 track;
    public final sa3 sampleTable;
    public final ra3 output;
    public final boolean isVideo;
    public final boolean isItuT35;
    public final dc3 trueHdReader;

    public AudioTrackSetup(la3 track, sa3 sampleTable, ra3 output) {
        this.track = track;
        this.sampleTable = sampleTable;
        this.output = output;
        int type = track.b;
        hq0 trackFormat = track.g;
        this.isVideo = type == 2;
        // Both MIME checks accept a null type: Objects.equals and equals on the literal each
        // return false.
        this.isItuT35 = Objects.equals(trackFormat.p, "application/x-itut-t35");
        this.trueHdReader = "audio/true-hd".equals(trackFormat.p) ? new dc3() : null;
    }
}
