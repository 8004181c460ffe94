/*
 * Listener that MediaControllerHolder puts on its controller's player: after every change it
 * rebuilds the holder's status from the controller.
 */
package unnamed;

public final class ControllerStateListener implements PlayerListener {
    public final MediaControllerHolder holder;

    public ControllerStateListener(MediaControllerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvents(AudioPlayerImpl player) {
        holder.refreshStatus();
    }
}
