/*
 * Stand-in for media3's MediaSession under its new name. Session ids are unique in the process
 * (SESSION_IDS under LOCK); the default id is the empty string.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;

public final class PlaybackSession {
    public static final Object LOCK = new Object();
    public static final HashSet<String> SESSION_IDS = new HashSet<>();

    public final Context context;
    public final SessionImpl impl;
    public final PendingIntent sessionActivity;
    public final ImageLoader bitmapLoader;

    public PlaybackSession(Context context, PlayerAdapter playerAdapter, PendingIntent pendingIntent, ImmutableList customLayout, ImmutableList mediaButtonPreferences, ImmutableList commandButtons, SessionCallback callback, Bundle tokenExtras, Bundle sessionExtras, ImageLoader bitmapLoader) {
        String id = "";
        synchronized (LOCK) {
            if (!SESSION_IDS.add(id)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + id);
            }
        }
        this.context = context;
        this.impl = new SessionImpl(id, playerAdapter.player, callback);
        this.sessionActivity = pendingIntent;
        this.bitmapLoader = bitmapLoader;
    }
}
