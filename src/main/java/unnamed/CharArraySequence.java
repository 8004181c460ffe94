/*
 * Presents a char array as a CharSequence whose length starts at the array length and can be
 * lowered through the public length field.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public final char[] buffer;
    public int length;

    public CharArraySequence(char[] cArr) {
        this.buffer = cArr;
        this.length = cArr.length;
    }

    @Override
    public final char charAt(int index) {
        // The index is checked only against the array bounds, not against length.
        return this.buffer[index];
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // end is clamped to length, so a request past it returns the shorter range.
        return e13.H(this.buffer, start, Math.min(end, this.length));
    }

    @Override
    public final String toString() {
        return e13.H(this.buffer, 0, this.length);
    }
}
