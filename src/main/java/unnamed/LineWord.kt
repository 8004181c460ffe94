/* The app's pairing of a verse line index with one word (WordPart) of that line. */
package unnamed

data class LineWord(val lineIndex: Int, val word: Any?)
