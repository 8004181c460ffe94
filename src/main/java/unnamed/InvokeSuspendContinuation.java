/*
 * Stores the resumed value and sets the sign bit of label, then re-enters owner.invoke with itself
 * as the continuation.
 */
package unnamed;

public final class InvokeSuspendContinuation extends s30 {
    public final ContinuationLambda owner;
    public int label;
    public Object result;

    public InvokeSuspendContinuation(ContinuationLambda owner, r30 r) {
        super(r);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
