/*
 * Renders a verse as a shareable PNG. buildBitmap lays out a vertical stack of text blocks and a
 * divider, sizes the bitmap to fit them, then draws them with a centered logo-and-name watermark.
 * saveToCache writes the result under the app cache and wraps it in a FileProvider URI.
 * createShareUri runs those two steps in order and frees the bitmap afterwards. Colors come from
 * the supplied ShareImageColors. The transliteration block appears only when it is enabled, and
 * the translation blocks only when a translation is present.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.StaticLayout
import androidx.core.content.FileProvider
import com.rendavio.gitavani.model.Translation
import com.rendavio.gitavani.model.Verse
import java.io.File
import java.io.FileOutputStream

class ShareImageTask(
    private val verse: Verse,
    private val translation: Translation?,
    private val showTransliteration: Boolean,
    private val style: ShareImageColors,
    private val context: Context,
) {
    /**
     * Renders the verse image and returns a FileProvider URI ready for sharing.
     * Returns null if the image cannot be created or saved.
     */
    fun createShareUri(): Uri? {
        val bmp = buildBitmap() ?: return null
        val uri = saveToCache(bmp)
        // The bitmap is recycled even when saving failed; when saving succeeded the URI points at
        // the written file, so the pixels are no longer needed.
        bmp.recycle()
        return uri
    }

    /**
     * Every block is measured before the bitmap is allocated, so the height is exact. Returns null
     * when the computed height exceeds 8000 px or allocation runs out of memory.
     */
    private fun buildBitmap(): Bitmap? {
        val w = 1440
        val facePx = 14f
        val slokPx = 18f
        val translitPx = 13f
        val translPx = 15f
        val translAuthorPx = 11f
        val labelPx = 12f
        val watermarkPx = 11f
        val logoSize = 30f
        val logoMargin = 12f
        val sidePadPx = 96f
        val itemGap = 60f

        // Below API 28 the built-in serif face is used instead of createSerifTypeface.
        val curSerif = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            createSerifTypeface()
        } else {
            Typeface.SERIF
        }

        val textColor = colorToArgb(style.text)
        val secondaryColor = colorToArgb(style.secondary)
        val accentColor = colorToArgb(style.accent)

        // Each entry is either a text layout or the height of a divider bar
        val items = buildList<Any> {
            add(
                createStaticLayout(
                    "Bhagavad Gita",
                    createTextPaint(facePx, secondaryColor, curSerif),
                    0f,
                )
            )

            add(
                createStaticLayout(
                    "Chapter ${verse.chapter}, Verse ${verse.verse}",
                    createTextPaint(labelPx, accentColor, null),
                    0f,
                )
            )

            add(
                createStaticLayout(
                    verse.slok,
                    createTextPaint(slokPx, textColor, null),
                    6f,
                )
            )

            if (showTransliteration) {
                add(
                    createStaticLayout(
                        verse.transliteration,
                        createTextPaint(
                            translitPx, secondaryColor,
                            Typeface.create(Typeface.DEFAULT, Typeface.ITALIC),
                        ),
                        3f,
                    )
                )
            }

            // A Float entry is a divider height in pixels. This 3 px bar separates the verse text
            // from the translation and is added whether or not a translation exists.
            add(3f)

            if (translation != null) {
                add(
                    createStaticLayout(
                        translation.text,
                        createTextPaint(translPx, textColor, null),
                        4f,
                    )
                )
                add(
                    createStaticLayout(
                        translation.author,
                        createTextPaint(translAuthorPx, secondaryColor, null),
                        0f,
                    )
                )
            }
        }

        // Measure watermark to compute image height
        val watermarkPaint = createTextPaint(watermarkPx, accentColor, curSerif)
        val brandText = "GitaVani"
        val fm = watermarkPaint.fontMetrics
        val watermarkHeight = fm.descent - fm.ascent

        val totalContentHeight = items.sumOf { item ->
            (if (item is StaticLayout) item.height.toFloat() else item as Float).toDouble()
        }.toFloat()
        val topPadPx = 96f
        val bottomPadPx = 96f
        val watermarkGap = 24f
        // Each item, the last included, is followed by itemGap. With transliteration and a
        // translation there are six items, which adds 360 px of gaps on top of the padding and
        // text heights.
        val imageHeight = topPadPx + totalContentHeight + items.size * itemGap +
            watermarkGap + watermarkHeight + bottomPadPx

        if (imageHeight > 8000f) return null

        return try {
            val bmp = Bitmap.createBitmap(w, imageHeight.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            canvas.drawColor(colorToArgb(style.background))

            var y = topPadPx
            for (item in items) {
                val bottom = if (item is StaticLayout) {
                    canvas.save()
                    canvas.translate(sidePadPx, y)
                    item.draw(canvas)
                    canvas.restore()
                    y + item.height
                } else {
                    // Centered divider bar
                    val barHeight = item as Float
                    val spacerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = colorToArgb(colorWithAlpha(0.3f, this@ShareImageTask.style.accent))
                    }
                    // The bar spans 180 px, from 630 to 810, centered on 720, which is half the
                    // 1440 px width.
                    canvas.drawRect(630f, y, 810f, y + barHeight, spacerPaint)
                    y + barHeight
                }
                y = bottom + itemGap
            }

            // Watermark: logo glyph followed by the app name
            val watermarkTop = y + watermarkGap
            // Centers the logo, margin and measured name as one row; the row is 42 px plus the
            // text width.
            val startX = (w - (logoSize + logoMargin + watermarkPaint.measureText(brandText))) / 2f

            val logoPath = createLogoPath()
            val glyphMatrix = Matrix().apply {
                // The logo path is drawn in a 24-unit box. Scaling by 30/24 = 1.25 makes it
                // logoSize pixels, and the translate centers it vertically within the text line.
                setScale(logoSize / 24f, logoSize / 24f)
                postTranslate(startX, watermarkTop + (watermarkHeight - logoSize) / 2f)
            }
            logoPath.transform(glyphMatrix)

            val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor }
            canvas.drawPath(logoPath, logoPaint)

            val wmX = startX + logoSize + logoMargin
            // Ascent is negative, so subtracting it puts the baseline below watermarkTop and the
            // tops of the glyphs at watermarkTop.
            canvas.drawText(brandText, wmX, watermarkTop - fm.ascent, watermarkPaint)

            bmp
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    private fun saveToCache(bitmap: Bitmap): Uri? {
        return try {
            val dir = File(context.cacheDir, "shared_images")
            dir.mkdirs()
            // Files older than one hour (3,600,000 ms) are deleted on each save, so the cache
            // folder does not grow without bound.
            val cutoff = System.currentTimeMillis() - 3600000L
            dir.listFiles()?.filter { it.lastModified() < cutoff }?.forEach { it.delete() }
            // The millisecond timestamp keeps file names for the same verse distinct across
            // shares.
            val file = File(dir, "gitavani_${verse.id}_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
