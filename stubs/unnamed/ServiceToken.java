/*
 * Stand-in for media3's SessionToken under its new name: the service a controller connects to
 * (impl.componentName); a token built from a component is never a legacy session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceToken {
    public final Impl impl;

    public static final class Impl {
        public final ComponentName componentName;

        public Impl(ComponentName componentName) {
            this.componentName = componentName;
        }

        public boolean isLegacySession() {
            return false;
        }
    }

    public ServiceToken(Context context, ComponentName serviceComponent) {
        this.impl = new Impl(serviceComponent);
    }
}
