/*
 * Listener that also accepts seekTo with a long position.
 */
package unnamed;

public interface Seekable extends BaseListener {

    void seekTo(long position);
}
