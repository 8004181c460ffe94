/*
 * Stand-in for Guava's memoizing Supplier under its new name: computes the value once, on first get.
 */
package unnamed;

import java.util.function.Supplier;

public final class LazyHolder {
    private Supplier<?> initializer;
    private Object value;

    public LazyHolder(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
