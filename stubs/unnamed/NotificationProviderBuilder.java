/*
 * Stand-in for media3's DefaultMediaNotificationProvider.Builder under its new name.
 */
package unnamed;

import android.content.Context;

public final class NotificationProviderBuilder {
    public final Context context;
    public boolean built;

    public NotificationProviderBuilder(Context context) {
        this.context = context;
    }
}
