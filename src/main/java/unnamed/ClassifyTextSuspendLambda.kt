/*
 * Implements a two-argument suspend lambda as a hand-written SuspendLambda state machine, with
 * kind choosing between classifying text through a handler and animating a scroll axis through a
 * scroll controller. invoke builds a fresh instance through create, which stores the first
 * argument in input, then runs invokeSuspend with a success of Unit. Each body passes this object
 * as the continuation of the call it awaits. When that call resumes it, the resumed flag makes
 * invokeSuspend only rethrow a failure and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.textclassifier.TextClassifier
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// Two suspend lambdas merged into one class; [kind] picks the body.
class ClassifyTextSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    private val kind: Byte
    private var input: Any? = null
    private val payload: Any
    /**
     * Set just before the awaited call, so the next invokeSuspend knows the body already ran and
     * only the result needs checking.
     */
    private var resumed: Boolean = false
    private val source: Serializable
    private val durationMillis: Long

    constructor(oa: TextClassificationHandler, s1: String, l1: Long, r: Continuation<Any?>?) : super(2, r) {
        this.kind = 0
        this.payload = oa
        this.source = s1
        this.durationMillis = l1
    }

    constructor(so: ScrollController, l1: Long, bi: Ref.FloatRef, r: Continuation<Any?>?) : super(2, r) {
        this.kind = 1
        this.payload = so
        this.durationMillis = l1
        this.source = bi
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // create gives each invocation its own instance, so input and resumed are never shared
        // between calls.
        return (create(o, o1 as Continuation<*>) as ClassifyTextSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ma = when (kind.toInt()) {
            0 -> ClassifyTextSuspendLambda(
                payload as TextClassificationHandler,
                source as String,
                durationMillis,
                completion as Continuation<Any?>,
            )
            else -> ClassifyTextSuspendLambda(
                payload as ScrollController,
                durationMillis,
                source as Ref.FloatRef,
                completion as Continuation<Any?>,
            )
        }
        ma.input = value
        return ma
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val y = COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            val p = input as TextClassifier?
            if (resumed) {
                o.getOrThrow()
                return Unit
            }
            o.getOrThrow()
            input = null
            resumed = true
            val result = (payload as TextClassificationHandler).classify(source as String, durationMillis, p, this)
            // Passing COROUTINE_SUSPENDED back tells the caller to wait for this continuation to
            // be resumed; any other result means the body finished at once.
            return if (result === y) result else Unit
        } else {
            val so = payload as ScrollController
            val p = input as ScrollSession?
            if (resumed) {
                o.getOrThrow()
                return Unit
            }
            o.getOrThrow()
            val h = so.axisDelta(durationMillis)
            val bi = source as Ref.FloatRef
            val g1 = CallbackLambda(bi, so, p, 12.toByte())
            input = null
            resumed = true
            val result = FloatAnimations.animate(0.0f, h, null, g1, this, 12)
            return if (result === y) result else Unit
        }
    }
}
