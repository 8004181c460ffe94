/*
 * The app's listening job of one pass: it records the microphone into the shared buffer in 100 ms
 * chunks and feeds the recognizer until the done flag is set, marking the time of the last speech
 * heard in lastTouch. It then hands back the recognizer's final transcript, or the failure, through
 * the two holders.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ListenCoroutine(
    private val transcriptRef: Ref.ObjectRef<String?>,
    private val owner: SpeechRecognitionEngine,
    private val errorRef: Ref.ObjectRef<Exception?>,
    private val buffer: SampleBuffer,
    private val done: AtomicBoolean,
    private val startedAt: Ref.LongRef,
    private val lastTouch: Ref.ObjectRef<Long?>,
    private val callback: Callback,
    private val names: Set<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val microphone = DeviceSpeech.Microphone()
        try {
            val recognizer = DeviceSpeech.Recognizer(owner.context, names)
            val chunk = ShortArray(DeviceSpeech.SAMPLE_RATE / 10)
            startedAt.element = System.currentTimeMillis()
            while (scope.isActive && !done.get()) {
                val count = microphone.read(chunk)
                buffer.append(chunk, count)
                val partial = recognizer.accept(chunk, count)
                if (partial != null) {
                    lastTouch.element = System.currentTimeMillis()
                    callback.onPartialResult(partial)
                }
                delay(100L)
            }
            transcriptRef.element = recognizer.finish()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorRef.element = e
        } finally {
            microphone.release()
        }
    }
}
