/*
 * Transcribes each selectable line's audio slice and stores the findUnmatched result under the
 * line's index, in selectableLines order. The map is published only if every line succeeds, and
 * then isBusy is set.
 */
package unnamed

import java.util.concurrent.CancellationException

class LessonAudioLoader(private val owner: LearnSessionViewModel) {
    suspend operator fun invoke() {
        val matches = LinkedHashMap<Int, Set<Int>>()
        for (index in owner.selectableLines) {
            val line = owner.verse.lines[index]
            // Lines without audio times get no entry in the map.
            val times = line.audio ?: continue
            try {
                val transcript = owner.recognitionEngine.transcribe(
                    "audio/${owner.languageTag}.mp3",
                    (times[0] as Number).toDouble(),
                    (times[1] as Number).toDouble()
                )
                matches[index] = Transliteration.findUnmatched(line.toPairLine(), transcript)
            } catch (error: CancellationException) {
                throw error
            } catch (e: Exception) {
                owner.setError("Something went wrong while getting ready. Close the lesson and try again.")
                return
            }
        }
        owner.matchedWordIndices.value = matches
        owner._isBusy.value = true
    }
}
