/*
 * The app's step controller as DataLoadCoroutine's default variant drives it: flags say which of its
 * four steps are due (the fourth through a state), and ControllerStep is the task that runs one step
 * (0 to 3) through runStep.
 */
package unnamed

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

abstract class StepController(@JvmField val flags: StepFlags) {
    abstract suspend fun runStep(step: Int)
}

abstract class StepFlags(@JvmField val fourthStepState: State<Boolean>) {
    abstract fun needsFirstStep(): Boolean
    abstract fun needsSecondStep(): Boolean
    abstract fun needsThirdStep(): Boolean
}

class ControllerStep(private val controller: StepController, completion: Continuation<Any?>?, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { controller.runStep(kind.toInt()) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
