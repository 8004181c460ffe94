/*
 * The app's listener on the AudioClipPlayer's player for one playClip call: while its generation is
 * still the player's current one it mirrors the player's playing flag into isPlayingState, and it
 * completes the call's stop signal when the clip ends or the player is stopped (idle).
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

class ClipEndListener(
  val owner: AudioClipPlayer,
  val generation: Int,
  val stopped: CompletableDeferred<Unit>,
) : PlayerListener {

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    if (owner.generation == generation) {
      owner.isPlayingState.value = isPlaying
    }
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    if (playbackState == AudioPlayerImpl.STATE_ENDED || playbackState == AudioPlayerImpl.STATE_IDLE) {
      stopped.complete(Unit)
    }
  }
}
