/* The app's learn screen modes: overview, one selectable line (index into selectableLines), recite, complete. */
package unnamed

sealed class LearnMode

object LearnModeOverview : LearnMode()

data class LearnModeLine(val index: Int) : LearnMode()

/** Reciting the whole selection; only the one built with practice = false can complete the verse. */
data class LearnModeRecite(val practice: Boolean) : LearnMode()

object LearnModeComplete : LearnMode()
