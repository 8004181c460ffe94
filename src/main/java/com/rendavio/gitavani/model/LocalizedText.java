/*
 * Pairs an English and a Hindi string, serialized under the element names en and hi through
 * kotlinx.serialization. $serializer.deserialize reads both elements in any order and sets one bit
 * for each. The constructor then requires both bits, so a partial object is never built. serialize
 * writes English at index 0 and Hindi at index 1, mirroring the descriptor. Companion.serializer
 * returns the one $serializer instance.
 */
package com.rendavio.gitavani.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import unnamed.DataClassHelpers;
import unnamed.ScriptureUiUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import unnamed.TypedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;

public final class LocalizedText {
    public static final Companion Companion = new Companion();
    public final String english;
    public final String hindi;

    /**
     * seen uses bit 1 for english and bit 2 for hindi. For example, input carrying only en gives
     * seen = 1, and 1 & 3 = 1, which is not 3, so it is rejected.
     */
    public LocalizedText(int seen, String english, String hindi) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // The throw ends this branch, so the final fields are not assigned on it.
            throw null;
        }
        this.english = english;
        this.hindi = hindi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalizedText)) {
            return false;
        }
        LocalizedText localizedText = (LocalizedText) obj;
        // Both strings are compared with Intrinsics.areEqual.
        return Intrinsics.areEqual(this.english, localizedText.english) && Intrinsics.areEqual(this.hindi, localizedText.hindi);
    }

    @Override
    public final int hashCode() {
        // Computes english * 31 + hindi, using the same fields as equals.
        return this.hindi.hashCode() + (this.english.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The labels follow the serialized names: the output reads LocalizedText(en=..., hi=...).
        return DataClassHelpers.concat("LocalizedText(en=", this.english, ", hi=", this.hindi, ")");
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.LocalizedText", INSTANCE, 2);
            // The serialized names en and hi map to the english and hindi fields. Index 0 is
            // English and index 1 is Hindi throughout this serializer.
            generated.addElement("en", false);
            generated.addElement("hi", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements are plain strings and share one StringSerializer reference.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final LocalizedText deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String english = null;
            boolean reading = true;
            int seen = 0;
            String hindi = null;
            while (reading) {
                // The loop runs until it gets index -1, so the two elements may come in either
                // order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        english = input.decodeStringElement(descriptor, 0);
                        // A repeated element overwrites the earlier string, and the bit is already
                        // set.
                        seen |= 1;
                        break;
                    case 1:
                        hindi = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than -1, 0 or 1 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor checks that both bits are set.
            input.endStructure(descriptor);
            return new LocalizedText(seen, english, hindi);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LocalizedText text) {
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            // Writes at indices 0 and 1, which must match the descriptor order.
            output.encodeStringElement(descriptor, 0, text.english);
            output.encodeStringElement(descriptor, 1, text.hindi);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers. A value that is not a LocalizedText fails the cast.
            serialize(encoder, (LocalizedText) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
