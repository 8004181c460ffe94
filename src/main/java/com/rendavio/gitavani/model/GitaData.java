/*
 * Top-level container pairing a GitaMetadata record with a chapters list and a verses list,
 * encoded and decoded through kotlinx.serialization. $serializer.deserialize decodes metadata by
 * nesting GitaMetadata's own serializer, so a metadata record with missing fields fails inside
 * that call. It decodes the two lists with serializers taken from the static lazy
 * $childSerializers slots. Each decoded element sets a bit, and the constructor refuses to build
 * the object unless all three bits are set. serialize writes the fields back in the same index
 * order.
 */
package com.rendavio.gitavani.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import unnamed.ScriptureUiUtils;
import kotlin.Lazy;
import unnamed.ModelSerializerSupplier;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HiddenDeclaration;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import unnamed.TypedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyKt;

public final class GitaData {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 is null because metadata uses GitaMetadata.$serializer.INSTANCE directly. Slots 1 and
     * 2 lazily supply the chapters and verses list serializers.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 4)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 5))};
    public final List chapters;
    public final GitaMetadata metadata;
    public final List verses;

    /**
     * seen bits: 1 is metadata, 2 is chapters and 4 is verses. For example, input without verses
     * gives seen = 3, and 3 & 7 = 3, which is not 7, so it is rejected.
     */
    public GitaData(int seen, GitaMetadata metadata, List chapters, List verses) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // The throw ends this branch, so the final fields need no assignment on it.
            throw null;
        }
        this.metadata = metadata;
        this.chapters = chapters;
        this.verses = verses;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GitaData)) {
            return false;
        }
        GitaData gitaData = (GitaData) obj;
        // Equality is structural. Metadata and both lists are compared with Intrinsics.areEqual,
        // so list equality follows the List implementation's equals.
        return Intrinsics.areEqual(this.metadata, gitaData.metadata) && Intrinsics.areEqual(this.chapters, gitaData.chapters) && Intrinsics.areEqual(this.verses, gitaData.verses);
    }

    @Override
    public final int hashCode() {
        // Computes (metadata * 31 + chapters) * 31 + verses, using the same fields as equals.
        return this.verses.hashCode() + ((this.chapters.hashCode() + (this.metadata.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GitaData(metadata=");
        builder.append(this.metadata);
        builder.append(", chapters=");
        builder.append(this.chapters);
        builder.append(", verses=");
        builder.append(this.verses);
        // toString embeds the full metadata, chapter and verse lists, so the output grows with the
        // data.
        builder.append(')');
        return builder.toString();
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.GitaData", INSTANCE, 3);
            generated.addElement("metadata", false);
            generated.addElement("chapters", false);
            // The element order fixes index 0 for metadata, 1 for chapters and 2 for verses. The
            // deserialize switch and the serialize calls both assume this order.
            generated.addElement("verses", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = GitaData.$childSerializers;
            // The order matches the descriptor. The metadata serializer is a direct singleton,
            // while the list serializers come from the lazy slots.
            return new KSerializer[]{GitaMetadata.$serializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(),
                    (KSerializer) lazySerializers[2].getValue()};
        }

        @Override
        public final GitaData deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = GitaData.$childSerializers;
            GitaMetadata metadata = null;
            boolean reading = true;
            int seen = 0;
            List chapters = null;
            List verses = null;
            while (reading) {
                // The loop ends only when it receives index -1, so the fields may appear in any
                // order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Decoding is delegated to GitaMetadata.$serializer, and the metadata
                        // decoded so far is passed in. A repeated metadata element is decoded
                        // again, and the bit stays set.
                        metadata = (GitaMetadata) input.decodeSerializableElement(descriptor, 0, GitaMetadata.$serializer.INSTANCE, metadata);
                        seen |= 1;
                        break;
                    case 1:
                        // The chapters and verses serializers are fetched from the lazy slots on
                        // each use.
                        chapters = (List) input.decodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), chapters);
                        seen |= 2;
                        break;
                    case 2:
                        verses = (List) input.decodeSerializableElement(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), verses);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor validates the mask.
            input.endStructure(descriptor);
            return new GitaData(seen, metadata, chapters, verses);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GitaData data) {
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = GitaData.$childSerializers;
            // Metadata is written with its own singleton serializer. The two lists use the lazily
            // obtained serializers at indices 1 and 2.
            output.encodeSerializableElement(descriptor, 0, GitaMetadata.$serializer.INSTANCE, data.metadata);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), data.chapters);
            output.encodeSerializableElement(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), data.verses);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This is a cast bridge for callers that hold the value as Object.
            serialize(encoder, (GitaData) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
