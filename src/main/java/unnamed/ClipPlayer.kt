/*
 * The clip playing the learn session needs: play an asset clip between two seconds (suspending
 * until it ends) and stop. AudioClipPlayer is the app's player behind it.
 */
package unnamed

interface ClipPlayer {
    suspend fun playClip(clip: String, startSecond: Double, endSecond: Double)

    fun stop()
}
