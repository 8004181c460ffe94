/*
 * The app's job slot: current holds the task now running the slot's work; DataLoadCoroutine's
 * variant 1 replaces it. SlotBlock is the task it launches: it cancels the task that was in the slot,
 * waits for it to end, then runs the slot's work.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class JobSlot(@JvmField val work: suspend () -> Unit) {
    @JvmField val current = AtomicReference<Job?>(null)
}

class SlotBlock(private val previous: Job?, private val slot: JobSlot, completion: Continuation<Any?>?, kind: Byte) :
    Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        previous?.cancelAndJoin()
        slot.work()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
