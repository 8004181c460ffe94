/*
 * Stand-in for Compose's snapshot MutableState (mutableStateOf) under its new name: it wraps a real
 * androidx.compose.runtime snapshot state, so reads inside a composition are observed and writes
 * notify the composer that read it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

public class MutableValueState implements MutableState<Object> {
    /** The real snapshot state that holds the value. */
    public final MutableState<Object> state;

    public MutableValueState(Object value) {
        this(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public MutableValueState(Object value, SnapshotMutationPolicy<Object> policy) {
        this.state = SnapshotStateKt.mutableStateOf(value, policy);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return state.component2();
    }

    @Override
    public String toString() {
        return "MutableValueState(value=" + state.getValue() + ")";
    }
}
