/*
 * Stand-in for media3's DefaultMediaNotificationProvider under its new name: the small icon of the
 * media notification.
 */
package unnamed;

import android.content.Context;

public final class NotificationProvider {
    public final Context context;
    public int smallIconResId;

    public NotificationProvider(NotificationProviderBuilder builder) {
        this.context = builder.context;
    }
}
