/*
 * Drives edge overscroll effects for a scrollable container. Scroll deltas become pulls on four
 * platform EdgeEffect objects kept in edgeEffects, and flings are split between those edges and
 * the scroller. The four pull methods divide by a containerSize component, so a non-zero size must
 * be set first. The containerSize setter resizes every edge and, once a size was already known,
 * releases them. invalidateState writes redrawState so observers know to redraw. Every packed Long
 * here carries x or width in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

/**
 * density is used only for fling consumption, and scrollConfig is passed only to the glow effect
 * used before API 31.
 */
class OverscrollController(
  context: Context,
  val density: PixelDensity,
  scrollConfig: OverscrollConfig,
) {
  /**
   * Fixed at true, so invalidateState writes redrawState on every call.
   */
  val isEnabled: Boolean = true

  /** Position in px that the pull displacement is measured from; unspecified (NaN, NaN) until set. */
  var size: Long = 0x7FC000007FC00000L

  /** The size of the scrollable container in px. */
  var containerSize: Long = 0
    set(value) {
      // True only when the stored size was still zero before this write, meaning no container size
      // was known yet.
      val sizeChanged = SizeOps.areEqual(field, 0L)
      // The packed values are compared exactly, so writing the same size again neither resizes nor
      // releases the edges.
      val matches = SizeOps.areEqual(value, field)
      field = value

      if (!matches) {
        // Rounded container size, packed as two ints.
        val intSize = (MathHelpers.roundToInt(Float.fromBits((value shr 32).toInt())).toLong() shl 32) or
          (MathHelpers.roundToInt(Float.fromBits((value and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
        // Each float half is rounded on its own; for example, 1079.6 x 2339.4 is stored and passed
        // on as 1080 x 2339.
        edgeEffects.size = intSize
        val width = (intSize shr 32).toInt()
        val height = (intSize and 0xffffffffL).toInt()
        edgeEffects.topEdge?.setSize(width, height)
        edgeEffects.bottomEdge?.setSize(width, height)
        // The left and right edges receive height and width swapped, while top and bottom receive
        // width and height.
        edgeEffects.leftEdge?.setSize(height, width)
        edgeEffects.rightEdge?.setSize(height, width)
        // The Alt edges get the same dimensions as their primary counterparts.
        edgeEffects.topEdgeAlt?.setSize(width, height)
        edgeEffects.bottomEdgeAlt?.setSize(width, height)
        edgeEffects.leftEdgeAlt?.setSize(height, width)
        edgeEffects.rightEdgeAlt?.setSize(height, width)
      }

      // Release the edges when an already known container size changes.
      if (!sizeChanged && !matches) {
        releaseEdges()
      }
    }

  var lastPointerId: Long = -1L

  /**
   * Assigned exactly once in init, with the choice depending on the platform level.
   */
  val effectDelegate: OverscrollEffectDelegate

  /**
   * This single set of EdgeEffect objects is passed to the delegate, so pulls made here act on the
   * same instances the delegate holds.
   */
  val edgeEffects: EdgeEffectSet = EdgeEffectSet(ColorConversions.toArgb(-43234558140743680L), context)

  /** Written whenever the effects need to be redrawn. */
  val redrawState: MutableValueState = MutableValueState(Unit, MutationPolicy.NEVER_EQUAL)

  init {
    val effectHost = EffectHost(null, null, ControllerLambdas(this, 0.toByte()))
    // The distance-based EdgeEffect calls used in this class exist only from API 31, which is also
    // where the stretch effect is chosen.
    if (Build.VERSION.SDK_INT >= 31) {
      effectDelegate = StretchOverscrollEffect(
        effectHost,
        this,
        edgeEffects
      )
    } else {
      effectDelegate = GlowOverscrollEffect(
        effectHost,
        this,
        edgeEffects,
        scrollConfig,
      )
    }
  }

  /**
   * Cleared when flingAndConsume reaches its end.
   */
  var flingActive = false

  /**
   * The same Unit value is written each time, and the NEVER_EQUAL policy makes every write count
   * as a change.
   */
  fun invalidateState() {
    if (isEnabled) {
      redrawState.value = Unit
    }
  }

  val isOverscrollActive: Boolean
    get() {
      // Only the four primary edges are checked, and their distance is read only on API 31 and
      // later; below that every edge counts as 0, so the property is false there.
      return (((edgeEffects.topEdge?.let { if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(it) else 0f } ?: 0f) != 0f)
          || ((edgeEffects.bottomEdge?.let { if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(it) else 0f } ?: 0f) != 0f)
          || ((edgeEffects.leftEdge?.let { if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(it) else 0f } ?: 0f) != 0f)
          || ((edgeEffects.rightEdge?.let { if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(it) else 0f } ?: 0f) != 0f))
    }

  /**
   * Applies the x half of offset to the left edge and returns the pixels it counts as consumed.
   * The pull fraction is offset x divided by the container width; for example, width 1000 and
   * offset x 50 give base 0.05. On API 31 and later, onPullDistance reports how much of that
   * fraction it applied. Below API 31 the whole fraction counts as consumed.
   */
  fun pullLeft(
    offset: Long,
  ): Float {
    // The displacement is 1 minus the normalized y; for example, a position at 25% of the height
    // gives 0.75.
    val yDisplacement = 1 - Float.fromBits((getNormalizedOffset() and 0xffffffffL).toInt())
    val pixels = Float.fromBits((offset shr 32).toInt())
    val base = pixels / Float.fromBits((containerSize shr 32).toInt())
    val effect: EdgeEffect = edgeEffects.leftEffect()
    val sdk = Build.VERSION.SDK_INT
    val consumed = if (sdk >= 31) {
      EdgeEffectApi31.onPullDistance(effect, base, yDisplacement)
    } else {
      effect.onPull(base, yDisplacement)
      base
    }
    // Turns the applied fraction back into pixels; for example, 0.05 of width 1000 is 50 px.
    val consumedPixels = Float.fromBits((containerSize shr 32).toInt()) * consumed

    // Below API 31 the distance is taken as zero, so that path always returns the converted
    // pixels.
    val distanceLeft = if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0f
    // If there is no distance left in the effect, then we have completely drained the
    // effect.
    return if (distanceLeft == 0f) {
      consumedPixels
    } else {
      // While the edge still holds some pull, the whole offset is reported as consumed, even if
      // onPullDistance applied less.
      pixels
    }
  }

  /**
   * Same steps as pullLeft on the vertical axis: offset y over container height, with the
   * normalized x used directly as the displacement.
   */
  fun pullTop(
    offset: Long,
  ): Float {
    val xDisplacement = Float.fromBits((getNormalizedOffset() shr 32).toInt())
    val pixels = Float.fromBits((offset and 0xffffffffL).toInt())
    val base = pixels / Float.fromBits((containerSize and 0xffffffffL).toInt())
    val effect: EdgeEffect = edgeEffects.topEffect()
    val sdk = Build.VERSION.SDK_INT
    val consumed = if (sdk >= 31) {
      EdgeEffectApi31.onPullDistance(effect, base, xDisplacement)
    } else {
      effect.onPull(base, xDisplacement)
      base
    }
    val consumedPixels = Float.fromBits((containerSize and 0xffffffffL).toInt()) * consumed

    val distanceLeft = if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0f
    // If there is no distance left in the effect, then we have completely drained the
    // effect.
    return if (distanceLeft == 0f) {
      consumedPixels
    } else {
      pixels
    }
  }

  /**
   * Mirror of pullLeft for the right edge, using the normalized y without flipping it. The
   * fraction is negated before pulling and the result negated back, so the returned pixels keep
   * the sign of offset. For example, width 1000 and offset x -50 give base -0.05, the edge is
   * pulled by 0.05, and a full take comes back as -0.05, which is -50 px.
   */
  fun pullRight(
    offset: Long,
  ): Float {
    val yDisplacement = Float.fromBits((getNormalizedOffset() and 0xffffffffL).toInt())
    val pixels = Float.fromBits((offset shr 32).toInt())
    val base = pixels / Float.fromBits((containerSize shr 32).toInt())
    val effect: EdgeEffect = edgeEffects.rightEffect()
    val sdk = Build.VERSION.SDK_INT
    val consumed = if (sdk >= 31) {
      EdgeEffectApi31.onPullDistance(effect, -base, yDisplacement)
    } else {
      // onPull returns nothing, so the whole negated fraction counts as consumed.
      effect.onPull(-base, yDisplacement)
      -base
    }
    val invertedConsumed = -consumed
    val consumedPixels = Float.fromBits((containerSize shr 32).toInt()) * invertedConsumed

    val distanceLeft = if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0f
    // If there is no distance left in the effect, then we have completely drained the
    // effect.
    return if (distanceLeft == 0f) {
      consumedPixels
    } else {
      pixels
    }
  }

  /**
   * Mirror of pullTop for the bottom edge: the fraction is negated as in pullRight, and 1 minus
   * the normalized x is the displacement.
   */
  fun pullBottom(
    offset: Long,
  ): Float {
    val xDisplacement = 1 - Float.fromBits((getNormalizedOffset() shr 32).toInt())
    val pixels = Float.fromBits((offset and 0xffffffffL).toInt())
    val base = pixels / Float.fromBits((containerSize and 0xffffffffL).toInt())
    val effect: EdgeEffect = edgeEffects.bottomEffect()
    val sdk = Build.VERSION.SDK_INT
    val consumed = if (sdk >= 31) {
      EdgeEffectApi31.onPullDistance(effect, -base, xDisplacement)
    } else {
      effect.onPull(-base, xDisplacement)
      -base
    }
    val invertedConsumed = -consumed
    val consumedPixels = Float.fromBits((containerSize and 0xffffffffL).toInt()) * invertedConsumed

    val distanceLeft = if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0f
    // If there is no distance left in the effect, then we have completely drained the
    // effect.
    return if (distanceLeft == 0f) {
      consumedPixels
    } else {
      pixels
    }
  }

  /** [size] divided by [containerSize], using the container center while [size] is unspecified. */
  fun getNormalizedOffset(): Long {
    // Converts the pull position into fractions of the container; for example, (300, 800) in a
    // 1000 x 2000 container gives (0.3, 0.4).
    var position = size
    // Masking off each half's top bit makes the check ignore the sign, so a sign-flipped
    // unspecified value also falls back to the container center.
    if ((0x7fffffff7fffffffL and position) == 0x7FC000007FC00000L) {
      position = PackedFloats.center(containerSize)
    }
    // A zero width or height makes these float divisions produce NaN or infinity instead of
    // throwing.
    val x = Float.fromBits((position shr 32).toInt()) / Float.fromBits((containerSize shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt()) / Float.fromBits((containerSize and 0xffffffffL).toInt())
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  }

  /**
   * Lets pulled edges consume the fling velocity, runs [performFling] with the rest and lets the
   * edges absorb whatever velocity is left afterwards.
   */
  fun flingAndConsume(
    velocity: Long,
    performFling: FlingBlock,
    continuation: ContinuationFrame,
  ): Any? {
    // Suspend state machine. A resumed call arrives with its own FlingContinuation whose label has
    // the top bit set; that bit is cleared and the frame reused, otherwise a new frame wraps the
    // caller's continuation. Label 0 is first entry, label 1 resumes after the empty-container
    // fling, and label 2 resumes after the main fling.
    val frame: FlingContinuation =
      if (continuation is FlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        continuation
      } else {
        FlingContinuation(this, continuation)
      }
    var result: Any? = frame.result
    val unit: Any = Unit
    val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
    val unconsumedVelocity: Long
    when (frame.label) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        // With no container size there is nothing to measure pulls against, so the whole velocity
        // goes to performFling and its result is ignored in state 1.
        if (SizeOps.isEmpty(containerSize)) {
          frame.label = 1
          val fling = FlingBlock(performFling.target, frame)
          fling.velocity = velocity
          if (fling.invokeSuspend(unit) !== suspended) {
            return unit
          }
          return suspended
        }
        val containerWidth = Float.fromBits((containerSize shr 32).toInt())
        val containerHeight = Float.fromBits((containerSize and 0xffffffffL).toInt())
        // On each axis at most one edge consumes velocity. Left or top consumes when it is pulled
        // and the velocity is negative; right or bottom consumes when it is pulled and the
        // velocity is positive. For right and bottom the velocity is negated going in and coming
        // out; for example, right pulled with x 800 passes -800 to the helper and negates its
        // answer.
        val consumedVelocity = PackedFloats.pack(
          if (EdgeEffectSet.isPulling(edgeEffects.leftEdge) && PackedVelocity.getX(velocity) < 0f) {
            EdgeFlingHelper.consumeFling(
              edgeEffects.leftEffect(),
              PackedVelocity.getX(velocity),
              containerWidth,
              density
            )
          } else if (EdgeEffectSet.isPulling(edgeEffects.rightEdge) && PackedVelocity.getX(velocity) > 0f) {
            -EdgeFlingHelper.consumeFling(
              edgeEffects.rightEffect(),
              -PackedVelocity.getX(velocity),
              containerWidth,
              density
            )
          } else {
            0f
          },
          if (EdgeEffectSet.isPulling(edgeEffects.topEdge) && PackedVelocity.getY(velocity) < 0f) {
            EdgeFlingHelper.consumeFling(
              edgeEffects.topEffect(),
              PackedVelocity.getY(velocity),
              containerHeight,
              density
            )
          } else if (EdgeEffectSet.isPulling(edgeEffects.bottomEdge) && PackedVelocity.getY(velocity) > 0f) {
            -EdgeFlingHelper.consumeFling(
              edgeEffects.bottomEffect(),
              -PackedVelocity.getY(velocity),
              containerHeight,
              density
            )
          } else {
            0f
          }
        )

        // A redraw is requested only when the edges took some velocity.
        if (consumedVelocity != 0L) invalidateState()

        // The fling gets what the edges left; for example, (0, 1200) with 200 taken on y leaves
        // (0, 1000).
        unconsumedVelocity = PackedVelocity.minus(velocity, consumedVelocity)
        // Kept on the frame because locals do not survive a suspension, and state 2 reads it back.
        frame.savedVelocity = unconsumedVelocity
        frame.label = 2
        val fling = FlingBlock(performFling.target, frame)
        fling.velocity = unconsumedVelocity
        result = fling.invokeSuspend(unit)
        if (result === suspended) {
          return suspended
        }
      }
      1 -> {
        ResultChecks.throwOnFailure(result)
        return unit
      }
      2 -> {
        unconsumedVelocity = frame.savedVelocity
        ResultChecks.throwOnFailure(result)
      }
      else -> {
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }

    // Subtracting the velocity returned by the fling leaves what neither the edges nor the
    // scroller used.
    val remainingVelocityPx = PackedVelocity.minus(unconsumedVelocity, (result as PackedVelocity).packedValue)

    flingActive = false

    // Velocity left after the fling is absorbed by the edges.
    if (PackedVelocity.getX(remainingVelocityPx) > 0f) {
      val effect = edgeEffects.leftEffect()
      val amount = MathHelpers.roundToInt(PackedVelocity.getX(remainingVelocityPx))
      if (Build.VERSION.SDK_INT >= 31) {
        effect.onAbsorb(amount)
      } else if (effect.isFinished) {
        effect.onAbsorb(amount)
      }
    } else if (PackedVelocity.getX(remainingVelocityPx) < 0f) {
      val effect = edgeEffects.rightEffect()
      val amount = -MathHelpers.roundToInt(PackedVelocity.getX(remainingVelocityPx))
      if (Build.VERSION.SDK_INT >= 31) {
        effect.onAbsorb(amount)
      } else if (effect.isFinished) {
        effect.onAbsorb(amount)
      }
    }

    if (PackedVelocity.getY(remainingVelocityPx) > 0f) {
      val effect = edgeEffects.topEffect()
      val amount = MathHelpers.roundToInt(PackedVelocity.getY(remainingVelocityPx))
      if (Build.VERSION.SDK_INT >= 31) {
        effect.onAbsorb(amount)
      } else if (effect.isFinished) {
        effect.onAbsorb(amount)
      }
    } else if (PackedVelocity.getY(remainingVelocityPx) < 0f) {
      val effect = edgeEffects.bottomEffect()
      val amount = -MathHelpers.roundToInt(PackedVelocity.getY(remainingVelocityPx))
      if (Build.VERSION.SDK_INT >= 31) {
        effect.onAbsorb(amount)
      } else if (effect.isFinished) {
        effect.onAbsorb(amount)
      }
    }

    // Every edge is released after the fling settles, and releaseEdges asks for a redraw if any
    // edge is still running.
    releaseEdges()

    return unit
  }

  /** Releases all overscroll edges. */
  fun releaseEdges() {
    // Tracks whether any of the four primary edges remains unfinished after onRelease; the Alt
    // edges are not released here.
    var isOverscrollActive = false
    val top: EdgeEffect? = edgeEffects.topEdge
    if (top != null) {
      top.onRelease()
      isOverscrollActive = !top.isFinished
    }
    val bottom: EdgeEffect? = edgeEffects.bottomEdge
    if (bottom != null) {
      bottom.onRelease()
      isOverscrollActive = isOverscrollActive || !bottom.isFinished
    }
    val left: EdgeEffect? = edgeEffects.leftEdge
    if (left != null) {
      left.onRelease()
      isOverscrollActive = isOverscrollActive || !left.isFinished
    }
    val right: EdgeEffect? = edgeEffects.rightEdge
    if (right != null) {
      right.onRelease()
      isOverscrollActive = isOverscrollActive || !right.isFinished
    }
    // When every edge has finished, redrawState is not written.
    if (isOverscrollActive) {
      invalidateState()
    }
  }
}
