/*
 * App logic: one translation result row handed to TranslationSelector (language name such as
 * "english" or "hindi", author and text). It is built from a verse's model Translation through
 * fromTranslation, which writes the language as its lowercase name.
 */
package unnamed;

import com.rendavio.gitavani.model.Translation;

import java.util.ArrayList;
import java.util.List;

public final class TranslationEntry {
    public final String language;
    public final String author;
    public final String text;

    public TranslationEntry(String language, String author, String text) {
        this.language = language;
        this.author = author;
        this.text = text;
    }

    public static TranslationEntry fromTranslation(Translation translation) {
        return new TranslationEntry(String.valueOf(translation.language).toLowerCase(java.util.Locale.ROOT), translation.author, translation.text);
    }

    public static ArrayList<TranslationEntry> fromTranslations(List translations) {
        ArrayList<TranslationEntry> entries = new ArrayList<>();
        if (translations != null) {
            for (Object translation : translations) {
                entries.add(fromTranslation((Translation) translation));
            }
        }
        return entries;
    }

    @Override
    public String toString() {
        return "TranslationEntry(language=" + language + ", author=" + author + ", text=" + text + ")";
    }
}
