/*
 * Looks for encoder delay and padding for gapless playback in metadata. applyGaplessInfo first
 * tries each zx comment whose c is "iTunSMPB", then each e31 frame accepted by a j80 filter, in
 * order. It stops at the first value that parseGaplessInfo accepts. Both fields start at -1 and
 * change only when a value parses with a nonzero delay or padding.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    // Captures the encoder delay and padding fields of an iTunSMPB value.
    public static final Pattern SAMPLE_INFO_PATTERN;

    static {
        // The value must begin with a space followed by three 8-digit hex fields, and only the
        // second and third are captured.
        Pattern patternCompile = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
        SAMPLE_INFO_PATTERN = patternCompile;
    }

    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseGaplessInfo(String str) {
        Matcher matcher = SAMPLE_INFO_PATTERN.matcher(str);
        if (matcher.find()) {
            try {
                String delayText = matcher.group(1);
                String ignored = hf3.a;
                // For example, " 00000000 00000210 000003C4" gives a delay of 0x210 = 528 and a
                // padding of 0x3C4 = 964.
                int delay = Integer.parseInt(delayText, 16);
                // An eight-digit field above 7FFFFFFF overflows parseInt, which throws, and the
                // exception is treated as no match.
                int padding = Integer.parseInt(matcher.group(2), 16);
                // A value whose delay and padding are both zero is rejected, and any earlier
                // values stay in place.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    public final void applyGaplessInfo(js1 metadata) {
        // Null metadata throws a NullPointerException here, before any search.
        metadata.getClass();
        uy0 commentBuilder = yy0.i();
        is1[] entries = metadata.a;
        int length = entries.length;
        int index = 0;
        while (true) {
            is1 match = null;
            if (index >= length) {
                break;
            }
            is1 entry = entries[index];
            // Only zx entries named iTunSMPB are collected, and they keep their order in the
            // metadata.
            if (zx.class.isAssignableFrom(entry.getClass())) {
                is1 comment = (is1) zx.class.cast(entry);
                if (((zx) comment).c.equals("iTunSMPB")) {
                    match = comment;
                }
            }
            if (match != null) {
                commentBuilder.c(match);
            }
            index++;
        }
        p0 it = commentBuilder.f().listIterator(0);
        // The first comment that parses ends the method, so frames are consulted only when no
        // comment succeeds.
        while (it.hasNext()) {
            if (parseGaplessInfo(((zx) it.next()).d)) {
                return;
            }
        }
        ud2 filter = new j80((byte) 2);
        uy0 frameBuilder = yy0.i();
        is1[] frameEntries = metadata.a;
        int frameLength = frameEntries.length;
        is1 frame = null;
        int frameIndex = 0;
        while (true) {
            if (frameIndex >= frameLength) {
                break;
            }
            is1 frameEntry = frameEntries[frameIndex];
            if (e31.class.isAssignableFrom(frameEntry.getClass())) {
                frame = (is1) e31.class.cast(frameEntry);
                if (!filter.apply(frame)) {
                    frame = null;
                }
                if (frame != null) {
                    frameBuilder.c(frame);
                }
            }
            frameIndex++;
        }
        p0 it2 = frameBuilder.f().listIterator(0);
        // The loop body is empty; the condition itself parses each frame and stops at the first
        // one that succeeds.
        while (it2.hasNext() && !parseGaplessInfo(((e31) it2.next()).d)) {
        }
    }
}
