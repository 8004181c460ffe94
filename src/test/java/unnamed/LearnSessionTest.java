/*
 * Tests of the learn session through LearnSessionViewModel: a spoken answer (the DeviceSpeech
 * stand-in hears the text of the gitavani.spokenText property) is scored against the line, a
 * Devanagari line transliterates to Latin, and a denied microphone permission gives the screen's
 * no-permission status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.Manifest;

import com.rendavio.gitavani.model.VerseWords;
import com.rendavio.gitavani.model.WordLine;
import com.rendavio.gitavani.model.WordPart;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearnSessionTest {
    /**
     * One line of two words; each part's offset pair marks where it sits in the Devanagari text, 0
     * to 11 and 12 to 16, and the last list gives the word times 0.0 and 1.0.
     */
    private final WordLine line = new WordLine(63, "धर्मक्षेत्रे सभा", "darmaksetre saba", false,
            Arrays.asList(new WordPart(15, "धर्मक्षेत्रे", "darmaksetre", "on the field of duty", Arrays.asList(0, 11)),
                    new WordPart(15, "सभा", "saba", "gathering", Arrays.asList(12, 16))),
            "darmaksetre saba", Arrays.asList(0.0, 1.0));

    private LearnSessionViewModel session() {
        // A verse holding just that one line.
        return session(new VerseWords(7, Collections.singletonList(line), true, true));
    }

    private LearnSessionViewModel session(VerseWords verse) {
        // Each session gets a fresh clip player and progress store and runs its work in
        // GlobalScope.
        return new LearnSessionViewModel(RuntimeEnvironment.getApplication(), "BG1.1", verse,
                new PlayerViewModel(RuntimeEnvironment.getApplication()).audioPlayer,
                new ProgressStore(RuntimeEnvironment.getApplication()), GlobalScope.INSTANCE);
    }

    private List<?> scoreSpoken(String spoken) throws Exception {
        return scoreSpoken(session(), spoken);
    }

    private List<?> scoreSpoken(LearnSessionViewModel session, String spoken) throws Exception {
        System.setProperty(DeviceSpeech.SPOKEN_SETTING, spoken);
        // listen is a suspend method, so it runs to completion on a blocked thread before the
        // results are read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.listen(continuation));
        // An error would leave the attempt result stale, so its absence is checked before the
        // states are read.
        assertEquals(null, session.get_errorMessage().getValue());
        return session.get_attemptResult().getValue().states;
    }

    @After
    public void clearSpoken() {
        System.clearProperty(DeviceSpeech.SPOKEN_SETTING);
    }

    @Test
    public void rightAnswerMatchesAndWrongOneListsUnmatchedWords() throws Exception {
        // Both words spoken right give RIGHT, RIGHT; replacing the second word marks index 1
        // SLIPPED.
        assertEquals(Arrays.asList(ColumnState.RIGHT, ColumnState.RIGHT), scoreSpoken("dharmakshetre sabha"));
        assertEquals(ColumnState.SLIPPED, scoreSpoken("dharmakshetre gomukha").get(1));
        // findUnmatched reports the same case as the set of word indexes not heard, here only 1.
        assertEquals(Collections.singleton(1), Transliteration.findUnmatched(line.toPairLine(), "dharmakshetre gomukha"));
    }

    @Test
    public void sampleVerseSpokenAsWrittenIsRight() throws Exception {
        // The sample words are spelt as the scorer reduces a transcript ("dh", "sh" and "th" lose their "h").
        GitaDataService service = new GitaDataService();
        // Loads the real sample data so that verse 2.1 comes from the service's verse cache.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.initialize(RuntimeEnvironment.getApplication(), continuation));
        assertEquals(Arrays.asList(ColumnState.RIGHT, ColumnState.RIGHT), scoreSpoken(session(service.verseCache.get("2.1")), "sthiram manah"));
    }

    @Test
    public void devanagariLineTransliteratesToLatin() {
        // Devanagari input comes out as Latin with diacritics such as the dots under m and h.
        assertEquals("sthiraṃ manaḥ", Transliteration.transliterate("स्थिरं मनः"));
    }

    @Test
    public void deniedMicrophoneGivesNoPermissionStatus() throws Exception {
        // The permission is denied before the session is built, so the probe sees it missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        LearnSessionViewModel session = session();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.probeRecognizer(continuation));
        // The probe leaves the no-permission singleton in the status, which the screen shows as
        // NoPermission.
        assertSame(LearnStatusNoPermission.INSTANCE, session.get_status().getValue());
    }
}
