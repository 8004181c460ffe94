/*
 * The app's result of GitaDataService.getVerseWords: VerseWordsLoaded carries one verse's word
 * meanings (deva, roman, meaning and offsets) as read from chant_data.json.
 */
package unnamed

import com.rendavio.gitavani.model.WordPart

sealed interface VerseWordsResult

data class VerseWordsLoaded(val words: List<WordPart>) : VerseWordsResult
