/*
 * Exposes a scope state and a snapshot state through two getters.
 */
package unnamed;

public interface ScopeHolder {
    ScopeState getScope();

    SnapshotState getSnapshot();
}
