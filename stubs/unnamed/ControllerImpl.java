/*
 * Stand-in for media3's MediaControllerImplBase under its new name: the controller's connection
 * (isConnected) and the calls that MediaController hands on to it (pause, clearMediaItems, listeners).
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ControllerImpl {
    public final SessionController controller;
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    public ControllerImpl(SessionController controller) {
        this.controller = controller;
    }

    public boolean isConnected() {
        return controller.isConnected();
    }

    /**
     * Runs the session's player call directly on the calling thread, whereas media3 sends each
     * command to the session over its binder interface.
     */
    public void pause() {
        if (isConnected()) {
            controller.session.impl.player.pause();
        }
    }

    public void clearMediaItems() {
        if (isConnected()) {
            controller.session.impl.player.clearMediaItems();
        }
    }

    public void addListener(PlayerListener listener) {
        listeners.addIfAbsent(listener);
        if (isConnected()) {
            controller.session.impl.player.addListener(listener);
        }
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
        if (controller.session != null) {
            controller.session.impl.player.removeListener(listener);
        }
    }
}
