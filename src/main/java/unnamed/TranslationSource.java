/*
 * App logic: where a ResolvedTranslation came from: the preferred translator, another translator
 * of the same language, or an English translation standing in for a missing Hindi one.
 */
package unnamed;

public interface TranslationSource {
}
