/* The app's buffer of microphone samples recorded during a listening pass; guarded by its own monitor. */
package unnamed

class SampleBuffer {
    var samples: Any? = ShortArray(16000)
    var size: Int = 0

    fun append(chunk: ShortArray, count: Int) {
        synchronized(this) {
            var array = samples as ShortArray
            if (size + count > array.size) {
                array = array.copyOf(maxOf(array.size * 2, size + count))
                samples = array
            }
            System.arraycopy(chunk, 0, array, size, count)
            size += count
        }
    }
}
