/*
 * Stand-in for media3's MediaSessionService (androidx.media3.session): a Service whose sessions
 * controllers reach. Robolectric binds no service, so SessionController creates the service in the
 * same process through attachContext and onCreate and asks onGetSession directly; onBind gives
 * nothing. mainHandler is the service's main handler; pauseAllPlayersAndStopSelf pauses the
 * session's player and stops the service.
 */
package androidx.media3.session;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.ControllerDetails;
import unnamed.NotificationProvider;
import unnamed.PlaybackSession;

public abstract class MediaSessionService extends Service {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NotificationProvider notificationProvider;

    public abstract PlaybackSession onGetSession(ControllerDetails controllerInfo);

    /** Gives the service its context when it is created in process instead of by the system. */
    public final void attachContext(Context base) {
        attachBaseContext(base);
    }

    public final void setMediaNotificationProvider(NotificationProvider provider) {
        this.notificationProvider = provider;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** pauseAllPlayersAndStopSelf. */
    public final void pauseAllPlayersAndStopSelf() {
        PlaybackSession session = onGetSession(null);
        if (session != null) {
            session.impl.player.pause();
        }
        stopSelf();
    }
}
