/*
 * App logic: TranslationSource for an English translation shown because no Hindi one matched.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fallback is identified only by its translator. Two instances with the same translator are
 * equal and hash the same.
 */
public final class EnglishFallbackSource implements TranslationSource {
    public final String translator;

    public EnglishFallbackSource(String translator) {
        this.translator = translator;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual compares null safely. Hashing, however, calls translator.hashCode,
        // so a translator is expected.
        return other instanceof EnglishFallbackSource && Intrinsics.areEqual(translator, ((EnglishFallbackSource) other).translator);
    }

    @Override
    public int hashCode() {
        return translator.hashCode();
    }

    @Override
    public String toString() {
        return "EnglishFallbackSource(translator=" + translator + ")";
    }
}
