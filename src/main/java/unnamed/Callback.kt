/* The app's hook for what the recognizer has heard so far during a listening pass. */
package unnamed

fun interface Callback {
    fun onPartialResult(text: String)
}
