/* The app's answer to whether on-device speech recognition can be used. */
package unnamed

enum class RecognizerAvailability {
    READY,
    DOWNLOADING,
    NEEDS_SETUP,
    UNSUPPORTED,
    NOT_RESPONDING,
}
