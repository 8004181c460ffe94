/*
 * Implements one flow collector whose emit behaviour is chosen by kind: 0 starts stylus
 * handwriting on a host's view and ignores the value, 1 sets a boolean flag when a TriggerEvent
 * arrives, 2 maps a string key to a preference option and re-emits it downstream, 3 pushes the
 * value as a float into a target, and any other kind passes the value to a sink.
 */
package unnamed

import android.os.Build
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Several flow collectors merged into one class; [kind] picks the body.
class ContinuationLambda(private val payload: Any, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val i = payload as InputMethodHost
                // Stylus handwriting needs API 34, so on older devices this kind does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    i.inputMethodManager().startStylusHandwriting(i.view as View)
                }
                return
            }
            1 -> {
                if (value is TriggerEvent) {
                    (payload as Ref.BooleanRef).element = true
                }
                return
            }
            2 -> {
                val s = value as String
                // Map the stored key back to its option, falling back when no option matches.
                val ke1 = PreferenceOption.entries.firstOrNull { it.key == s }
                @Suppress("UNCHECKED_CAST")
                (payload as FlowCollector<Any?>).emit(ke1 ?: PreferenceOption.FALLBACK)
                return
            }
            3 -> {
                val floatValue = (value as Number).toFloat()
                (payload as FloatTargetHolder).target.update(floatValue)
                return
            }
        }
        (payload as ValueSink).setValue(value)
    }
}
