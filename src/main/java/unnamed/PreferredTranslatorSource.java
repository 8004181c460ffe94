/*
 * App logic: TranslationSource for a translation by the translator the reader chose.
 */
package unnamed;

public final class PreferredTranslatorSource implements TranslationSource {
    public static final PreferredTranslatorSource INSTANCE = new PreferredTranslatorSource();

    private PreferredTranslatorSource() {}

    @Override
    public String toString() {
        return "PreferredTranslatorSource";
    }
}
