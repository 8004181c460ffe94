/*
 * Stand-in for media3's caching and size-limiting BitmapLoader wrappers under one new name: hands
 * decoding on to the wrapped loader, capping the size to the first limit when one is given.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecoratedImageLoader implements ImageLoader {
    public final ImageLoader inner;
    public final SizeHolder sizeHolder;

    public DecoratedImageLoader(ImageLoader inner, byte tag) {
        this(inner, null, tag);
    }

    public DecoratedImageLoader(ImageLoader inner, SizeHolder sizeHolder, byte tag) {
        this.inner = inner;
        this.sizeHolder = sizeHolder;
    }

    @Override
    public Bitmap decodeBitmap(byte[] data) {
        Bitmap bitmap = inner.decodeBitmap(data);
        return sizeHolder == null ? bitmap : DataSourceImageLoader.capSize(bitmap, sizeHolder.limits[0]);
    }
}
