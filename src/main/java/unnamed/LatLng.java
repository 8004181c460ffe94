/*
 * An immutable latitude and longitude pair for media metadata. It is range-checked on construction
 * and compared by exact float values.
 */
package unnamed;

public final class LatLng implements MediaMetadataEntry {
    public final float latitude;
    public final float longitude;

    public LatLng(float latitude, float longitude) {
        // Bounds are inclusive, so 90 and -180 pass while 90.5 fails. NaN fails every comparison
        // and is rejected too.
        ComposeUtilsKt.checkArgumentWithMessage("Invalid latitude or longitude", latitude >= -90.0F
                && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LatLng.class != object.getClass()) {
            return false;
        }
        LatLng latLng = (LatLng) object;
        return this.latitude == latLng.latitude && this.longitude == latLng.longitude;
    }

    @Override
    public final int hashCode() {
        // Computed as (527 plus the latitude hash) times 31, plus the longitude hash.
        return Float.valueOf(this.longitude).hashCode() + ((Float.valueOf(this.latitude).hashCode()
                + 527) * 31);
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
