/*
 * The app's scoring form of a line: the expected plain a-z text and, per word, the start
 * (inclusive) and end (exclusive) of its characters in that text, as ValuePairs of Ints.
 * WordLine.toPairLine builds it from the line's key and part counts.
 */
package unnamed

class PairLine(@JvmField val expectedText: String, segments: List<*>) {
    @JvmField
    val segments: ArrayList<ValuePair> = ArrayList(segments.map { it as ValuePair })
}
