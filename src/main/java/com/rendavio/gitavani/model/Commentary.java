/*
 * Holds one commentary entry (author, language and text) and converts it to and from a serialized
 * form through kotlinx.serialization. Decoding runs through $serializer.deserialize, which sets
 * one bit per field it reads and hands that mask to the constructor, and the constructor rejects
 * an incomplete mask. Encoding visits the same three descriptor indices in order. The language
 * serializer sits in the static $childSerializers array, which childSerializers, deserialize and
 * serialize all read. Companion.serializer returns the single $serializer instance.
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

public final class Commentary {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor elements. Only slot 1 (language) holds a lazily built
     * serializer. Slots 0 and 2 stay null because the two string fields use StringSerializer
     * directly.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 26)), null};
    public final String author;
    public final Language language;
    public final String text;

    /**
     * deserialize calls this with a mask of the fields it decoded: bit 1 is author, bit 2 is
     * language and bit 4 is text. For example, seen = 5 means language never arrived, and 5 & 7 =
     * 5, which is not 7, so the check fails.
     */
    public Commentary(int seen, String author, Language language, String text) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // The throw closes this branch, so Java does not require the final fields below to be
            // assigned on it.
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
        if (!(obj instanceof Commentary)) {
            return false;
        }
        Commentary commentary = (Commentary) obj;
        // Both strings go through Intrinsics.areEqual, while language is compared by reference.
        // All three fields must match.
        return Intrinsics.areEqual(this.author, commentary.author) && this.language == commentary.language && Intrinsics.areEqual(this.text, commentary.text);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes in field order with multiplier 31: (author * 31 + language) * 31 +
        // text. It uses the same three fields as equals.
        return this.text.hashCode() + ((this.language.hashCode() + (this.author.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Commentary(author=");
        builder.append(this.author);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", text=");
        // The result reads Commentary(author=..., language=..., text=...), with each value
        // rendered by its own toString.
        return StringBuilders.concatenate(builder, this.text, ")");
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.Commentary", INSTANCE, 3);
            // The element order set here fixes indices 0 to 2. The switch in deserialize and the
            // index arguments in serialize depend on that order.
            generated.addElement("author", false);
            generated.addElement("language", false);
            generated.addElement("text", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = Commentary.$childSerializers;
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            // Reads the language serializer from the shared lazy slot 1. The string slots reuse
            // one StringSerializer reference.
            serializers[1] = (KSerializer) lazySerializers[1].getValue();
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public final Commentary deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = Commentary.$childSerializers;
            String author = null;
            boolean reading = true;
            int seen = 0;
            Language language = null;
            String text = null;
            while (reading) {
                // Elements may arrive in any order. The loop keeps reading indices until it gets
                // -1.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        author = input.decodeStringElement(descriptor, 0);
                        // If author appears twice, the later value replaces the earlier one.
                        // OR-ing the bit again leaves the mask unchanged.
                        seen |= 1;
                        break;
                    case 1:
                        // The language decoded so far is passed back in alongside the lazily
                        // obtained serializer.
                        language = (Language) input.decodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), language);
                        seen |= 2;
                        break;
                    case 2:
                        text = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // Any index other than -1, 0, 1 or 2 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor checks the mask. A missing field is
            // therefore reported only after all input has been consumed.
            input.endStructure(descriptor);
            return new Commentary(seen, author, language, text);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Commentary commentary) {
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = Commentary.$childSerializers;
            // The indices 0, 1 and 2 must follow the descriptor order. Language alone is passed
            // with its lazily obtained serializer.
            output.encodeStringElement(descriptor, 0, commentary.author);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), commentary.language);
            output.encodeStringElement(descriptor, 2, commentary.text);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The untyped entry point just casts. A value that is not a Commentary fails with
            // ClassCastException.
            serialize(encoder, (Commentary) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
