/*
 * Suspend block that moves a transition between two values and waits for it to finish. invoke runs
 * a fresh copy from create, which also stores the coroutine scope. invokeSuspend updates
 * transitionState and animatable and may launch a job in that scope. It then suspends in
 * awaitFinish and calls onFinished once resumed.
 */
package unnamed

class AnimateToValueAction(
  val fromValue: Any?,
  val toValue: Any?,
  val transitionState: TransitionState,
  val animatable: AnimationDriver,
  val fraction: Float,
  completion: ContinuationRef?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

  var started = false
  var scope: Any? = null

  override fun invoke(receiver: Any?, continuation: Any?): Any? {
    val scope = receiver as CoroutineScopeRef?
    return (create(continuation as ContinuationRef?, scope) as AnimateToValueAction).invokeSuspend(Unit)
  }

  override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
    val action = AnimateToValueAction(
      fromValue,
      toValue,
      transitionState,
      animatable,
      fraction,
      completion
    )
    action.scope = value
    return action
  }

  override fun invokeSuspend(result: Any?): Any? {
    val scope = scope as CoroutineScopeRef?

    val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
    val unit: Any = Unit

    if (started) {
      if (!started) {
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      val fromValue = fromValue
      val toValue = toValue

      // Differing values mark the target as changed. Equal values clear pendingValue and return at
      // once if the current state already equals them.
      if (!ObjectChecks.areEqual(
          fromValue,
          toValue
        )
      ) {
        transitionState.onTargetChanged()
      } else {
        transitionState.pendingValue = null

        if (ObjectChecks.areEqual(transitionState.currentState.getValue(), fromValue)) return unit
      }

      // Only for differing values are the animatable and targetState set to fromValue, the
      // animatable seeked to time zero and given the fraction.
      if (!ObjectChecks.areEqual(
          fromValue,
          toValue
        )
      ) {
        val animatable = animatable

        animatable.setTarget(fromValue)
        animatable.seekTo(0L)
        transitionState.targetState.setValue(fromValue)
        animatable.setFraction(fraction)
      }

      transitionState.applyFraction(fraction)

      // An active clock gets a job launched in the stored scope; otherwise startTime is set to
      // Long.MIN_VALUE.
      if (transitionState.clock.isActive()) {
        SharedHelpers.launch(
          scope,
          null,
          TransitionLambdas(transitionState, null, 8.toByte()),
          3
        )
      } else {
        transitionState.startTime = Long.MIN_VALUE
      }
      // The scope reference is cleared before waiting, so the suspended frame no longer holds it.
      this.scope = null
      started = true
      if ((transitionState.awaitFinish(this)) === suspended) {
        return suspended
      }
    }

    transitionState.onFinished()
    return unit
  }
}
