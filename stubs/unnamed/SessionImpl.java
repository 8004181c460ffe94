/*
 * Stand-in for media3's MediaSessionImpl under its new name: the session's id, player, callback and
 * its connected controllers (sessionStub.controllerManager).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionImpl {
    /** Bitmap size limit for artwork; 0 means none is set. */
    public static final AtomicReference<Object> DEFAULT_ICON_SIZE = new AtomicReference<>(0);

    public final String id;
    public final AudioPlayerImpl player;
    public final SessionCallback callback;
    public final SessionStub sessionStub = new SessionStub();
    public boolean released;

    /** The controllers connected to the session. */
    public static final class SessionStub {
        public final ControllerManager controllerManager = new ControllerManager();
    }

    public static final class ControllerManager {
        public final List<SessionController> controllers = new ArrayList<>();

        public void releaseAll() {
            for (SessionController controller : new ArrayList<>(controllers)) {
                controller.onDisconnected();
            }
            controllers.clear();
        }
    }

    public SessionImpl(String id, AudioPlayerImpl player, SessionCallback callback) {
        this.id = id;
        this.player = player;
        this.callback = callback;
    }

    public void prepareForRelease() {
        player.pause();
    }

    /** As media3's session release, it leaves the player to the app that built it. */
    public void release() {
        released = true;
    }
}
