/*
 * The chapter player's status as MediaControllerHolder publishes it: whether a controller is
 * connected, the chapter of the playing verse (null when nothing is loaded), the current item
 * index, the item count, whether it is playing and the speed.
 */
package unnamed;

public class PlaybackStatus {
    public final boolean connected;
    public final Integer chapter;
    public final int currentIndex;
    public final int count;
    public final boolean isPlaying;
    public final float speed;

    public PlaybackStatus(boolean connected, Integer chapter, int currentIndex, int count, boolean isPlaying, float speed) {
        this.connected = connected;
        this.chapter = chapter;
        this.currentIndex = currentIndex;
        this.count = count;
        this.isPlaying = isPlaying;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackStatus)) {
            return false;
        }
        PlaybackStatus status = (PlaybackStatus) other;
        return connected == status.connected && java.util.Objects.equals(chapter, status.chapter) && currentIndex == status.currentIndex && count == status.count && isPlaying == status.isPlaying && speed == status.speed;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(connected, chapter, currentIndex, count, isPlaying, speed);
    }

    @Override
    public String toString() {
        return "PlaybackStatus(connected=" + connected + ", playing=" + chapter + ", index=" + currentIndex + ", count=" + count + ", isPlaying=" + isPlaying + ", speed=" + speed + ")";
    }
}
