/*
 * Stand-in for media3's PlaybackParameters under its new name: playback speed and pitch.
 */
package unnamed;

public final class PlaybackSpeed {
    public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1.0f, 1.0f);
    public final float speed;
    public final float pitch;

    public PlaybackSpeed(float speed, float pitch) {
        Checks.argument(speed > 0.0f);
        Checks.argument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
    }
}
