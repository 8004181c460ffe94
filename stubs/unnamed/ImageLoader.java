/*
 * Stand-in for media3's BitmapLoader under its new name: decodes artwork bytes.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoader {
    Bitmap decodeBitmap(byte[] data);
}
