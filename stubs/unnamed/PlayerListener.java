/*
 * Stand-in for media3's Player.Listener under its new name: the player's change callbacks, each a
 * no-op by default. onEvents follows every change, after the specific callbacks.
 */
package unnamed;

public interface PlayerListener {
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    default void onEvents(AudioPlayerImpl player) {
    }
}
