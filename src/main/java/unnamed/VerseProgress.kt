/* The app's learning progress of a verse for a language tag. */
package unnamed

enum class VerseProgress {
    LEARNING,
    LEARNED,
}
