/*
 * Implements wm0.a as one scale step. ScaleAnimationBlock runs on dispatcher c2.b, the callback is
 * then given 0f, and step.b.a() becomes the result only when step.a is non-zero. scaleToFit
 * chooses between an hj1 built from curve and a to2 built from easing.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScaleAnimator(val renderer: i11, val curve: l60, val easing: jz2) : wm0 {
    val dispatcher: kc0 = c2.b

    override suspend fun a(scope: no2, velocity: Float): Float = scaleStep(scope, velocity, vw.r)

    suspend fun scaleInContext(scope: no2, velocity: Float, callback: zq0): nc = withContext(dispatcher) {
        ScaleAnimationBlock(this@ScaleAnimator, velocity, callback, scope).invoke(this)
    }.also { callback.b(0f) }

    suspend fun scaleStep(scope: no2, velocity: Float, callback: zq0): Float {
        val step = scaleInContext(scope, velocity, callback)
        val stepValue = step.a
        return if (stepValue != 0.0f) {
            step.b.a()
        } else 0.0f
    }

    suspend fun scaleToFit(scope: no2, offset: Float, velocity: Float, stepCallback: gx2): Any? {
        // With offset 0 or velocity 0, uc3.a is returned without building either strategy.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return uc3.a(offset, velocity, 28)
        }
        val estimator = hh(curve.a)
        val zeroVec = sc(0f)
        val abs = Math.abs(estimator.h(zeroVec, sc(velocity)).a)
        // hj1 is picked when the magnitude estimated from zero at this velocity reaches |offset|,
        // so 120 against an offset of 80 picks hj1; otherwise to2 is used.
        val curveStrategy = if (abs >= Math.abs(offset)) hj1(curve, 7) else to2(easing, 5)
        return curveStrategy.d(scope, offset, velocity, stepCallback).b
    }

    /**
     * renderer is compared by identity, easing and curve by equals. hashCode mixes the same three
     * fields, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ScaleAnimator) {
            if (other.easing == easing && other.curve == curve) {
                return other.renderer === renderer
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val first = easing.hashCode() * 31
        val second = (curve.hashCode() + first) * 31
        return renderer.hashCode() + second
    }
}
