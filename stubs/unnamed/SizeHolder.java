/*
 * Stand-in for media3's cached bitmap size limits under its new name: a kind and the limits.
 */
package unnamed;

public final class SizeHolder {
    public final int kind;
    public final int[] limits;

    public SizeHolder(int kind, int[] limits) {
        this.kind = kind;
        this.limits = limits;
    }
}
