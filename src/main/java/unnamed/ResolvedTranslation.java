/*
 * App logic: the translation TranslationSelector.resolveTranslation settled on: its translator,
 * the text with the verse header stripped, and where it came from (TranslationSource).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedTranslation {
    public final String translator;
    public final String text;
    public final TranslationSource source;

    public ResolvedTranslation(String translator, String text, TranslationSource source) {
        this.translator = translator;
        this.text = text;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResolvedTranslation)) return false;
        ResolvedTranslation that = (ResolvedTranslation) other;
        return Intrinsics.areEqual(translator, that.translator) && Intrinsics.areEqual(text, that.text) && Intrinsics.areEqual(source, that.source);
    }

    @Override
    public int hashCode() {
        return (translator.hashCode() * 31 + text.hashCode()) * 31 + source.hashCode();
    }

    @Override
    public String toString() {
        return "ResolvedTranslation(translator=" + translator + ", text=" + text + ", source=" + source + ")";
    }
}
