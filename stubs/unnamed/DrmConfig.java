/*
 * Stand-in for media3's MediaItem.DrmConfiguration under its new name.
 */
package unnamed;

import java.util.UUID;

public final class DrmConfig {
    public final UUID uuid;

    public DrmConfig(DrmConfigBuilder builder) {
        this.uuid = builder.uuid;
    }
}
