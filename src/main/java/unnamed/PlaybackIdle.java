/*
 * The chapter player's status while no controller is attached: not connected, nothing playing,
 * index 0 of 0 items, speed 1.
 */
package unnamed;

public final class PlaybackIdle extends PlaybackStatus {
    public PlaybackIdle() {
        super(false, null, 0, 0, false, 1.0f);
    }
}
