/*
 * Suspend lambda object whose behaviour is fixed by the constructor used, with kind recording
 * which one. invoke always runs a fresh copy made by create, so started is false at the first step
 * of every call. started is set just before the single suspension point, so a resumed instance
 * skips to its final step.
 */
package unnamed

/**
 * Kind 0 performs a feedback call after a short delay; kind 1 puts the selected text on the
 * clipboard and, if requested, collapses the selection.
 */
class DelayedFeedbackAction : SuspendBlock, Function2<Any?, Any?, Any?> {
  var started = false
  val kind: Byte
  val target: Any
  val performHaptic: Boolean

  constructor(
    target: TextSelectionManager,
    performHaptic: Boolean,
    completion: ContinuationRef?,
  ) : super(2, completion) {
    kind = 1
    this.target = target
    this.performHaptic = performHaptic
  }

  constructor(
    performHaptic: Boolean,
    target: HapticFeedback,
    completion: ContinuationRef?,
  ) : super(2, completion) {
    kind = 0
    this.performHaptic = performHaptic
    this.target = target
  }

  override fun invoke(receiver: Any?, continuation: Any?): Any? {
    val unit = Unit
    val scope = receiver as CoroutineScopeRef?
    val completion = continuation as ContinuationRef?
    when (kind.toInt()) {
      0 -> return (create(completion, scope) as DelayedFeedbackAction).invokeSuspend(unit)
      else -> return (create(completion, scope) as DelayedFeedbackAction).invokeSuspend(unit)
    }
  }

  /**
   * Rebuilds through the same constructor as this instance, so the copy keeps kind, target and
   * performHaptic.
   */
  override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
    when (kind.toInt()) {
      0 -> return DelayedFeedbackAction(performHaptic, target as HapticFeedback, completion)
      else -> return DelayedFeedbackAction(target as TextSelectionManager, performHaptic, completion)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
    val unit: Any = Unit
    when (kind.toInt()) {
      0 -> {
        if (started) {
          if (!started) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
          (target as ViewHapticFeedback).performFeedback(8, false, true)
        } else {
          ResultChecks.throwOnFailure(result)
          // When performHaptic is false, no feedback happens and started stays false.
          if (performHaptic) {
            started = true
            // Feedback fires 100 ms after start; if the delay suspends, the resumed call performs
            // it in the started branch.
            if (CoroutineHelpers.delayMillis(100L, this) === suspended)
              return suspended
            (target as ViewHapticFeedback).performFeedback(8, false, true)
          }
        }
        return unit
      }
      else -> {
        val manager = target as TextSelectionManager
        var value: StyledText? = null
        if (started) {
          if (!started) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          // A collapsed selection has no text to copy, so neither the value nor the clipboard is
          // touched.
          if (!TextRanges.isCollapsed(manager.currentValue().selection)) {
            value = TextValueHelpers.selectedText(manager.currentValue())
            if (performHaptic) {
              // The selection collapses to a single point at the end TextRanges.max returns; for
              // example, a selection ending at 9 becomes 9..9. The handles are hidden as well.
              val end = TextRanges.max(manager.currentValue().selection)
              val collapsed = TextSelectionManager.createValue(
                manager.currentValue().text,
                RangePacking.pack(end, end)
              )
              // The collapsed value is sent out through the manager's callback rather than stored
              // directly.
              manager.valueChangeCallback.accept(collapsed)
              manager.setHandleState(HandleState.None)
            }
          }
          // The text captured before collapsing is what gets copied, and nothing is copied when no
          // clipboard is attached.
          if (value != null) {
            val owner = manager.clipboard
            if (owner != null) {
              val clip = SharedHelpers.toClipEntry(value)
              started = true
              (owner as AndroidClipboardAccess).setClip(clip)
              if (unit === suspended)
                return suspended
            }
          }
        }
        return unit
      }
    }
  }
}
