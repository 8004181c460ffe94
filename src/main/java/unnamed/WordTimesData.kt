/*
 * The app's shape of word_times.json: verse id to the start times (seconds) of that verse's words.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class WordTimesData(val times: Map<String, List<Float>>)
