/*
 * Holds a SnapshotState built from a parent scope and a keyed flag. Through KeyedSnapshotOwner it
 * exposes that state's snapshot record and an identity key owned by this instance.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyedState implements KeyedSnapshotOwner {
    public int revision;
    public final ArrayList children;
    public final SnapshotState state;
    public boolean isDirty;
    public final Object key;

    public KeyedState(ParentScope parentState, boolean isKeyed) {
        this.state = new SnapshotState(parentState, isKeyed);
        this.children = new ArrayList();
        // A fresh Object makes the key unique, so two keys are equal only when they come from the
        // same KeyedState.
        this.key = new Object();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final SnapshotRecord getSnapshot() {
        return this.state.snapshot;
    }
}
