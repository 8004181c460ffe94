/*
 * The language of a translation or commentary. Its serializer is built once, on first use, and
 * kept in cachedSerializer; Companion.serializer hands it to callers.
 */
package com.rendavio.gitavani.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum Language {
    ENGLISH,
    HINDI;

    public static final Companion Companion = new Companion();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.rendavio.gitavani.model.Language", values()));

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) Language.cachedSerializer.getValue();
        }
    }
}
