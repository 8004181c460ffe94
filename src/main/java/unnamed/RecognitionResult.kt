/* The app's result of one listening pass: the recognizer's transcript and the recorded samples. */
package unnamed

class RecognitionResult(val transcript: String, val samples: ShortArray)
