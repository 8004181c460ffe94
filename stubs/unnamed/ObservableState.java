/*
 * Stand-in for the snapshot state that ComposeUtils.mutableStateOf returns (Compose's
 * SnapshotMutableStateImpl) under its new name: a MutableValueState over a real snapshot state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ObservableState extends MutableValueState {
    public ObservableState(Object value) {
        super(value);
    }

    /** StateFlow-style updateState used by the media holder: sets value when expected is null or current. */
    public boolean update(Object expected, Object value) {
        if (expected != null && !Intrinsics.areEqual(expected, getValue())) {
            return false;
        }
        setValue(value);
        return true;
    }
}
