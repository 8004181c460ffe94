/*
 * Stand-in for media3's DataSourceBitmapLoader.Builder (context, maxBitmapSize) and, with the
 * second constructor, for its size-capping BitmapLoader wrapper, under one new name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageLoaderConfig implements ImageLoader {
    public final Context context;
    public int maxBitmapSize = -1;
    public final ImageLoader inner;

    public ImageLoaderConfig(Context context) {
        this.context = context;
        this.inner = null;
    }

    public ImageLoaderConfig(ImageLoader inner, int maxSize, byte tag) {
        this.context = null;
        this.inner = inner;
        this.maxBitmapSize = maxSize;
    }

    @Override
    public Bitmap decodeBitmap(byte[] data) {
        Bitmap bitmap = inner.decodeBitmap(data);
        return DataSourceImageLoader.capSize(bitmap, maxBitmapSize);
    }
}
