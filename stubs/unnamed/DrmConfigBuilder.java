/*
 * Stand-in for media3's MediaItem.DrmConfiguration.Builder under its new name (never set by the app).
 */
package unnamed;

import android.net.Uri;

import java.util.UUID;

public final class DrmConfigBuilder {
    public UUID uuid;
    public Uri licenseUri;
}
