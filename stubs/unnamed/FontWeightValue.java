/*
 * Stand-in for Compose UI's FontWeight under its new name: a weight from 1 to 1000; headerWeight is
 * the semi-bold weight (600) of headers.
 */
package unnamed;

public final class FontWeightValue {
    public static final FontWeightValue headerWeight = new FontWeightValue(600);

    public final int weight;

    public FontWeightValue(int weight) {
        this.weight = weight;
    }
}
