/*
 * Shares a verse as a PNG through ShareActions under native graphics and checks what comes out: a
 * content Uri from the app's file provider, a chooser wrapping an image send of that Uri, and a
 * single cached file whose size follows the blocks drawn. A second share without transliteration
 * shows the height shrink by that block, and a verse too tall to draw yields no Uri and starts no
 * activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;

import com.rendavio.gitavani.model.Translation;
import com.rendavio.gitavani.model.Verse;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageTest {
    /**
     * Reads the written PNG back into a bitmap so that its size and pixels can be checked.
     */
    private static Bitmap decode(File file) throws Exception {
        byte[] png = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void sharingVerseSendsProviderUriOfPngSizedToItsBlocks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GitaDataService service = new GitaDataService();
        // Loads the sample data into the service so that verse 2.1 and its translations are
        // available.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DataLoadCoroutine(activity, service, null));
        Verse verse = service.versesById.get("2.1");
        Translation translation = (Translation) verse.translations.get(0);

        // The true argument draws the transliteration block, and "dusk" picks the colour theme.
        Uri uri = ShareActions.shareVerse(activity, verse, translation, true, "dusk");
        assertEquals("content", uri.getScheme());
        // The Uri carries the file provider's authority instead of a file path, so other apps can
        // read it through a granted content Uri.
        assertEquals("com.rendavio.gitavani.fileprovider", uri.getAuthority());
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // Each share writes its image under shared_images in the cache directory; after one share
        // exactly one file exists there.
        File dir = new File(activity.getCacheDir(), "shared_images");
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(uri.getPath().endsWith("/shared_images/" + files[0].getName()));
        Bitmap withTranslit = decode(files[0]);
        // The width is fixed at 1440 px, whatever the verse.
        assertEquals(1440, withTranslit.getWidth());
        // Dusk background at the top-left corner.
        assertEquals(0xFF1E1A2E, withTranslit.getPixel(0, 0));

        // Without transliteration the image is shorter by that block's height and its 60 px gap.
        Uri plainUri = ShareActions.shareVerse(activity, verse, translation, false, "sattva");
        // The second file is found by the last segment of its Uri inside the same directory.
        File plain = new File(dir, plainUri.getLastPathSegment());
        Bitmap withoutTranslit = decode(plain);
        // Lays out the transliteration with the same 13 size, italic face and 3 argument as the
        // drawing code, giving the height that block takes.
        int translitHeight = ShareImageDrawingKt.createStaticLayout(verse.transliteration,
                ShareImageDrawingKt.createTextPaint(13f, 0, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)), 3f).getHeight();
        // For example a 100 px transliteration block makes the image with it 160 px taller than
        // the one without.
        assertEquals(translitHeight + 60, withTranslit.getHeight() - withoutTranslit.getHeight());
    }

    @Test
    public void verseTooTallForImageSendsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder slok = new StringBuilder();
        // Four hundred lines make the verse text taller than the image may be.
        for (int i = 0; i < 400; i++) {
            slok.append("line\n");
        }
        Verse verse = new Verse(63, "9.9", 9, 9, slok.toString(), "", java.util.Collections.emptyList());
        // A verse too tall to draw returns null, and no chooser is started.
        assertNull(ShareActions.shareVerse(activity, verse, null, false, "sattva"));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
