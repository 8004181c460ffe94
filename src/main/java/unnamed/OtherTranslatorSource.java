/*
 * App logic: TranslationSource for a translation by another translator of the same language,
 * used when the chosen one has no entry for the verse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OtherTranslatorSource implements TranslationSource {
    public final String translator;

    public OtherTranslatorSource(String translator) {
        this.translator = translator;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherTranslatorSource && Intrinsics.areEqual(translator, ((OtherTranslatorSource) other).translator);
    }

    @Override
    public int hashCode() {
        return translator.hashCode();
    }

    @Override
    public String toString() {
        return "OtherTranslatorSource(translator=" + translator + ")";
    }
}
