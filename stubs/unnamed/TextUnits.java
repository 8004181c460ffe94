/*
 * Stand-in for Compose UI's TextUnitKt (the Int.sp extension) under its new name: a size in sp
 * packed as Compose packs a TextUnit (unit type Sp in the high 32 bits, the float bits below).
 */
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return 4294967296L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }
}
