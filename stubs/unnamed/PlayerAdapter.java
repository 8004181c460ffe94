/*
 * Stand-in for media3's PlayerWrapper under its new name: the session's view of its player.
 */
package unnamed;

public final class PlayerAdapter {
    public final AudioPlayerImpl player;

    public PlayerAdapter(AudioPlayerImpl player) {
        this.player = player;
    }
}
