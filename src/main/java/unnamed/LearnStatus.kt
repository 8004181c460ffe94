/* The app's learn screen readiness: checking, ready, no microphone permission, model download, setup or unavailable. */
package unnamed

sealed class LearnStatus

object LearnStatusChecking : LearnStatus()

object LearnStatusReady : LearnStatus()

object LearnStatusNoPermission : LearnStatus()

object LearnStatusNeedsSetup : LearnStatus()

/** The recognizer's model is downloading; progress is null when unknown. */
data class LearnStatusDownloading(val progress: Float?) : LearnStatus()

/** Learn cannot run; message is the screen's error text. */
data class LearnStatusUnavailable(val message: String) : LearnStatus()
