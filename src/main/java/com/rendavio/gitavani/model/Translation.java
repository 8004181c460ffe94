/*
 * Holds one translation of a text (author, language and text) and maps it to and from a serialized
 * form through kotlinx.serialization. $serializer.deserialize reads elements in any order and
 * records each field as a bit in a mask. The constructor accepts the object only when all three
 * bits are set. The language serializer comes from the static lazy $childSerializers array, which
 * childSerializers, deserialize and serialize all read. Companion.serializer returns the single
 * $serializer instance.
 */
package com.rendavio.gitavani.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import unnamed.StringBuilders;
import unnamed.ScriptureUiUtils;
import unnamed.ModelSerializerSupplier;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HiddenDeclaration;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import unnamed.TypedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;

public final class Translation {
    public static final Companion Companion = new Companion();
    /**
     * The array follows descriptor indices. Only slot 1 (language) holds a lazy serializer. Slots
     * 0 and 2 are null because author and text use StringSerializer directly.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 24)), null};
    public final String author;
    public final Language language;
    public final String text;

    /**
     * Mask bits: 1 is author, 2 is language and 4 is text. For example, seen = 3 means text was
     * never decoded, and 3 & 7 = 3, which is not 7, so construction fails.
     */
    public Translation(int seen, String author, Language language, String text) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // The throw closes this branch, so Java does not demand assignment of the final fields
            // on it.
            throw null;
        }
        this.author = author;
        this.language = language;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Translation)) {
            return false;
        }
        Translation translation = (Translation) obj;
        // author and text go through Intrinsics.areEqual, while language is compared by
        // reference. All three must match.
        return Intrinsics.areEqual(this.author, translation.author) && this.language == translation.language && Intrinsics.areEqual(this.text, translation.text);
    }

    @Override
    public final int hashCode() {
        // Computes (author * 31 + language) * 31 + text, in field order and over the same fields
        // as equals.
        return this.text.hashCode() + ((this.language.hashCode() + (this.author.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Translation(author=");
        builder.append(this.author);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", text=");
        // The result reads Translation(author=..., language=..., text=...), with each value
        // rendered by its own toString.
        return StringBuilders.concatenate(builder, this.text, ")");
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.Translation", INSTANCE, 3);
            // The element order sets indices 0 to 2. The deserialize switch and the serialize
            // index arguments must stay in step with it.
            generated.addElement("author", false);
            generated.addElement("language", false);
            generated.addElement("text", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = Translation.$childSerializers;
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            // Slot 1 comes from the shared lazy array, and the two strings reuse one
            // StringSerializer reference.
            serializers[1] = (KSerializer) lazySerializers[1].getValue();
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public final Translation deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = Translation.$childSerializers;
            String author = null;
            boolean reading = true;
            int seen = 0;
            Language language = null;
            String text = null;
            while (reading) {
                // Index -1 stops the loop. Until then, elements may arrive in any order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        author = input.decodeStringElement(descriptor, 0);
                        // A repeated author replaces the earlier value, and the already set bit
                        // stays unchanged.
                        seen |= 1;
                        break;
                    case 1:
                        // The lazily obtained serializer decodes the language, and the value read
                        // so far is passed in.
                        language = (Language) input.decodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), language);
                        seen |= 2;
                        break;
                    case 2:
                        text = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0 to 2 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed first, and only then does the constructor validate the mask.
            input.endStructure(descriptor);
            return new Translation(seen, author, language, text);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Translation translation) {
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = Translation.$childSerializers;
            output.encodeStringElement(descriptor, 0, translation.author);
            // Language is the only field passed with an explicit serializer, taken from lazy slot
            // 1. Indices 0, 1 and 2 follow the descriptor.
            output.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), translation.language);
            output.encodeStringElement(descriptor, 2, translation.text);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge. A value that is not a Translation fails with ClassCastException.
            serialize(encoder, (Translation) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always returns the single $serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
