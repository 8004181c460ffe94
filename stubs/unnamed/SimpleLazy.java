/*
 * Stand-in for kotlin's SynchronizedLazyImpl under its new name: computes its value with the
 * initializer on first access and keeps it in storedValue (LazyState.UNINITIALIZED until then).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SimpleLazy implements Lazy<Object> {
    private final Function0<?> initializer;
    public volatile Object storedValue = LazyState.UNINITIALIZED;

    public SimpleLazy(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (storedValue == LazyState.UNINITIALIZED) {
            storedValue = initializer.invoke();
        }
        return storedValue;
    }

    @Override
    public boolean isInitialized() {
        return storedValue != LazyState.UNINITIALIZED;
    }
}
