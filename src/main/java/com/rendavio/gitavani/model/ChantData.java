/*
 * Holds a chant's source text together with a map of verses, and carries its own
 * kotlinx.serialization serializer. Decoding collects the "source" and "verses" elements into
 * locals and marks each field it finds in a bit mask. It then passes the mask to the constructor,
 * which rejects the object unless both bits are set. The verses serializer is created lazily in
 * CHILD_SERIALIZERS and shared by decoding, encoding and childSerializers.
 */
package com.rendavio.gitavani.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.TypedSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ScriptureUiUtils;
import unnamed.ModelSerializerSupplier;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ChantData {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because source uses the string serializer directly. Index 1 is created on
     * first use in PUBLICATION mode, where concurrent first calls may each compute a value but
     * only one is kept.
     */
    public static final Lazy[] CHILD_SERIALIZERS;
    public final String source;
    public final Map verses;

    static {
        ModelSerializerSupplier versesSerializer = new ModelSerializerSupplier((byte) 10);
        CHILD_SERIALIZERS = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, versesSerializer)};
    }

    public ChantData(int seenMask, String source, Map verses) {
        // Bit 0 marks source and bit 1 marks verses. A mask of 1, for example, gives 1 & 3 = 1, so
        // the missing-fields error is raised for verses.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.source = source;
        this.verses = verses;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChantData)) {
            return false;
        }
        ChantData data = (ChantData) o;
        if (!Intrinsics.areEqual(source, data.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(verses, data.verses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the source hash plus the verses hash, the same two fields that
        // equals compares.
        int result = source.hashCode() * 31;
        return verses.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ChantData(source=" + source + ", verses=" + verses + ")";
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.ChantData", INSTANCE, 2);
            generated.addElement("source", false);
            generated.addElement("verses", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = ChantData.CHILD_SERIALIZERS;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final ChantData deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = ChantData.CHILD_SERIALIZERS;
            String source = null;
            int reading = 1;
            int seenMask = 0;
            Map verses = null;
            // Reads element indices until -1 ends the structure; fields may arrive in any order,
            // and any index other than 0 or 1 throws.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The earlier verses value is passed in, so a repeated verses element is
                        // decoded with the previous map as its starting value.
                        verses = (Map) composite.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), verses);
                        seenMask |= 2;
                        continue;
                    }
                    // A repeated source element simply overwrites the earlier string.
                    source = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            return new ChantData(seenMask, source, verses);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ChantData data) {
            encoder.getClass();
            data.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            Lazy[] serializers = ChantData.CHILD_SERIALIZERS;
            // Elements are written in descriptor order, index 0 then 1, before the structure is
            // closed.
            output.encodeStringElement(descriptor, 0, data.source);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), data.verses);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ChantData has no type parameters, so the array is empty.
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ChantData) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
