/* Stand-in for kotlin's UNINITIALIZED_VALUE under its new name: the marker of a lazy value not yet computed. */
package unnamed;

public final class LazyState {
    public static final LazyState UNINITIALIZED = new LazyState();

    private LazyState() {
    }
}
