/*
 * App logic behind ShareImageTask: the share image's colors and the drawing helpers it calls.
 * Colors are packed the way Compose packs an sRGB Color: the ARGB int in the high 32 bits and the
 * color space id (0, sRGB) in the low bits. createStaticLayout and createTextPaint are the same
 * helpers as ComposeUtilsKt.createCenteredLayout and ComposeUtilsKt.createTextPaint; they stand
 * here because ComposeUtilsKt is not yet in the build.
 */
package unnamed

import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/** Colors of a share image: page background, main text, secondary text and accent. */
data class ShareImageColors(
    val background: Long,
    val text: Long,
    val secondary: Long,
    val accent: Long,
)

/** Packs an ARGB int as an sRGB color value. */
fun colorOf(argb: Int): Long = argb.toLong() shl 32

/** The ARGB int of an sRGB color value. */
fun colorToArgb(color: Long): Int = (color ushr 32).toInt()

/** The color with its alpha replaced by alpha (0 to 1), e.g. 0.3f gives alpha 77. */
fun colorWithAlpha(alpha: Float, color: Long): Long {
    val a = Math.round(alpha.coerceIn(0f, 1f) * 255f)
    return colorOf((colorToArgb(color) and 0x00ffffff) or (a shl 24))
}

/** A 1248 px wide centered layout; lineSpacing is tripled like the text size. */
fun createStaticLayout(text: String, paint: TextPaint, lineSpacing: Float): StaticLayout =
    StaticLayout.Builder.obtain(text, 0, text.length, paint, 1248)
        .setAlignment(Layout.Alignment.ALIGN_CENTER)
        .setLineSpacing(lineSpacing * 3.0f, 1.0f)
        .setIncludePad(false)
        .build()

/** An anti-aliased paint with the size tripled; a null typeface keeps the default one. */
fun createTextPaint(size: Float, color: Int, typeface: Typeface?): TextPaint {
    val paint = TextPaint(1)
    paint.textSize = size * 3.0f
    paint.color = color
    if (typeface != null) {
        paint.typeface = typeface
    }
    return paint
}

/** The serif face at regular weight (API 28 and up). */
fun createSerifTypeface(): Typeface = Typeface.create(Typeface.SERIF, 400, false)

/** A plain placeholder logo in a 24-unit box: a ring with a filled dot in its center. */
fun createLogoPath(): Path {
    val path = Path()
    path.fillType = Path.FillType.EVEN_ODD
    path.addCircle(12f, 12f, 11f, Path.Direction.CW)
    path.addCircle(12f, 12f, 8f, Path.Direction.CW)
    path.addCircle(12f, 12f, 4f, Path.Direction.CW)
    return path
}
