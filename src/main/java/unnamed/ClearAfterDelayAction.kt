/*
 * Suspend block whose kind picks one of three behaviours over an input and an output
 * MutableHolder. invoke runs a fresh copy built by create, so per-run state starts clean. For
 * kinds 0 and 2, delayed marks that the 300 ms wait has begun. For kind 1 it is the flag given at
 * construction.
 */
package unnamed

/**
 * Kinds 0 and 2 copy the input text to the output after a short delay; kind 1 clears the output
 * when the input state is active and no delay was requested.
 */
class ClearAfterDelayAction : SuspendBlock, Function2<Any?, Any?, Any?> {
  val kind: Byte
  val input: MutableHolder
  val output: MutableHolder
  var delayed = false

  constructor(
    delayed: Boolean,
    input: MutableHolder,
    output: MutableHolder,
    completion: ContinuationRef?
  ): super(2, completion) {
    // Only this constructor takes delayed from the caller, and it always produces kind 1.
    kind = 1
    this@ClearAfterDelayAction.delayed = delayed
    this@ClearAfterDelayAction.input = input
    this@ClearAfterDelayAction.output = output
  }

  constructor(
    input: MutableHolder,
    output: MutableHolder,
    completion: ContinuationRef?,
    b: Byte
  ): super(2, completion) {
    // Any byte is accepted, and values other than 0 and 1 behave as kind 2.
    kind = b
    this@ClearAfterDelayAction.input = input
    this@ClearAfterDelayAction.output = output
  }

  override fun invoke(receiver: Any?, continuation: Any?): Any? {
    val unit = Unit
    val scope = receiver as CoroutineScopeRef?
    val completion = continuation as ContinuationRef?
    when (kind.toInt()) {
      0 -> return (create(completion, scope) as ClearAfterDelayAction).invokeSuspend(unit)
      // Kind 1 drops whatever invokeSuspend returned and reports Unit.
      1 -> {
        (create(completion, scope) as ClearAfterDelayAction).invokeSuspend(unit)
        return unit
      }
      else -> return (create(completion, scope) as ClearAfterDelayAction).invokeSuspend(unit)
    }
  }

  override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
    when (kind.toInt()) {
      0 -> return ClearAfterDelayAction(input, output, completion, 0)
      1 -> return ClearAfterDelayAction(delayed, input, output, completion)
      else -> return ClearAfterDelayAction(input, output, completion, 2)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
    val unit: Any = Unit

    when (kind.toInt()) {
      0 -> {
        ResultChecks.throwOnFailure(result)

        if (delayed) {
          if (!delayed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        } else {
          // Set before delaying, so a resumed call takes the first branch and goes straight to the
          // copy.
          delayed = true
          if (
            CoroutineHelpers.delayMillis(300L, this) === suspended)
            return suspended
        }
        // Copies the input as it is when the delay ends, not when the block started; input must
        // hold a String or null.
        output.setValue(input.getValue() as String?)
        return unit
      }
      1 -> {
        ResultChecks.throwOnFailure(result)
        // For this kind the input must hold a ToggleState, or the cast throws.
        if ((input.getValue() as ToggleState).active && !delayed) {
          output.setValue(null)
        }
        return unit
      }
      else -> {
        ResultChecks.throwOnFailure(result)
        if (
          delayed) {
          if (!delayed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        } else {
          delayed = true
          if (
            CoroutineHelpers.delayMillis(300L, this) === suspended)
            return suspended
        }
        // Same 300 ms wait and copy as kind 0.
        output.setValue(input.getValue() as String?)
        return unit
      }
    }
  }
}
