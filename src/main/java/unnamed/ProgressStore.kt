/*
 * The app's store of learn progress per language tag, kept in the SharedPreferences
 * "gitavani_progress" (key "status_<tag>") and exposed as a state flow.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProgressStore(context: Context) {
    private val prefs = context.getSharedPreferences("gitavani_progress", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(load())
    val statuses: StateFlow<Map<String, VerseProgress>> = state

    private fun load(): Map<String, VerseProgress> {
        val map = LinkedHashMap<String, VerseProgress>()
        for ((key, value) in prefs.all) {
            if (key.startsWith("status_") && value is String) {
                map[key.removePrefix("status_")] = VerseProgress.valueOf(value)
            }
        }
        return map
    }

    fun saveStatuses(statuses: Map<String, VerseProgress>) {
        val editor = prefs.edit()
        for ((tag, status) in statuses) editor.putString("status_$tag", status.name)
        editor.apply()
        state.value = statuses
    }

    fun markLearned(tag: String) {
        saveStatuses(state.value + (tag to VerseProgress.LEARNED))
    }
}
