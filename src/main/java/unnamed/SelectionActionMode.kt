/*
 * Keeps the state of a selection action mode attached to a view: the active ActionMode, its
 * callback, a pending runnable and three SelectionActionModeAction handlers tagged 0, 1 and 2.
 */
package unnamed

import android.view.ActionMode
import android.view.View

class SelectionActionMode(
    val view: View,
    val scope: UnaryAction,
    val dispatcher: NullaryAction,
) : SelectionMenuHost {
    val mutex = ExclusiveMutex()
    val menuState = LazyValue(SelectionActionModeAction(this, 0))
    val startActionHandler = SelectionActionModeAction(this, 1)
    val endActionHandler = SelectionActionModeAction(this, 2)
    var actionModeCallback: SelectionActionModeCallback? = null
    var actionMode: ActionMode? = null
    var hideMenuRunnable: Runnable? = null

    override suspend fun collectSelection(selection: SelectionMenuRequest) {
        // Each request is passed to the mutex as a SelectionMenuTask.
        mutex.mutate(SelectionMenuTask(this, selection, null, 0))
    }
}
