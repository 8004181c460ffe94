/*
 * Stand-in for media3's MediaSession.Builder under its new name: the values a session is built from.
 * cachedSize keeps the display-based artwork limits for the process.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionBuilder {
    public static final AtomicReference<SizeHolder> cachedSize = new AtomicReference<>();

    public final Context context;
    public final PlayerAdapter playerAdapter;
    public PendingIntent pendingIntent;
    public SessionCallback callback = new SessionCallback() {
    };
    public boolean built;
    public ImageLoader bitmapLoader;
    public Bundle sessionExtras = Bundle.EMPTY;
    public Bundle tokenExtras = Bundle.EMPTY;
    public ImmutableList customLayout = ImmutableList.of();
    public ImmutableList mediaButtonPreferences = ImmutableList.of();
    public ImmutableList commandButtons = ImmutableList.of();

    public SessionBuilder(Context context, PlayerAdapter playerAdapter) {
        this.context = context;
        this.playerAdapter = playerAdapter;
    }
}
