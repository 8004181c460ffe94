/*
 * Holds a chant's source text together with a map of verses, and carries its own
 * kotlinx.serialization serializer. Decoding collects the "source" and "verses" elements into
 * locals and marks each field it finds in a bit mask. It then passes the mask to the constructor,
 * which rejects the object unless both bits are set. The verses serializer is created lazily in
 * CHILD_SERIALIZERS and shared by decoding, encoding and childSerializers.
 */
package com.rendavio.gitavani.model;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.internal.b;

import unnamed.Checks;
import unnamed.ElementDecoder;
import unnamed.GeneratedDescriptor;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.PluginSerializer;
import unnamed.RuntimeUtils;
import unnamed.SerializationHelpers;
import unnamed.SerializerArrays;
import unnamed.SerializerLambda;
import unnamed.SerializerMarker;
import unnamed.StringSerializers;
import unnamed.UnexpectedFieldException;

public final class ChantData {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because source uses the string serializer directly. Index 1 is created on
     * first use in PUBLICATION mode, where concurrent first calls may each compute a value but
     * only one is kept.
     */
    public static final LazyValue[] CHILD_SERIALIZERS;
    public final String source;
    public final Map verses;

    static {
        SerializerLambda versesSerializer = new SerializerLambda((byte) 10);
        CHILD_SERIALIZERS = new LazyValue[]{null, RuntimeUtils.lazy(LazyMode.PUBLICATION, versesSerializer)};
    }

    public ChantData(int seenMask, String source, Map verses) {
        // Bit 0 marks source and bit 1 marks verses. A mask of 1, for example, gives 1 & 3 = 1, so
        // the missing-fields error is raised for verses.
        if (3 != (seenMask & 3)) {
            SerializationHelpers.throwMissingFields(seenMask, 3, $serializer.INSTANCE.getDescriptor());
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
        if (!Checks.areEqual(source, data.source)) {
            return false;
        }
        if (!Checks.areEqual(verses, data.verses)) {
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

    @SerializerMarker
    public static final class $serializer implements PluginSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor generated = new GeneratedDescriptor("com.rendavio.gitavani.model.ChantData", INSTANCE, 2);
            generated.addElement("source", false);
            generated.addElement("verses", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] serializers = ChantData.CHILD_SERIALIZERS;
            return new KSerializer[]{StringSerializers.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final ChantData deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            ElementDecoder composite = decoder.a(descriptor);
            LazyValue[] serializers = ChantData.CHILD_SERIALIZERS;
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
                            throw new UnexpectedFieldException(index);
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
            b output = encoder.a(descriptor);
            LazyValue[] serializers = ChantData.CHILD_SERIALIZERS;
            // Elements are written in descriptor order, index 0 then 1, before the structure is
            // closed.
            output.v(descriptor, 0, data.source);
            output.u(descriptor, 1, (KSerializer) serializers[1].getValue(), data.verses);
            output.w(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ChantData has no type parameters, so the array is empty.
            return SerializerArrays.EMPTY;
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
