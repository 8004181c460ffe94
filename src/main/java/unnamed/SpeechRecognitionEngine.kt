/*
 * The app's speech recognition for the learn screen, over the device's microphone and on-device
 * recognizer: availability of the Hindi model, one listening pass scored later by the caller
 * (ReadyCheckCoroutine with ListenCoroutine), stopping a pass, and transcribing a slice of a
 * bundled recording.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SpeechRecognitionEngine(val context: Context) {
    /** null while a pass runs; stop sets false, which ends the pass and discards what it heard. */
    @Volatile
    var status: Boolean? = null
    val phase: MutableStateFlow<RecognitionStatus> = MutableStateFlow(RecognitionStatus.IDLE)
    /** What the recognizer has heard so far in the current pass. */
    @Volatile
    var partialTranscript: String? = null

    fun availability(): RecognizerAvailability {
        return when (DeviceSpeech.modelState(context, "hi-IN")) {
            DeviceSpeech.MODEL_INSTALLED -> RecognizerAvailability.READY
            DeviceSpeech.MODEL_PENDING -> RecognizerAvailability.DOWNLOADING
            DeviceSpeech.MODEL_SUPPORTED -> RecognizerAvailability.NEEDS_SETUP
            else -> RecognizerAvailability.UNSUPPORTED
        }
    }

    fun stop() {
        status = false
    }

    /** Listens for the line; the words not yet revealed are given to the recognizer as hints. */
    suspend fun listen(spoken: PairLine, revealed: Set<Int>, checkTimeout: Boolean): RecognitionResult? = coroutineScope {
        status = null
        partialTranscript = null
        val names = LinkedHashSet<String>()
        for ((index, segment) in spoken.segments.withIndex()) {
            if (index !in revealed) {
                names.add(spoken.expectedText.substring(segment.first as Int, segment.second as Int))
            }
        }
        val startedAt = Ref.LongRef()
        startedAt.element = System.currentTimeMillis()
        try {
            ReadyCheckCoroutine(this@SpeechRecognitionEngine, Ref.ObjectRef(), checkTimeout, startedAt, AtomicBoolean(false),
                SampleBuffer(), Callback { partialTranscript = it }, names).invoke(this)
        } finally {
            phase.value = RecognitionStatus.IDLE
        }
    }

    /** The transcript of the recording between the two seconds; throws when no speech is heard. */
    fun transcribe(path: String, startSecond: Double, endSecond: Double): String {
        return DeviceSpeech.recognizeFile(context, path, startSecond, endSecond)
            ?: throw IllegalStateException("No speech recognized in $path")
    }
}
