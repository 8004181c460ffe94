/* The app's answer to whether on-device speech recognition can be used (ordinals are read by LearnSessionViewModel). */
package unnamed

enum class RecognizerAvailability {
    READY,
    DOWNLOADING,
    NEEDS_SETUP,
    UNSUPPORTED,
    NOT_RESPONDING,
}
