/*
 * The app's coroutine bodies launched by LearnSessionViewModel: ReadyTask loads the unmatched
 * words of each line (LessonAudioLoader), PlayRangeTask plays a time range of the verse clip with
 * the playing flag set meanwhile, LearnSessionTask (selector 1) checks the recognizer.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReadyTask(val owner: LearnSessionViewModel, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LessonAudioLoader(owner).invoke()
    }
}

class PlayRangeTask(
    val owner: LearnSessionViewModel,
    val start: Double,
    val end: Double,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner._isPlaying.value = true
        try {
            owner.player.playClip(owner.languageTag, start, end)
        } finally {
            owner._isPlaying.value = false
        }
    }
}

class LearnSessionTask(val owner: LearnSessionViewModel, val completion: Continuation<*>?, val selector: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (selector.toInt()) {
            1 -> owner.checkRecognizer()
            else -> owner.listen()
        }
    }
}
