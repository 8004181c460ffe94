/*
 * Holds the suspended state of a call to outer.l: two saved doubles, the last value it was resumed
 * with, and a label. q records the result and re-enters l with this object as the state.
 */
package unnamed;

import java.io.IOException;

public final class ResumeState extends s30 {
    public double savedFirst;
    public double savedSecond;
    public Object lastValue;
    public int label;
    public final or outer;

    public ResumeState(or outer, s30 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object q(Object obj) throws IOException {
        // The value delivered on resumption is stored here so that l can read it when it re-enters
        // with this state.
        this.lastValue = obj;
        // Flags the continuation as resumed before re-entering the call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.l(null, 0.0d, 0.0d, this);
    }
}
