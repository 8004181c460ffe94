/* The app's overall outcome of aligning an answer to a line (see Transliteration.alignAndScore). */
package unnamed;

public enum AlignmentStatus {
    ALL_RIGHT,
    SLIPPED,
    SKIPPED,
    UNFINISHED,
    NOTHING_HEARD
}
