/*
 * The app's results of DataLoadCoroutine's commentary task: CommentaryLoaded holds a verse's
 * commentary entries (empty when the chapter file has none for it); CommentaryFailed means the
 * chapter's commentary file could not be read.
 */
package unnamed

import com.rendavio.gitavani.model.Commentary

data class CommentaryLoaded(val entries: List<Commentary>)

object CommentaryFailed
