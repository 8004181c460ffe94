/*
 * The app's scoring of a spoken answer: the recognizer's transcript (Devanagari or Latin) is
 * transliterated to Latin and aligned against the line, with the revealed word columns excluded.
 */
package unnamed

object RecitationScorer {
    fun score(line: PairLine, transcript: String, revealed: Set<Int>): AlignmentResult {
        return Transliteration.alignAndScore(line, Transliteration.transliterate(transcript), revealed)
    }
}
