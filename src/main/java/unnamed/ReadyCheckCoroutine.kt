/*
 * Runs one listening pass: it launches ListenCoroutine in the caller's scope and polls every 100
 * ms until that job ends or a stop condition fires. It then marks the phase FINISHING and sets the
 * shared done flag. The listener hands back its transcript or failure through two ObjectRef holders, and
 * the recorded samples are read out of the shared buffer under its lock.
 */
package unnamed

import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class ReadyCheckCoroutine(
    private val owner: SpeechRecognitionEngine,
    private val lastTouch: Ref.ObjectRef<Long?>,
    private val checkTimeout: Boolean,
    private val startedAt: Ref.LongRef,
    private val done: AtomicBoolean,
    private val buffer: SampleBuffer,
    private val callback: Callback,
    private val names: Set<String>
) {
    suspend operator fun invoke(scope: CoroutineScope): RecognitionResult? {
        val access = owner.context
            .getSystemService(AccessibilityManager::class.java)
        if (access != null && access.isTouchExplorationEnabled) {
            delay(1000L)
        }
        // Filled in by the listening job: the recognised text, or the failure that stopped it
        val transcriptRef = Ref.ObjectRef<String?>()
        val errorRef = Ref.ObjectRef<Exception?>()
        val listenJob = scope.launch {
            ListenCoroutine(transcriptRef, owner, errorRef, buffer, done, startedAt, lastTouch, callback, names).invoke(this)
        }
        val started = System.currentTimeMillis()
        owner.status ?: run { owner.phase.value = RecognitionStatus.LISTENING }

        // Stays true unless owner.status reports false, and any non-null status also ends the
        // polling loop.
        var accepted = true
        while (scope.isActive && !listenJob.isCompleted) {
            delay(100L)
            owner.status?.let { accepted = it }
            if (owner.status != null) break
            val now = System.currentTimeMillis()
            // Idle means 1.5 s since the last touch: a last touch at 1000 and now at 2600 gives
            // 1600 ≥ 1500. With checkTimeout set, the loop also stops 4 s after startedAt, and in
            // every case it stops 120 s after launch.
            val idle = lastTouch.element?.let { now - it >= 1500L } == true
            val timedOut = checkTimeout && now - startedAt.element >= 4000L
            if (idle || timedOut || now - started >= 120000L) break
        }

        owner.phase.value = RecognitionStatus.FINISHING
        done.set(true)
        // A rejected status cancels the listening job and discards whatever it heard.
        if (!accepted) {
            listenJob.cancel()
            return null
        }

        listenJob.join()
        // A failure recorded by the listener is rethrown only after join, so the job has finished
        // first.
        errorRef.element?.let { throw it }
        val transcript = transcriptRef.element ?: return null
        // Only the first size entries are copied, while holding the buffer's monitor.
        val samples = synchronized(buffer) {
            (buffer.samples as ShortArray).copyOf(buffer.size)
        }
        return RecognitionResult(transcript, samples)
    }
}
