/*
 * Stand-in for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal) under its new name, whose
 * create takes the completion first: the real create(value, completion) hands on to it, so the
 * coroutine machinery (launch, runBlocking) builds and resumes these blocks as real suspend lambdas.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
