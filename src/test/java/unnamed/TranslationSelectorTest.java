/*
 * Tests of TranslationSelector: picking a verse's translation by its "chapter.verse" header or
 * verse range, and the fallbacks when the chosen author has no entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test builds a small entry list, asks TranslationSelector.resolveTranslation for one chapter
 * and verse in a language and author, and compares the whole answer with assertEquals. The check
 * relies on ResolvedTranslation's equality, so the author, the text and the source marker
 * (PreferredTranslatorSource.INSTANCE, OtherTranslatorSource or EnglishFallbackSource, the last
 * two naming the author actually used) must all match.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationSelectorTest {
    /**
     * Copies the varargs into a fresh mutable ArrayList, the list type every test hands to
     * resolveTranslation.
     */
    private static ArrayList<TranslationEntry> entries(TranslationEntry... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void picksChosenAuthorsEntryForChapterVerseHeader() {
        // The chosen author's 2.46 entry comes first and another author also has 2.47, so only an
        // entry matching both verse and author passes.
        ArrayList<TranslationEntry> results = entries(
                new TranslationEntry("english", "Swami Sivananda", "2.46 Whatever purpose a well serves"),
                new TranslationEntry("english", "Swami Sivananda", "2.47. Thy right is to work only"),
                new TranslationEntry("english", "Swami Gambirananda", "2.47 Your right is for action alone"));

        ResolvedTranslation resolved = TranslationSelector.resolveTranslation(results, 2, 47, "english", "Swami Sivananda");

        // The expected text drops the "2.47. " header, dot included.
        assertEquals(new ResolvedTranslation("Swami Sivananda", "Thy right is to work only", PreferredTranslatorSource.INSTANCE), resolved);
    }

    @Test
    public void rangeHeaderCoversVersesInsideItOnly() {
        ArrayList<TranslationEntry> results = entries(
                new TranslationEntry("english", "Shri Purohit Swami", "2.47-2.49 Only the deed is yours"));

        ResolvedTranslation inside = TranslationSelector.resolveTranslation(results, 2, 48, "english", "Shri Purohit Swami");

        // Verse 48 lies inside 2.47-2.49, and here the header stays in the returned text, unlike
        // the single-verse case above.
        assertEquals(new ResolvedTranslation("Shri Purohit Swami", "2.47-2.49 Only the deed is yours", PreferredTranslatorSource.INSTANCE), inside);
        // Verse 50 is past the range's end and no other entry exists, so the expected result is
        // null rather than any fallback.
        assertNull(TranslationSelector.resolveTranslation(results, 2, 50, "english", "Shri Purohit Swami"));
    }

    @Test
    public void authorWithoutEntryFallsBackToAnotherTranslatorOfTheLanguage() {
        ArrayList<TranslationEntry> results = entries(
                new TranslationEntry("english", "Swami Sivananda", "2.47 Thy right is to work only"),
                new TranslationEntry("english", "Swami Adidevananda", "2.47 Your concern is with action alone"));

        // Swami Gambirananda has no entry in the list.
        ResolvedTranslation resolved = TranslationSelector.resolveTranslation(results, 2, 47, "english", "Swami Gambirananda");

        // The expected answer uses Swami Adidevananda although Swami Sivananda's 2.47 entry comes
        // first in the list. Its "2.47 " header is stripped too.
        assertEquals(new ResolvedTranslation("Swami Adidevananda", "Your concern is with action alone", new OtherTranslatorSource("Swami Adidevananda")), resolved);
    }

    @Test
    public void hindiWithoutEntryFallsBackToEnglish() {
        // The only Hindi entry is for verse 2.46, so Hindi has nothing for 2.47.
        ArrayList<TranslationEntry> results = entries(
                new TranslationEntry("hindi", "Swami Ramsukhdas", "\u0964\u0964 2.46 \u0964\u0964 other verse"),
                new TranslationEntry("english", "A.C. Bhaktivedanta Swami Prabhupada", "2.47 You have a right to perform"));

        ResolvedTranslation resolved = TranslationSelector.resolveTranslation(results, 2, 47, "hindi", "Swami Ramsukhdas");

        // Expected is the English entry, by an author other than the one requested, marked with
        // EnglishFallbackSource naming that author.
        assertEquals(new ResolvedTranslation("A.C. Bhaktivedanta Swami Prabhupada", "You have a right to perform", new EnglishFallbackSource("A.C. Bhaktivedanta Swami Prabhupada")), resolved);
    }
}
