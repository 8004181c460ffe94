/*
 * Stand-in for media3's ExoPlayer.Builder under its new name: the options PlaybackService sets
 * before the player is built (built = build() called).
 */
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public AudioAttributesConfig audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public boolean optionEnabled;
    public boolean optionApplied;
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
