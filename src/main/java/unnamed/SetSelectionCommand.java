/*
 * Holds a requested selection range as an immutable value. When applied to an Editor, it clamps
 * both offsets into the buffer's text and passes them to the editor in ascending order. Value
 * equality over start and end makes two commands with the same offsets compare and hash alike.
 */
package unnamed;

public final class SetSelectionCommand implements Command {
    public final int start;
    public final int end;

    /**
     * Creates a command to set the selection range.
     *
     * @param start Start offset.
     * @param end   End offset.
     *              Both offsets are clamped to the text length when applied,
     *              and if start > end, offsets are swapped.
     */
    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(Editor buf) {
        int startLength = ((TextBuffer) buf.buffer).length();
        // Clamping into 0..length keeps out-of-range commands usable: on a 10-character text, -3
        // becomes 0 and 50 becomes 10.
        int clampedStart = RangeHelpers.coerceIn(this.start, 0, startLength);
        int endLength = ((TextBuffer) buf.buffer).length();
        int clampedEnd = RangeHelpers.coerceIn(this.end, 0, endLength);
        // Equal clamped offsets take the else branch and pass the same value twice, giving a
        // collapsed selection; start 8, end 2 becomes setSelection(2, 8).
        if (clampedStart < clampedEnd) {
            buf.setSelection(clampedStart, clampedEnd);
        } else {
            buf.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetSelectionCommand)) {
            return false;
        } else {
            SetSelectionCommand command = (SetSelectionCommand) other;
            if (this.start != command.start) {
                return false;
            } else {
                return this.end == command.end;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two offsets with multiplier 31, so start 2, end 5 hashes to 67, matching
        // equals, which compares exactly these fields.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetSelectionCommand(start=");
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(")");
        return builder.toString();
    }
}
