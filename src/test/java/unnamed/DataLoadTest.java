/*
 * Loads the sample assets into a GitaDataService before each test through DataLoadCoroutine, run
 * to completion with runBlocking, and then checks the service's indexes, a commentary load per
 * chapter, verse search and the window colours that a theme setting applies. Every suspend step is
 * driven from Java by passing a lambda that receives the coroutine scope and continuation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.compose.runtime.SnapshotStateKt;
import org.robolectric.RuntimeEnvironment;

import com.rendavio.gitavani.model.Chapter;
import com.rendavio.gitavani.model.Commentary;
import com.rendavio.gitavani.model.Verse;
import com.rendavio.gitavani.model.WordPart;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLoadTest {
    private Context context;
    private GitaDataService service;

    /**
     * runBlocking calls the block with its scope and a continuation and returns the block's
     * result, so each helper gets back the coroutine's value directly.
     */
    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Before
    public void loadCore() throws Exception {
        context = RuntimeEnvironment.getApplication();
        service = new GitaDataService();
        // This form of DataLoadCoroutine takes the context and service and leaves the service
        // loaded, as the first test's initialized check shows.
        run(new DataLoadCoroutine(context, service, null));
    }

    @Test
    public void coreDataLoadsIntoService() throws Exception {
        assertTrue(service.initialized);
        assertEquals(2, service.chapters.size());
        assertEquals(4, service.verses.size());
        assertEquals("The talk of steady mind", ((Chapter) service.chaptersByNumber.get(2)).meaning.english);
        assertEquals(2, service.versesByChapter.get(2).size());
        assertEquals("sthiram manah", service.versesById.get("2.1").transliteration);
        assertEquals(3, service.wordTimes.get("1.1").size());
    }

    @Test
    public void commentaryLoadsForChapterOneAndFailsForChapterTwo() throws Exception {
        // The suspend method is called from Java by passing the continuation as its last argument.
        run((scope, cont) -> service.initialize(context, (kotlin.coroutines.Continuation) cont));
        Verse first = service.versesById.get("1.1");
        // Given a verse, the coroutine returns its chapter's commentary: loaded with two entries
        // for chapter 1.
        CommentaryLoaded loaded = (CommentaryLoaded) run(new DataLoadCoroutine(service, first, null, (byte) 2));
        assertEquals(2, loaded.getEntries().size());
        assertEquals("Swami Sivananda", ((Commentary) loaded.getEntries().get(0)).author);
        // Chapter 2 yields the CommentaryFailed singleton, which is why the check is by identity.
        assertSame(CommentaryFailed.INSTANCE, run(new DataLoadCoroutine(service, service.versesById.get("2.1"), null, (byte) 2)));
        // The chapter's commentary is cached apart from its words: the verse still gets its word meanings.
        VerseWordsLoaded words = (VerseWordsLoaded) run((scope, cont) -> service.getVerseWords(first, (kotlin.coroutines.Continuation) cont));
        assertEquals("darmaksetre", ((WordPart) words.getWords().get(0)).roman);
    }

    private List search(String query) throws Exception {
        // The search coroutine reads its query from Compose state, so the string is wrapped in a
        // mutable state first.
        Object state = SnapshotStateKt.mutableStateOf(query, SnapshotStateKt.structuralEqualityPolicy());
        return (List) run(new DataLoadCoroutine(service, state, null, (byte) 0));
    }

    @Test
    public void searchFindsVerseByTransliterationIgnoringCaseAndSpaces() throws Exception {
        // Surrounding spaces and mixed case still match the transliteration of verse 2.2 only.
        List matches = search("  Shantam HRIDAYAM ");
        assertEquals(1, matches.size());
        assertEquals("2.2", ((Verse) matches.get(0)).id);
        // A query matching no verse gives an empty list, not null.
        assertTrue(search("no such words").isEmpty());
    }

    @Test
    public void lightThemeSettingsApplyToActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument holds the ARGB colour 0xFF102030 in its upper 32 bits; the check
        // below expects that colour as the window background.
        Object state = SnapshotStateKt.mutableStateOf(new ThemeSettings("sattva", 0xFF102030L << 32), SnapshotStateKt.structuralEqualityPolicy());
        run(new DataLoadCoroutine(activity, state, null, (byte) 4));
        // The theme's colour is set as a ColorDrawable on the decor view.
        assertEquals(0xFF102030, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // For the sattva theme both the status and navigation bars are asked for light appearance,
        // so their icons suit a light background.
        assertEquals(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                activity.getWindow().getInsetsController().getSystemBarsAppearance());
    }
}
