/*
 * Holds one part of a word line: deva, roman and meaning strings plus a counts list that is
 * serialized under the name k. The record is converted to and from a serial format through
 * kotlinx.serialization. The three strings are required. k is optional: when it is absent from
 * decoded input it becomes a new [0, 0] list, and on output it is left out while it equals [0, 0],
 * unless the encoder-side check asks for it. WordLine.toPairLine reads counts at indices 0 and 1,
 * and the default keeps two entries there when k is omitted.
 */
package com.rendavio.gitavani.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import unnamed.DataClassHelpers;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ScriptureUiUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.TypedSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.ModelSerializerSupplier;

public final class WordPart {
    public static final Companion Companion = new Companion();
    // Only the "k" list needs a lazily created serializer.
    public static final Lazy[] lazySerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 1))};
    /**
     * Serialized as k. A decoded k is kept with whatever length it has, while toPairLine reads two
     * entries from it.
     */
    public final List counts;
    public final String deva;
    public final String meaning;
    public final String roman;

    public static final byte $stable = 8;

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Indices: deva 0, roman 1, meaning 2, k 3. Only k is flagged true, and it is the one
            // element the constructor defaults.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.WordPart", INSTANCE, 4);
            generatedDescriptor.addElement("deva", false);
            generatedDescriptor.addElement("roman", false);
            generatedDescriptor.addElement("meaning", false);
            generatedDescriptor.addElement("k", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the three strings unconditionally. Each call builds a fresh [0, 0] list for the
         * comparison that decides whether k is written.
         */
        public final void serialize(Encoder encoder, WordPart wordPart) {
            SerialDescriptor serialDescriptor = descriptor;
            AbstractEncoder structureEncoder = (AbstractEncoder) encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WordPart.lazySerializers;
            String deva = wordPart.deva;
            List counts = wordPart.counts;
            structureEncoder.encodeStringElement(serialDescriptor, 0, deva);
            structureEncoder.encodeStringElement(serialDescriptor, 1, wordPart.roman);
            structureEncoder.encodeStringElement(serialDescriptor, 2, wordPart.meaning);
            // "k" is optional and only written when it differs from the default [0, 0].
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(counts, CollectionsKt.listOf(new Integer[]{0, 0}))) {
                // counts [2, 7] differs from [0, 0], so it is written at index 3 through the
                // slot-3 serializer; counts [0, 0] is written only when the first check passes.
                structureEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), counts);
            }
            structureEncoder.endStructure(serialDescriptor);
        }

        /**
         * Returns string serializers for indices 0 to 2 and the slot-3 list serializer for k.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WordPart.lazySerializers;
            StringSerializer stringCodec = StringSerializer.INSTANCE;
            return new KSerializer[]{stringCodec, stringCodec, stringCodec, (KSerializer) serializers[3].getValue()};
        }

        /**
         * Each element read sets bit 1 << index, and the loop ends when the decoder reports -1.
         */
        @Override
        public final WordPart deserialize(Decoder decoder) {
            List previous;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WordPart.lazySerializers;
            boolean reading = true;
            String deva = null;
            String roman = null;
            String meaning = null;
            List counts = null;
            int seenMask = 0;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                // The -1 test comes first here and the loop ends in the else branch; any other
                // index outside 0 to 3 throws UnknownFieldException.
                if (index != -1) {
                    if (index == 0) {
                        deva = structureDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        roman = structureDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        meaning = structureDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        KSerializer elementSerializer = (KSerializer) serializers[3].getValue();
                        if (counts != null) {
                            previous = counts;
                        } else {
                            previous = null;
                        }
                        // A repeated k element passes the earlier list in as the previous value.
                        counts = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 3, elementSerializer, previous);
                        seenMask |= 8;
                    }
                } else {
                    reading = false;
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            // Input with only the three strings yields mask 7, and the constructor then supplies
            // counts [0, 0].
            return new WordPart(seenMask, deva, roman, meaning, counts);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WordPart) value);
        }
    }

    /**
     * Mask 7 covers deva, roman and meaning. Input missing meaning gives at most 1+2+8 = 11, and
     * 11 & 7 = 3, so the missing-field error is raised.
     */
    public WordPart(int seenMask, String deva, String roman, String meaning, List counts) {
        // The three text fields are required; "k" defaults to [0, 0].
        if ((seenMask & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            // throw null keeps the fields unassigned on this path; it raises NullPointerException
            // if reached.
            throw null;
        }
        this.deva = deva;
        this.roman = roman;
        this.meaning = meaning;
        // When bit 8 is clear, k was absent, so the counts argument is ignored and a new list is
        // created.
        if ((seenMask & 8) == 0) {
            this.counts = CollectionsKt.listOf(new Integer[]{0, 0});
        } else {
            this.counts = counts;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Compares the three strings and counts through CollectionsKt.areEqual and stops at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WordPart)) {
            return false;
        }
        WordPart wordPart = (WordPart) obj;
        return Intrinsics.areEqual(this.deva, wordPart.deva) && Intrinsics.areEqual(this.roman, wordPart.roman) && Intrinsics.areEqual(this.meaning, wordPart.meaning) && Intrinsics.areEqual(this.counts, wordPart.counts);
    }

    /**
     * Folds in deva, roman and meaning with multiplier 31, then adds the counts hash.
     */
    @Override
    public final int hashCode() {
        return this.counts.hashCode() + DataClassHelpers.combineStringHash(DataClassHelpers.combineStringHash(this.deva.hashCode() * 31, 31, this.roman), 31, this.meaning);
    }

    /**
     * Labels counts as k, matching its serial name.
     */
    @Override
    public final String toString() {
        String deva = this.deva;
        String roman = this.roman;
        String meaning = this.meaning;
        List counts = this.counts;
        StringBuilder sb = DataClassHelpers.startToString("WordPart(deva=", deva, ", roman=", roman, ", meaning=");
        sb.append(meaning);
        sb.append(", k=");
        sb.append(counts);
        sb.append(")");
        return sb.toString();
    }
}
