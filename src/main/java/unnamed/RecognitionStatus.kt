/* The app's phase of one listening pass of the SpeechRecognitionEngine. */
package unnamed

enum class RecognitionStatus {
    IDLE,
    LISTENING,
    FINISHING,
}
