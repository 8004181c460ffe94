/*
 * Stand-in for media3's DataSourceBitmapLoader under its new name: decodes bytes with BitmapFactory,
 * scaled down to the configured maximum size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class DataSourceImageLoader implements ImageLoader {
    public final ImageLoaderConfig config;

    public DataSourceImageLoader(ImageLoaderConfig config) {
        this.config = config;
    }

    /**
     * Decodes synchronously and returns null for undecodable bytes, whereas media3 returns a
     * future and fails it instead.
     */
    @Override
    public Bitmap decodeBitmap(byte[] data) {
        return capSize(BitmapFactory.decodeByteArray(data, 0, data.length), config.maxBitmapSize);
    }

    static Bitmap capSize(Bitmap bitmap, int maxSize) {
        if (bitmap == null || maxSize <= 0 || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
