/*
 * Stand-in for media3's PlaybackParameters under its new name: playback speed (a) and pitch (b).
 */
package unnamed;

public final class PlaybackSpeed {
    public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1.0f, 1.0f);
    public final float a;
    public final float b;

    public PlaybackSpeed(float speed, float pitch) {
        CoreUtils.checkArgument(speed > 0.0f);
        CoreUtils.checkArgument(pitch > 0.0f);
        this.a = speed;
        this.b = pitch;
    }
}
