/*
 * Stand-in for the player listener that media3 adds for the service (its foreground/notification
 * update hook) under its new name: it records whether the player is playing.
 */
package unnamed;

import android.content.Context;

public final class PlayerSessionWrapper implements PlayerListener {
    public final Context context;
    public final AudioPlayerImpl player;
    public boolean playing;

    public PlayerSessionWrapper(Context context, AudioPlayerImpl player) {
        this.context = context;
        this.player = player;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        this.playing = isPlaying;
    }
}
