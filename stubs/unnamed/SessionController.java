/*
 * Stand-in for media3's MediaController under its new name. Robolectric binds no service, so connect
 * reaches the session in the same process: the token's service class is created once per process
 * (Class.forName, context attached, onCreate), kept in SERVICES, and asked for its session with
 * onGetSession. The controller's calls go to that session's player; media ids are turned into
 * playable items by the session's callback. When the last controller of a service is released the
 * service is destroyed, as an unbound service would be.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionController {
    /** Services created for controllers in this process, by class name. */
    public static final Map<String, MediaSessionService> SERVICES = new HashMap<>();

    public final Context context;
    public final ServiceToken token;
    public final Looper looper;
    public final ControllerImpl player;
    /** The window object reused for timeline reads. */
    public final TimelineWindow window = new TimelineWindow();
    public PlaybackSession session;
    public MediaSessionService service;
    public boolean released;

    public SessionController(Context context, ServiceToken token, Bundle connectionHints, ControllerCallback callback, Looper looper, SessionFuture future, ImageLoader bitmapLoader) {
        this.context = context;
        this.token = token;
        this.looper = looper;
        this.player = new ControllerImpl(this);
    }

    /** Connects to the token's service session, creating the service if needed. */
    public void connect() {
        String className = token.impl.componentName.getClassName();
        MediaSessionService target = SERVICES.get(className);
        if (target == null) {
            try {
                target = (MediaSessionService) Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create service " + className, e);
            }
            target.attachContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            target.onCreate();
            SERVICES.put(className, target);
        }
        PlaybackSession found = target.onGetSession(new ControllerDetails(context.getPackageName()));
        if (found == null) {
            throw new IllegalStateException("The service gave no session");
        }
        this.service = target;
        this.session = found;
        found.impl.sessionStub.controllerManager.controllers.add(this);
    }

    /** Called when the session drops its controllers. */
    public void onDisconnected() {
        session = null;
        service = null;
    }

    public boolean isConnected() {
        return session != null && !released && !session.impl.released;
    }

    public void checkThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("MediaController method is called from a wrong thread.");
        }
    }

    private AudioPlayerImpl sessionPlayer() {
        return isConnected() ? session.impl.player : null;
    }

    public void setPlaybackParameters(PlaybackSpeed parameters) {
        checkThread();
        AudioPlayerImpl target = sessionPlayer();
        if (target != null) {
            target.setPlaybackParameters(parameters);
        }
    }

    /** Sends the items to the session; its callback resolves each media id to a playable item. */
    public void setMediaItems(List<MediaEntry> mediaItems, int startIndex, long startPositionMs) {
        checkThread();
        AudioPlayerImpl target = sessionPlayer();
        if (target != null) {
            List<MediaEntry> resolved = session.impl.callback.onAddMediaItems(new ArrayList<>(mediaItems));
            target.setMediaItems(resolved, startIndex, startPositionMs);
        }
    }

    public void prepare() {
        checkThread();
        AudioPlayerImpl target = sessionPlayer();
        if (target != null) {
            target.prepare();
        }
    }

    public void play() {
        checkThread();
        AudioPlayerImpl target = sessionPlayer();
        if (target != null) {
            target.play();
        }
    }

    public void stop() {
        checkThread();
        AudioPlayerImpl target = sessionPlayer();
        if (target != null) {
            target.stop();
        }
    }

    public boolean getPlayWhenReady() {
        AudioPlayerImpl target = sessionPlayer();
        return target != null && target.getPlayWhenReady();
    }

    public int getPlaybackState() {
        AudioPlayerImpl target = sessionPlayer();
        return target != null ? target.getPlaybackState() : AudioPlayerImpl.STATE_IDLE;
    }

    public int getPlaybackSuppressionReason() {
        AudioPlayerImpl target = sessionPlayer();
        return target != null ? target.getPlaybackSuppressionReason() : 0;
    }

    public int getCurrentMediaItemIndex() {
        AudioPlayerImpl target = sessionPlayer();
        return target != null ? target.getCurrentMediaItemIndex() : 0;
    }

    public PlaybackSpeed getPlaybackParameters() {
        AudioPlayerImpl target = sessionPlayer();
        return target != null ? target.getPlaybackParameters() : PlaybackSpeed.DEFAULT;
    }

    public MediaTimeline getCurrentTimeline() {
        AudioPlayerImpl target = sessionPlayer();
        return new MediaTimeline(target != null ? target.getMediaItems() : new ArrayList<>());
    }

    /** Disconnects; the service goes when no controller is left on its session. */
    public void release() {
        if (released) {
            return;
        }
        PlaybackSession connected = session;
        MediaSessionService target = service;
        if (connected != null) {
            for (PlayerListener listener : player.listeners) {
                connected.impl.player.removeListener(listener);
            }
            List<SessionController> controllers = connected.impl.sessionStub.controllerManager.controllers;
            controllers.remove(this);
            if (controllers.isEmpty() && target != null) {
                SERVICES.values().remove(target);
                target.onDestroy();
            }
        }
        released = true;
        session = null;
        service = null;
    }

    /** MediaController.releaseFuture: releases the controller if connected, else cancels the future. */
    public static void releaseFuture(SessionFuture future) {
        if (future.cancel(true)) {
            return;
        }
        try {
            SessionController controller = future.get();
            if (controller != null) {
                controller.release();
            }
        } catch (Exception e) {
            // A failed or cancelled connection has nothing to release.
        }
    }
}
