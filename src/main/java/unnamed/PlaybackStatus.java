/*
 * The chapter player's status as MediaControllerHolder publishes it: whether a controller is
 * connected (a), the chapter of the playing verse (b, null when nothing is loaded), the current item
 * index (c), the item count (d), whether it is playing (e) and the speed (f).
 */
package unnamed;

public class PlaybackStatus {
    public final boolean a;
    public final Integer b;
    public final int c;
    public final int d;
    public final boolean e;
    public final float f;

    public PlaybackStatus(boolean connected, Integer playingIndex, int currentIndex, int count, boolean isPlaying, float speed) {
        this.a = connected;
        this.b = playingIndex;
        this.c = currentIndex;
        this.d = count;
        this.e = isPlaying;
        this.f = speed;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackStatus)) {
            return false;
        }
        PlaybackStatus status = (PlaybackStatus) other;
        return a == status.a && java.util.Objects.equals(b, status.b) && c == status.c && d == status.d && e == status.e && f == status.f;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d, e, f);
    }

    @Override
    public String toString() {
        return "PlaybackStatus(connected=" + a + ", playing=" + b + ", index=" + c + ", count=" + d + ", isPlaying=" + e + ", speed=" + f + ")";
    }
}
