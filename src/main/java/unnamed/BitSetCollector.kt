/*
 * Follows a chain of slot indices from storage.head until it reaches the Int.MAX_VALUE end marker.
 * At each slot it records the index in target.current and only then emits that element to the
 * sink.
 */
package unnamed

class BitSetCollector(
    val source: LinkedElementSet,
    val target: LinkedElementIterator
) {

    suspend fun collect(sink: ElementSink) {
        val storage = source.storage
        val links = storage.links
        var index = storage.head
        while (index != Int.MAX_VALUE) {
            // The following index is packed into bits 31..61 of the link entry.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            target.current = index
            sink.emit(source.storage.elements[index])
            index = next
        }
    }
}
