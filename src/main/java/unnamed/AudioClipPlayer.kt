/*
 * Plays short bundled audio clips through a lazily created player and exposes the current clip id
 * and a playing flag as state flows. playClip builds a clipped media entry, starts it through
 * prepare and waits on a signal handed to a ClipEndListener. A generation counter ties each wait
 * to its own playback, so an earlier caller finishing does not reset a clip started after it.
 * prepare always calls reset first, and reset stops and releases the player only if it was ever
 * created.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import com.google.common.collect.ImmutableList

import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

class AudioClipPlayer(
  application: Application,
) {

  // Incremented on every prepare and reset, so a finished clip only resets its own playback.
  var generation = 0
  val appContext: Context = application.applicationContext
  /**
   * The player is built on first access, and reset checks storedValue so it never creates a player
   * just to release it.
   */
  @JvmField
  val playerHolder = SimpleLazy(InitializerLambdas(this, 25.toByte()))
  val player: AudioPlayerImpl get() = playerHolder.value as AudioPlayerImpl

  val isPlayingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val isPlayingFlow: MutableStateFlow<Boolean> = isPlayingState
  val currentClipState: MutableStateFlow<String?> = MutableStateFlow(null)
  val currentClipFlow: MutableStateFlow<String?> = currentClipState

  /**
   * Plays the bundled audio clip between the given seconds and suspends until the clip listener
   * completes.
   */
  suspend fun playClip(
    clip: String,
    startSecond: Double,
    endSecond: Double,
  ) {
    // Media entry for the bundled asset, clipped to the requested range.
    val drmBuilder = DrmConfigBuilder()
    val extras = Collections.EMPTY_LIST
    val emptyList = ImmutableList.of<Any>()
    val liveBuilder = LiveConfigBuilder()
    val requestInfo = RequestInfo.EMPTY
    val uri = Uri.parse("asset:///audio/" + clip + ".mp3")
    val clippingBuilder = ClippingBuilder()
    // Seconds are scaled to milliseconds and truncated by toLong before conversion; for example,
    // 1.2345 s becomes 1234 ms.
    val startUs = TimeConversions.millisToMicros((startSecond * 1000.0).toLong())
    Checks.argument(startUs >= 0L)
    clippingBuilder.startUs = startUs
    val endUs = TimeConversions.millisToMicros((endSecond * 1000.0).toLong())
    Checks.argument(endUs == Long.MIN_VALUE || endUs >= 0L)
    clippingBuilder.endUs = endUs
    val clipping = ClippingConfig(clippingBuilder).snapshot()
    Checks.state(drmBuilder.licenseUri == null || drmBuilder.uuid != null)
    val localConfig = if (uri != null) {
      LocalConfig(
        uri,
        null,
        if (drmBuilder.uuid != null) DrmConfig(drmBuilder) else null,
        null,
        extras,
        null,
        emptyList,
        -9223372036854775807L
      )
    } else {
      null
    }
    // This is the generation value right after this prepare; any later prepare or reset changes
    // it.
    val generation = prepare(
      MediaEntry("", ClippingProps(clipping), localConfig, LiveConfig(liveBuilder), MediaInfo.EMPTY, requestInfo),
      clip,
      false
    )
    val stopped = CompletableDeferred<Unit>()
    val listener = ClipEndListener(this, generation, stopped)
    player.addListener(listener)
    try {
      stopped.await()
    } finally {
      player.removeListener(listener)
      // Resets only if no newer prepare or reset happened during the wait, so a clip started
      // meanwhile keeps playing.
      if (this.generation == generation) {
        reset()
      }
    }
  }

  /**
   * Prepares the given media entry and starts playing it.
   *
   * @returns The generation of this playback.
   */
  fun prepare(
    mediaItem: MediaEntry,
    id: String,
    atStart: Boolean,
  ): Int {
    // reset also increments generation, so each prepare advances the counter by two; for example,
    // 4 becomes 5 in reset, and 6 is returned.
    reset()
    val player = player.apply {
      verifyApplicationThread()
      if (!released) outputHelper.setEnabled(atStart)
    }
    player.setMediaItem(mediaItem)
    player.prepare()
    player.setPlayWhenReady(true)
    currentClipState.value = id
    return ++generation
  }

  /**
   * Stops and releases any player resources.
   */
  fun reset() {
    generation++
    if (playerHolder.storedValue !== LazyState.UNINITIALIZED) {
      player.stop()
      player.release()
      // The released player is dropped, so the next clip builds a new one.
      playerHolder.storedValue = LazyState.UNINITIALIZED
    }
    currentClipState.value = null
    isPlayingState.value = false
  }
}
