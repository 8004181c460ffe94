/*
 * Stand-in for media3's MediaItem under its new name: the media id, clipping, the local
 * configuration (null until the session's callback resolves the id), live configuration, metadata
 * and request metadata.
 */
package unnamed;

public final class MediaEntry {
    public final String mediaId;
    public final ClippingProps clipping;
    public final LocalConfig localConfiguration;
    public final LiveConfig liveConfiguration;
    public final MediaInfo mediaMetadata;
    public final RequestInfo requestMetadata;

    public MediaEntry(String mediaId, ClippingProps clipping, LocalConfig localConfiguration, LiveConfig liveConfiguration, MediaInfo mediaMetadata, RequestInfo requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** MediaItem.buildUpon().setUri(uri).build(): the same item read from uri. */
    public MediaEntry withUri(android.net.Uri uri) {
        LocalConfig local = new LocalConfig(uri, null, null, null, java.util.Collections.EMPTY_LIST, null, com.google.common.collect.ImmutableList.of(), -9223372036854775807L);
        return new MediaEntry(mediaId, clipping, local, liveConfiguration, mediaMetadata, requestMetadata);
    }
}
