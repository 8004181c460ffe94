/*
 * An m40 whose key is always z4.i0 and which reports a float scale.
 */
package unnamed;

public interface Scalable extends m40 {
    @Override
    default n40 getKey() {
        return z4.i0;
    }

    float getScale();
}
