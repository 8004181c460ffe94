/*
 * Tasks run later on the main thread. With the holder and its session future (tag 7) it completes
 * MediaControllerHolder's connection: if the future is still the holder's pending one, the connected
 * controller is stored, the holder's listener added to it, a stop requested before the connection
 * (pendingStop) carried out, and the status refreshed. With a service and a notification provider
 * (tag 19) it sets the service's media notification provider.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class DeferredTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final byte tag;

    public DeferredTask(Object owner, Object value, byte tag) {
        this.owner = owner;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 19) {
            ((MediaSessionService) owner).setMediaNotificationProvider((NotificationProvider) value);
            return;
        }
        MediaControllerHolder holder = (MediaControllerHolder) owner;
        SessionFuture future = (SessionFuture) value;
        // A future released by onStop in the meantime is no longer the holder's.
        if (holder.pendingSession != future) {
            return;
        }
        SessionController controller;
        try {
            controller = future.get();
        } catch (Exception e) {
            Logger.warn("MediaControllerHolder", "Could not connect to the playback service: " + e);
            return;
        }
        holder.controller = controller;
        controller.player.addListener(holder.listener);
        if (holder.pendingStop) {
            holder.pendingStop = false;
            holder.stopAndClear();
        }
        holder.refreshStatus();
    }
}
