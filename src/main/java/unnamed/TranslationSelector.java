/*
 * Picks a verse translation for a chapter (gita) and verse from a list of TranslationEntry results
 * and cleans up its text. resolveTranslation normalizes the language and settles on an allowed
 * author. It then calls findTranslation, which filters entries, reads a leading "chapter.verse"
 * header or range through parseVerseRange, and keeps entries that cover the requested verse.
 * stripVersePrefix then drops that header from the chosen text. A Hindi request with no match
 * falls back to an English entry.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class TranslationSelector {
  /**
   * English translators accepted by findTranslation and resolveAuthor; the first name is also the
   * English default author.
   */
  public static final List<String> englishAuthors =
      ArraysKt.asList(
          new String[] {
            "A.C. Bhaktivedanta Swami Prabhupada",
            "Dr. S. Sankaranarayan",
            "Shri Purohit Swami",
            "Swami Adidevananda",
            "Swami Gambirananda",
            "Swami Sivananda"
          });
  /**
   * Hindi translators; "Swami Tejomayananda" is the Hindi default in resolveAuthor and
   * chooseAuthor.
   */
  public static final List<String> hindiAuthors =
      ArraysKt.asList(new String[] {"Swami Ramsukhdas", "Swami Tejomayananda"});
  public static final List<Float> zoomLevels = ArraysKt.asList(new Float[] {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f});

    /**
     * Returns null unless str is non-empty and made only of ASCII '0' to '9' (':' is the character
     * after '9'), so signs and spaces are rejected; e.g. "47" goes on to
     * StringsKt.toIntOrNull, while "-4" and "" give null.
     */
    public static Integer toIntOrNull(String str) {
        if (str.length() > 0) {
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if ('0' <= ch && ch < ':') {
                    continue;
                } else {
                    return null;
                }
            }
            return StringsKt.toIntOrNull(str);
        }
        return null;
    }

    /**
     * Returns the first maxGraphemes user-perceived characters plus "...", or null when str has
     * maxGraphemes clusters or fewer and needs no cutting; e.g. "abcdef" with 3 gives "abc...",
     * "abc" with 3 gives null. With maxGraphemes 0 a non-empty string yields just "...".
     */
    public static String truncateGraphemes(String str, int maxGraphemes) {

        str.getClass();
        BreakIterator graphemeIterator = BreakIterator.getCharacterInstance();
        graphemeIterator.setText(str);
        int cutEnd = graphemeIterator.first();
        for (int i = 0; i < maxGraphemes; i++) {
            cutEnd = graphemeIterator.next();
            if (cutEnd == -1) return null;
        }
        // A further boundary means text remains past cutEnd, so truncation is needed.
        if (graphemeIterator.next() != -1) {
            String truncated = str.substring(0, cutEnd);
            return truncated + "...";
        } else {
            return null;
        }
    }

    /**
     * True when the character's Unicode general category is decimal digit, letter number or other
     * number (Character.getType values 9, 10, 11); parseVerseRange and stripVersePrefix use it to
     * scan verse digits.
     */
    public static boolean isLineBreakChar(char ch) {
        int type = (byte) Character.getType(ch);
        return type == 9 || type == 10 || type == 11;
    }

  /**
   * Only the exact lowercase "hindi" maps to Hindi; any other value, including "Hindi", maps to
   * "english".
   */
  public static String normalizeLanguage(String language) {
    language.getClass();
    return language.equals("hindi") ? "hindi" : "english";
  }

  /**
   * Prefers an entry by authorName, else the matching entry whose author sorts first, else null.
   * Entries are kept only when item.language equals language as passed (not normalized), the
   * author is in the list for the normalized language, and the text lacks "no such translation".
   * An entry with no readable verse header counts as a match.
   */
  public static TranslationEntry findTranslation(
      ArrayList<TranslationEntry> results,
      int gita,
      int verse,
      String language,
      String authorName) {
    String lang = normalizeLanguage(language);
    List<String> validAuthors = lang.equals("hindi") ? hindiAuthors : englishAuthors;
    ArrayList<TranslationEntry> matching = new ArrayList<>();
    for (TranslationEntry item : results) {
      if (!item.language.equals(language)
          || !validAuthors.contains(item.author)) continue;
      String responseText = item.text;
      String lower = responseText.toLowerCase(Locale.ROOT);
      lower.getClass();
      if (StringsKt.contains(lower, "no such translation", false)) continue;
      int start = 0;
      while (start < responseText.length() && (responseText.charAt(start) == '\u0964' || CharsKt.isWhitespace(responseText.charAt(start)))) start++;
      ValuePair firstRange = parseVerseRange(responseText, start);
      ValuePair parsedRange = null;
      if (firstRange != null) {
        ValuePair first = (ValuePair) firstRange.first;
        int end = ((Number) firstRange.second).intValue();
        while (end < responseText.length() && (responseText.charAt(end) == '.' || CharsKt.isWhitespace(responseText.charAt(end)) || responseText.charAt(end) == '-' || responseText.charAt(end) == '\u2013')) end++;
        ValuePair secondRange = parseVerseRange(responseText, end);
        ValuePair last;
        if (secondRange == null || (last = (ValuePair) secondRange.first) == null) {
          last = first;
        }
        parsedRange = new ValuePair(first, last);
      }
      boolean matches = true;
      if (parsedRange != null) {
        ValuePair first = (ValuePair) parsedRange.first;
        ValuePair second = (ValuePair) parsedRange.second;
        // A single-verse header must equal (gita, verse).
        if (Intrinsics.areEqual(first, second)) {
          matches = Intrinsics.areEqual(first, new ValuePair(gita, verse));
        } else {
          // Both ends must be in the requested chapter and verse must lie between them
          // inclusively; e.g. 2.47 to 2.49 matches verse 48 of chapter 2 but not verse 50.
          boolean gitaMatch = ((Number) first.first).intValue() == gita && ((Number) second.first).intValue() == gita;
          boolean verseInRange = gitaMatch && ((Number) first.second).intValue() <= verse && verse <= ((Number) second.second).intValue();
          matches = verseInRange;
        }
      }
      if (matches) {
        matching.add(item);
      }
    }
    for (TranslationEntry item : matching) {
      if (Intrinsics.areEqual(item.author, authorName)) return item;
    }
    TranslationEntry best = null;
    for (TranslationEntry item : matching) {
      // Strict less-than keeps the earliest entry among equal authors.
      if (best == null || ((Comparable)item.author).compareTo(best.author) < 0) best = item;
    }
    return best;
  }

  /**
   * Formats without exponent or trailing zeros: 1.50f gives "1.5", 2.0f gives "2", 1.0E10f gives
   * "10000000000". Zero, including negative zero, is given scale 0 so it prints as "0".
   */
  public static String formatFloat(float value) {
    BigDecimal decimal = new BigDecimal(String.valueOf(value));
    if (decimal.signum() == 0) {
      decimal = new BigDecimal(BigInteger.ZERO, 0);
    } else {
      decimal = decimal.stripTrailingZeros();
    }
    String plainString = decimal.toPlainString();
    plainString.getClass();
    return plainString;
  }

    /**
     * Reads "digits.digits" starting exactly at pos and returns ((chapter, verse), index after the
     * verse digits). It gives null if a number or the dot is missing or toIntOrNull rejects the
     * digits, such as non-ASCII digits. E.g. "2.47 text" at 0 gives ((2,47), 4).
     */
    public static ValuePair parseVerseRange(String text, int pos) {
        int p = pos;
        while (p < text.length() && isLineBreakChar(text.charAt(p))) p++;
        if (p == pos || p >= text.length() || text.charAt(p) != '.') return null;
        Integer from = toIntOrNull(text.substring(pos, p));
        if (from == null) return null;
        p++;
        int verseStart = p;
        while (p < text.length() && isLineBreakChar(text.charAt(p))) p++;
        if (p == verseStart) return null;
        Integer to = toIntOrNull(text.substring(verseStart, p));
        if (to == null) return null;
        return new ValuePair(new ValuePair(from, to), p);
    }

  /**
   * The author is first forced into the language's allowed list. The source is
   * PreferredTranslatorSource when that author's entry was found and OtherTranslatorSource
   * otherwise.
   */
  public static ResolvedTranslation resolveTranslation(
      ArrayList<TranslationEntry> results,
      int gita,
      int verse,
      String language,
      String preferredAuthor) {
    preferredAuthor.getClass();
    String lang = normalizeLanguage(language);
    String resolvedAuthor = resolveAuthor(lang, preferredAuthor);
    // lang is passed here, so entries must carry the normalized language name to match.
    TranslationEntry translation = findTranslation(results, gita, verse, lang, resolvedAuthor);
    if (translation != null) {
      String translator = translation.author;
      TranslationSource fallback = Intrinsics.areEqual(translator, resolvedAuthor) ? PreferredTranslatorSource.INSTANCE : new OtherTranslatorSource(translator);
      return new ResolvedTranslation(translator, stripVersePrefix(gita, verse, translation.text), fallback);
    }
    if (lang.equals("hindi")) {
      // findTranslation may still return another English author if the default one has no matching
      // entry.
      TranslationEntry englishTranslation = findTranslation(results, gita, verse, "english", "A.C. Bhaktivedanta Swami Prabhupada");
      if (englishTranslation != null) {
        String translator = englishTranslation.author;
        return new ResolvedTranslation(translator, stripVersePrefix(gita, verse, englishTranslation.text), new EnglishFallbackSource(translator));
      }
    }
    return null;
  }

    /**
     * Returns responseText unchanged whenever its start does not match one of the recognized
     * header forms for gita.verse.
     */
    public static String stripVersePrefix(int gita, int verse, String responseText) {
        responseText.getClass();
        String prefix = gita + "." + verse;
        final String HINDI_HEADER = "Hindi Translation By Swami Ramsukhdas";

        // The Hindi translator header and following whitespace are dropped and the rest is handled
        // recursively.
        if (responseText.startsWith(HINDI_HEADER)) {
            String afterHeader = responseText.substring(HINDI_HEADER.length());
            int skip = 0;
            while (skip < afterHeader.length() && CharsKt.isWhitespace(afterHeader.charAt(skip))) skip++;
            String trimmed = afterHeader.substring(skip);
            return stripVersePrefix(gita, verse, trimmed);
        }

        // In the form "।। g.v ।। text" the prefix must be followed, after whitespace, by a danda;
        // e.g. "।। 2.47 ।। text" gives "text", while for verse 4 the text is kept because '7'
        // follows "2.4".
        if (responseText.startsWith("\u0964\u0964")) {
            String afterMarker = responseText.substring(2);
            int skip = 0;
            while (skip < afterMarker.length() && CharsKt.isWhitespace(afterMarker.charAt(skip))) skip++;
            String trimmed = afterMarker.substring(skip);
            if (!trimmed.startsWith(prefix)) return responseText;
            String afterPrefix = trimmed.substring(prefix.length());
            skip = 0;
            while (skip < afterPrefix.length() && CharsKt.isWhitespace(afterPrefix.charAt(skip))) skip++;
            String afterPrefixTrimmed = afterPrefix.substring(skip);
            Character firstAfterPrefix = StringsKt.firstOrNull(afterPrefixTrimmed);
            if (firstAfterPrefix == null || firstAfterPrefix != '\u0964') return responseText;
            String afterDanda = afterPrefixTrimmed;
            int danda = 0;
            while (danda < afterDanda.length() && afterDanda.charAt(danda) == '\u0964') danda++;
            afterDanda = afterDanda.substring(danda);
            int marker = 0;
            while (marker < afterDanda.length() && CharsKt.isWhitespace(afterDanda.charAt(marker))) marker++;
            return afterDanda.substring(marker);
        }

        if (responseText.startsWith(prefix)) {
            String afterPrefix = responseText.substring(prefix.length());
            // A digit right after the prefix means a longer verse number, as "2.47" against prefix
            // "2.4".
            boolean followedByLineBreak = StringsKt.firstOrNull(afterPrefix) != null && isLineBreakChar(StringsKt.firstOrNull(afterPrefix));
            if (followedByLineBreak) return responseText;
            if (StringsKt.firstOrNull(afterPrefix) != null && StringsKt.firstOrNull(afterPrefix) == '.') afterPrefix = afterPrefix.substring(1);
            // Without whitespace after the prefix and optional dot, as in "2.47-2.49", the text is
            // returned as is.
            if (StringsKt.firstOrNull(afterPrefix) != null && CharsKt.isWhitespace(StringsKt.firstOrNull(afterPrefix))) {
                int skip = 0;
                while (skip < afterPrefix.length() && CharsKt.isWhitespace(afterPrefix.charAt(skip))) skip++;
                afterPrefix = afterPrefix.substring(skip);
                // A dash after the header marks a verse range, which is left in place.
                if (StringsKt.firstOrNull(afterPrefix) != null && StringsKt.firstOrNull(afterPrefix) == '-') return responseText;
                if (StringsKt.firstOrNull(afterPrefix) != null && StringsKt.firstOrNull(afterPrefix) == '\u2013') return responseText;
                int lineBreak = 0;
                while (lineBreak < afterPrefix.length() && isLineBreakChar(afterPrefix.charAt(lineBreak))) lineBreak++;
                // A further "digits.digit" reference, as in "2.47 2.48 text", also keeps the
                // original text.
                if (lineBreak != 0 && lineBreak < afterPrefix.length() && afterPrefix.charAt(lineBreak) == '.') {
                    int next = lineBreak + 1;
                    Character afterDot = next < afterPrefix.length() ? afterPrefix.charAt(next) : null;
                    boolean followedByBreak = afterDot != null && isLineBreakChar(afterDot);
                    if (followedByBreak) return responseText;
                }
                // E.g. "2.47. You have a right" for chapter 2, verse 47 becomes "You have a
                // right".
                return afterPrefix;
            }
        }
        return responseText;
    }

  /**
   * Returns requestedAuthor when it is in the normalized language's list, otherwise that
   * language's default author.
   */
  public static String resolveAuthor(String language, String requestedAuthor) {
    requestedAuthor.getClass();
    String validLang = normalizeLanguage(language);
    List<String> normalizedAuthors = normalizeLanguage(validLang).equals("hindi") ? hindiAuthors : englishAuthors;
    if (normalizedAuthors.contains(requestedAuthor)) return requestedAuthor;
    return validLang.equals("hindi") ? "Swami Tejomayananda" : "A.C. Bhaktivedanta Swami Prabhupada";
  }

    /**
     * Strips leading and then trailing tabs and Unicode space separators (Character.getType 12);
     * line breaks stay. the_state 0 scans from the left and switches to 1 at the first non-blank,
     * which then scans from the right. An all-blank or empty string yields "".
     */
    public static String trimWhitespace(String str) {
        int final_length = str.length();
        int i = 0;
        int end = final_length - 1;
        int the_state = 0;
        while (i <= end) {
            char ch = (the_state == 0) ? str.charAt(i) : str.charAt(end);
            int type = (byte) Character.getType(ch);
            boolean isBlank = ((ch == '\t' || type == 12));
            if (the_state == 0) {
                if (!isBlank) {
                    the_state = 1;
                } else {
                    i += 1;
                }
            } else {
                if (!isBlank) {
                    break;
                } else {
                    end -= 1;
                }
            }
        }
        return str.subSequence(i, end + 1).toString();
    }

  /**
   * Falls back in order to the language's default author if offered, then the first of
   * CollectionsKt.sorted(authors), then "" for an empty list.
   */
  public static String chooseAuthor(String language, String currentAuthor, List<String> authors) {
    currentAuthor.getClass();
    if (currentAuthor.length() > 0 && authors.contains(currentAuthor)) return currentAuthor;
    String preferred = normalizeLanguage(language).equals("hindi") ? "Swami Tejomayananda" : "A.C. Bhaktivedanta Swami Prabhupada";
    if (authors.contains(preferred)) return preferred;
    String first = (String) CollectionsKt.firstOrNull(CollectionsKt.sorted(authors));
    return first != null ? first : "";
  }

    /**
     * Returns TextSpans.span ranges for whitespace-separated words containing a letter. It skips
     * words starting with "||" and every word from one starting with "(" through the next
     * containing ")". E.g. "Arjuna said (to Krishna) 2.47" gives spans 0 to 6 and 7 to 11 only.
     */
    public static ArrayList tokenize(String text) {
        text.getClass();
        ArrayList tokens = new ArrayList<>();
        boolean inParens = false;
        int i = 0;
        while (i < text.length()) {
            while (i < text.length() && CharsKt.isWhitespace(text.charAt(i))) i++;
            int start = i;
            while (start < text.length() && !CharsKt.isWhitespace(text.charAt(start))) start++;
            if (i >= start) {
                i = start;
                continue;
            }
            String word = text.substring(i, start);
            // A word such as "(a)" is skipped and leaves inParens false again.
            if (word.startsWith("(")) inParens = true;
            if (!inParens) {
                for (int j = 0; j < word.length(); j++) {
                    if (Character.isLetter(word.charAt(j))) {
                        if (!word.startsWith("||")) tokens.add(TextSpans.span(i, start));
                        break;
                    }
                }
            } else if (StringsKt.contains(word, ")", false)) inParens = false;
            i = start;
        }
        return tokens;
    }
}
