/*
 * Holds the state of a value that can be animated: a converter turns values into vectors and back,
 * an internal holder keeps the value, velocity vector and last frame time, and Compose states
 * expose the value and whether it is running. Default bounds are constants picked from the
 * velocity vector's dimensions, and clampToBounds only does work once a bound differs from its
 * default. snapTo and runAnimation both pass a block to MutationLock.lockAndRun with this
 * instance's mutatorMutex.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatableState {
    val converter: VectorConverter
    val initialValue: Any?
    val label: String
    val internalState: AnimationStateHolder
    @JvmField
    val isRunning: MutableState<Boolean>
    val valueState: MutableState<Any?>
    val mutatorMutex: MutationLock
    val valueHolder: DefaultAnimSpec
    val lowerBoundDefault: AnimVector
    val upperBoundDefault: AnimVector
    val lowerBound: AnimVector
    val upperBound: AnimVector

    constructor(value: Any?, converter: VectorConverter, initialValue: Any? = null, label: String = "Animatable") {
        this.converter = converter
        this.initialValue = initialValue
        this.label = label
        this.internalState = AnimationStateHolder(converter, value, null, 60)
        this.isRunning = mutableStateOf(false)
        this.valueState = mutableStateOf(value)
        this.mutatorMutex = MutationLock()
        this.valueHolder = DefaultAnimSpec(initialValue)
        // Defaults depend on whether the velocity vector is 1D, 2D or 3D, with a general pair for
        // any other vector type.
        if (internalState.velocity is AnimVector1D) {
            this.lowerBoundDefault = AnimationBounds.lower1D
        } else if (internalState.velocity is AnimVector2D) {
            this.lowerBoundDefault = AnimationBounds.lower2D
        } else if (internalState.velocity is AnimVector3D) {
            this.lowerBoundDefault = AnimationBounds.lower3D
        } else {
            this.lowerBoundDefault = AnimationBounds.lowerAny
        }
        if (internalState.velocity is AnimVector1D) {
            this.upperBoundDefault = AnimationBounds.upper1D
        } else if (internalState.velocity is AnimVector2D) {
            this.upperBoundDefault = AnimationBounds.upper2D
        } else if (internalState.velocity is AnimVector3D) {
            this.upperBoundDefault = AnimationBounds.upper3D
        } else {
            this.upperBoundDefault = AnimationBounds.upperAny
        }
        // Bounds start equal to the defaults, which makes clampToBounds return values untouched.
        this.lowerBound = lowerBoundDefault
        this.upperBound = upperBoundDefault
    }

    /** Clamps each component of [o] into [lowerBound]..[upperBound] unless both bounds are the defaults. */
    fun clampToBounds(o: Any?): Any? {
        val i = lowerBoundDefault
        val k = lowerBound
        val m = k == i
        val l = upperBound
        if (!m || l != upperBoundDefault) {
            val a = converter
            val wc1 = a.toVector(o) as AnimVector
            val b = wc1.size()
            var i1 = 0
            for (i2 in 0 until b) {
                // Only out-of-range components are rewritten; with bounds 0..1, a component of 1.5
                // becomes 1 and one of 0.5 is left alone.
                if (!(wc1.get(i2) < k.get(i2)) && !(wc1.get(i2) > l.get(i2))) {
                    continue
                }
                wc1.set(wc1.get(i2).coerceIn(k.get(i2), l.get(i2)), i2)
                i1 = 1
            }
            // The original object is returned when nothing was clamped, so a new value is built
            // only if some component changed.
            if (i1 != 0) {
                return a.fromVector(wc1)
            }
        }
        return o
    }

    fun reset() {
        internalState.velocity.reset()
        internalState.lastFrameTime = Long.MIN_VALUE
        isRunning.value = false
    }

    fun getValue(): Any? {
        // Reads the value from the internal state holder, not from this class's own valueState
        // field.
        return internalState.valueState.value
    }

    fun isRunning(): Boolean {
        return isRunning.value
    }

    suspend fun snapTo(o: Any?) {
        MutationLock.lockAndRun(mutatorMutex, SnapToBlock(this, o, null))
    }

    companion object {
        @JvmStatic
        suspend fun runAnimation(
            mb1: AnimatableState,
            o: Any?,
            spec: AnimSpec = mb1.valueHolder,
            callback: ((AnimatableState) -> Unit)? = null,
        ): Any? {
            val qc1 = spec
            // The current velocity vector is turned into a value here and back into a vector
            // below, so the target animation gets a vector built by the converter.
            val o1 = mb1.converter.fromVector(mb1.internalState.velocity)
            val zq1 = callback
            val o2 = mb1.getValue()
            val converter = mb1.converter
            val h = TargetAnimation(qc1, converter, o2, o, converter.toVector(o1) as AnimVector)
            // The last frame time is read before the lock is taken and handed to the block.
            val m = mb1.internalState.lastFrameTime
            return MutationLock.lockAndRun(mb1.mutatorMutex, AnimateToBlock(mb1, o1, h, m, zq1, null))
        }
    }
}
