/*
 * Gives callers the language serializer kept in TextLanguage.cachedSerializer.
 */
package com.rendavio.gitavani.model;

import kotlinx.serialization.KSerializer;

import unnamed.TextLanguage;

public final class Language$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TextLanguage.cachedSerializer.getValue();
    }
}
