/*
 * The app's share action on a verse: renders it through ShareImageTask in the colors of the saved
 * theme (res/values/colors.xml, "dusk" or "sattva") and sends the PNG's FileProvider URI with an
 * ACTION_SEND chooser intent that grants the receiver read access.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rendavio.gitavani.R
import com.rendavio.gitavani.model.Translation
import com.rendavio.gitavani.model.Verse

object ShareActions {
    /** The share image colors of a theme: "dusk" takes the dusk colors, any other the sattva ones. */
    @JvmStatic
    fun shareColors(context: Context, themeName: String): ShareImageColors {
        val dusk = themeName == "dusk"
        fun color(sattva: Int, duskId: Int) = colorOf(context.getColor(if (dusk) duskId else sattva))
        return ShareImageColors(
            color(R.color.sattva_background, R.color.dusk_background),
            color(R.color.sattva_text, R.color.dusk_text),
            color(R.color.sattva_secondary, R.color.dusk_secondary),
            color(R.color.sattva_accent, R.color.dusk_accent),
        )
    }

    /**
     * Shares the verse as an image and returns its URI; when the image cannot be made, nothing is
     * sent and null is returned.
     */
    @JvmStatic
    fun shareVerse(
        context: Context,
        verse: Verse,
        translation: Translation?,
        showTransliteration: Boolean,
        themeName: String,
    ): Uri? {
        val uri = ShareImageTask(verse, translation, showTransliteration, shareColors(context, themeName), context)
            .createShareUri() ?: return null
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(send, null))
        return uri
    }
}
