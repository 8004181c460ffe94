/*
 * Picks one suspending action by [kind] and casts [target] to the type that action needs. Only
 * kinds 0 and 5 hand back a computed value; every other branch runs for its effect and ends with
 * Unit. Kind 6 never reads [target] and instead repeats frame waits until the given scope stops
 * being active.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

// Runs one of several suspending actions against [target]; [kind] selects the action.
class SuspendActionLambda(
    val target: Any?,
    val kind: Byte
) {

    // Frame loop action, which works on the scope it is invoked with.
    constructor() : this(null, 6)

    /**
     * Any kind outside 0 to 12, including every negative byte, takes the else branch. A target
     * whose type does not match the chosen kind makes its cast throw ClassCastException.
     */
    suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val manager = target as SpeechRecognitionManager
                // The coroutine stays suspended until the continuation passed to SupportCallback
                // is resumed, and that value is what invoke returns; cancelling the caller ends
                // the wait.
                return suspendCancellableCoroutine { continuation ->
                    manager.recognizer.checkRecognitionSupport(
                        SpeechRecognitionManager.recognitionIntent(),
                        manager.executor,
                        SupportCallback(continuation)
                    )
                }
            }
            1 -> {
                val first = ValueRef()
                val second = ValueRef()
                val third = ValueRef()
                val observer = target as StateObserver
                val state = observer.source.state
                // The three ValueRefs are created anew on each invoke, so nothing held in them
                // carries over from an earlier collection.
                val collector = CollectAction(first, second, third, observer, 2)
                ObservableState.collect(state, collector)
            }
            2 -> {
                val work = (target as PendingWork).work
                // Suspends until the work finishes; its result is dropped and the branch falls
                // through to return Unit.
                work.await()
            }
            3 -> {
                val actionTarget = target as ActionTarget
                TargetActions.perform(actionTarget, null)
            }
            4 -> {
                // The cast fails with ClassCastException if the slide offset is held as any other
                // type.
                val offset = (target as SlideState).offset as FloatAnimatable
                val spec = AnimationSpecs.springSpec(stiffness = 400f, visibilityThreshold = 0.5f)
                // Settles the offset back to 0f; whatever the animation call returns is discarded.
                AnimationHelpers.animate(offset, 0f, spec, true)
            }
            5 -> {
                val payload = (target as ScopedTaskOwner).payload
                // Apart from kind 0, this is the only branch whose result reaches the caller.
                return ScopeBuilders.runScoped(ScopedAction(payload, null, 10))
            }
            6 -> {
                // Activity is checked once before each frame, so the loop ends at the first check
                // after the scope is cancelled; the frame clock, however, is taken from this
                // coroutine's own context rather than from the scope.
                while (scope.coroutineContext.isActive) {
                    val action = FrameAction(17)
                    UiHelpers.frameClock(coroutineContext).awaitFrame(action)
                }
            }
            7 -> {
                val position = (target as ResettableView).position
                // Moves straight to 0f, unlike kind 4, which animates there with a spring.
                position.snapTo(0f)
            }
            8 -> {
                val refresher = target as Refresher
                refresher.refresh()
            }
            9 -> {
                val loader = target as Loader
                loader.load()
            }
            10 -> {
                // Cuts the selection: removes it from the value and puts it on the clipboard.
                val manager = target as SelectionManager
                // Stays null unless the selection is non-collapsed and the field is editable, so
                // the clipboard step below only runs after the text was actually cut.
                var selectedText: RichText? = null
                if (!TextRanges.isCollapsed(manager.currentValue().selection) && manager.isEditable()) {
                    selectedText = SelectionText.selected(manager.currentValue())
                    // Joined together, the text before and after the selection gives the value
                    // with the selected part removed.
                    val before = SelectionText.before(manager.currentValue(), manager.currentValue().text.plain.length)
                    val after = SelectionText.after(manager.currentValue(), manager.currentValue().text.plain.length)
                    val builder = RichTextBuilder(before)
                    builder.append(after)
                    val remaining = builder.build()
                    // The cursor collapses to the lower end of the selection; for example, a
                    // selection from 2 to 5 becomes the empty range (2, 2).
                    val cursor = TextRanges.min(manager.currentValue().selection)
                    val newValue = SelectionManager.createValue(remaining, UiHelpers.textRange(cursor, cursor))
                    // The new value is emitted first, then the handles are hidden, then an undo
                    // snapshot is forced, so the cut can be undone as one step.
                    manager.onValueChange.emit(newValue)
                    manager.setHandleMode(HandleMode.None)
                    manager.undo.forceSnapshot = true
                }
                if (selectedText != null) {
                    val clipboard = manager.clipboard
                    // With no clipboard, the text is still removed but is copied nowhere.
                    if (clipboard != null) {
                        val clip = ClipHelpers.toClip(selectedText)
                        (clipboard as PlatformClipboard).setContent(clip)
                    }
                }
            }
            11 -> {
                val synchronizer = target as Synchronizer
                synchronizer.sync()
            }
            12 -> {
                val listener = target as StateListener
                val flag = FlagRef()
                // A new FlagRef is made for every invoke, so the collector never starts from a
                // flag left over from an earlier run.
                ObservableState.collect(listener.source.state, CollectBlock(flag, listener, 4))
            }
            else -> {
                val ref = ValueRef()
                val watcher = target as StateWatcher
                val state = watcher.source.state
                val collector = CollectBlock(ref, watcher, 7)
                ObservableState.collect(state, collector)
            }
        }
        // Every branch except 0 and 5 ends here.
        return Unit
    }
}
