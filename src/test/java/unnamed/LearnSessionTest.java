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
    private final WordLine line = new WordLine(63, "धर्मक्षेत्रे सभा", "dharmakshetre sabha", false,
            Arrays.asList(new WordPart(15, "धर्मक्षेत्रे", "dharmakshetre", "on the field of duty", Arrays.asList(0, 13)),
                    new WordPart(15, "सभा", "sabha", "gathering", Arrays.asList(14, 19))),
            "dharmakshetre sabha", Arrays.asList(0.0, 1.0));

    private LearnSessionViewModel session() {
        VerseWords verse = new VerseWords(7, Collections.singletonList(line), true, true);
        return new LearnSessionViewModel(RuntimeEnvironment.getApplication(), "BG1.1", verse,
                new PlayerViewModel(RuntimeEnvironment.getApplication()).audioPlayer,
                new ProgressStore(RuntimeEnvironment.getApplication()), GlobalScope.INSTANCE);
    }

    private List<?> scoreSpoken(String spoken) throws Exception {
        System.setProperty(DeviceSpeech.SPOKEN_SETTING, spoken);
        LearnSessionViewModel session = session();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.listen(continuation));
        assertEquals(null, session.get_errorMessage().getValue());
        return session.get_attemptResult().getValue().states;
    }

    @After
    public void clearSpoken() {
        System.clearProperty(DeviceSpeech.SPOKEN_SETTING);
    }

    @Test
    public void rightAnswerMatchesAndWrongOneListsUnmatchedWords() throws Exception {
        assertEquals(Arrays.asList(ColumnState.RIGHT, ColumnState.RIGHT), scoreSpoken("dharmakshetre sabha"));
        assertEquals(ColumnState.SLIPPED, scoreSpoken("dharmakshetre gomukha").get(1));
        assertEquals(Collections.singleton(1), Transliteration.findUnmatched(line.toPairLine(), "dharmakshetre gomukha"));
    }

    @Test
    public void devanagariLineTransliteratesToLatin() {
        assertEquals("sthiraṃ manaḥ", Transliteration.transliterate("स्थिरं मनः"));
    }

    @Test
    public void deniedMicrophoneGivesNoPermissionStatus() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        LearnSessionViewModel session = session();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.probeRecognizer(continuation));
        assertSame(LearnStatusNoPermission.INSTANCE, session.get_status().getValue());
    }
}
