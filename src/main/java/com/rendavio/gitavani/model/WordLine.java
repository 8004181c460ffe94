/*
 * Holds a line record with deva and roman strings, a speaker flag, a list of parts, an optional
 * key and an optional, nullable audio list, and converts it to and from a serial format through
 * kotlinx.serialization. deserialize marks each decoded element in a bit mask. The constructor
 * checks that mask, requiring the first four elements and defaulting key and audio. serialize
 * leaves out key and audio while they hold those defaults, unless the encoder-side check asks for
 * them. toPairLine turns the line into a PairLine by taking the first two counts of every WordPart
 * in parts, so it depends on each part carrying at least two counts.
 */
package com.rendavio.gitavani.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.DataClassHelpers;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ModelSerializerSupplier;
import kotlinx.serialization.internal.NullableSerializer;
import unnamed.PairLine;
import unnamed.ScriptureUiUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.TypedSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.ValuePair;

public final class WordLine {
    public static final Companion Companion = new Companion();
    // The parts and audio lists need lazily created serializers.
    public static final Lazy[] lazySerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 29)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 0))};
    /**
     * Null both when the audio element is absent and when it decodes as null.
     */
    public final List audio;
    public final String deva;
    public final String key;
    public final List parts;
    public final String roman;
    public final boolean speaker;

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Indices: deva 0, roman 1, speaker 2, parts 3, key 4, audio 5. Only key and audio are
            // flagged true, and they are the two the constructor defaults.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.WordLine", INSTANCE, 6);
            generatedDescriptor.addElement("deva", false);
            generatedDescriptor.addElement("roman", false);
            generatedDescriptor.addElement("speaker", false);
            generatedDescriptor.addElement("parts", false);
            generatedDescriptor.addElement("key", true);
            generatedDescriptor.addElement("audio", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The first four elements are always written. key and audio each depend on a condition, so
         * the output holds four, five or six elements.
         */
        public final void serialize(Encoder encoder, WordLine wordLine) {
            SerialDescriptor serialDescriptor = descriptor;
            AbstractEncoder structureEncoder = (AbstractEncoder) encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WordLine.lazySerializers;
            String deva = wordLine.deva;
            List audio = wordLine.audio;
            String key = wordLine.key;
            structureEncoder.encodeStringElement(serialDescriptor, 0, deva);
            structureEncoder.encodeStringElement(serialDescriptor, 1, wordLine.roman);
            structureEncoder.encodeBooleanElement(serialDescriptor, 2, wordLine.speaker);
            structureEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), wordLine.parts);
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(key, "")) {
                structureEncoder.encodeStringElement(serialDescriptor, 4, key);
            }
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || audio != null) {
                KSerializer elementSerializer = (KSerializer) serializers[5].getValue();
                // In every branch below, this call with index 5 comes before the value or null is
                // written.
                structureEncoder.encodeElement(serialDescriptor, 5);
                // A serializer that cannot take null needs an explicit null written for a missing list.
                if (elementSerializer.getDescriptor().isNullable()) {
                    // A nullable serializer receives audio directly, null included.
                    structureEncoder.encodeSerializableValue(elementSerializer, audio);
                } else if (audio == null) {
                    structureEncoder.encodeNull();
                } else {
                    structureEncoder.encodeSerializableValue(elementSerializer, audio);
                }
            }
            structureEncoder.endStructure(serialDescriptor);
        }

        /**
         * Slot 5 is filled after the array is built because the audio serializer's nullability has
         * to be checked first.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WordLine.lazySerializers;
            StringSerializer stringCodec = StringSerializer.INSTANCE;
            KSerializer[] childSerializers = new KSerializer[]{stringCodec, stringCodec, BooleanSerializer.INSTANCE, (KSerializer) serializers[3].getValue(), stringCodec, null};
            KSerializer audioSerializer = (KSerializer) serializers[5].getValue();
            // A serializer whose descriptor is not nullable is wrapped in NullableSerializer, so the
            // child serializer reported for audio accepts null; one that is already nullable is
            // used as is.
            childSerializers[5] = !audioSerializer.getDescriptor().isNullable() ? new NullableSerializer(audioSerializer) : audioSerializer;
            return childSerializers;
        }

        /**
         * Elements arrive in any order, each sets bit 1 << index, and -1 ends the loop. Input with
         * only deva, roman, speaker and parts gives mask 15, and the constructor then applies the
         * key and audio defaults.
         */
        @Override
        public final WordLine deserialize(Decoder decoder) {
            List previous;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WordLine.lazySerializers;
            boolean reading = true;
            boolean speaker = false;
            String deva = null;
            String roman = null;
            List parts = null;
            String key = null;
            List audio = null;
            int seenMask = 0;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deva = structureDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    roman = structureDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    speaker = structureDecoder.decodeBooleanElement(serialDescriptor, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    KSerializer elementSerializer = (KSerializer) serializers[3].getValue();
                    if (parts != null) {
                        previous = parts;
                    } else {
                        previous = null;
                    }
                    parts = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 3, elementSerializer, previous);
                    seenMask |= 8;
                } else if (index == 4) {
                    key = structureDecoder.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                } else {
                    if (index != 5) {
                        throw new UnknownFieldException(index);
                    }
                    KSerializer audioSerializer = (KSerializer) serializers[5].getValue();
                    // audio is decoded as a nullable element, with the current audio passed in as
                    // the previous value. A decoded null still sets bit 32, and the constructor
                    // then keeps it as null.
                    audio = (List) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 5, audioSerializer, audio);
                    seenMask |= 32;
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            return new WordLine(seenMask, deva, roman, speaker, parts, key, audio);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WordLine) value);
        }
    }

    /**
     * Mask 15 covers bits 1, 2, 4 and 8. For example, input missing speaker gives at most
     * 1+2+8+16+32 = 59, and 59 & 15 = 11, so the error is thrown.
     */
    public WordLine(int seenMask, String deva, String roman, boolean speaker, List parts, String key, List audio) {
        // The first four fields are required; "key" defaults to "" and "audio" to null.
        if ((seenMask & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            // throw null stops here so no field is assigned from incomplete input; it raises
            // NullPointerException if reached.
            throw null;
        }
        this.deva = deva;
        this.roman = roman;
        this.speaker = speaker;
        this.parts = parts;
        // When bit 16 is clear, key was not decoded, so the key argument is ignored.
        if ((seenMask & 16) == 0) {
            this.key = "";
        } else {
            this.key = key;
        }
        // When bit 32 is clear, audio stays null even if a non-null list was passed.
        if ((seenMask & 32) == 0) {
            this.audio = null;
        } else {
            this.audio = audio;
        }
    }

    /**
     * Builds one ValuePair per part, in order, from counts index 0 and index 1; entries past index
     * 1 are ignored. A counts list shorter than two makes List.get throw
     * IndexOutOfBoundsException. For parts with counts [3, 5] and [0, 0], the result holds pairs
     * (3, 5) and (0, 0) under this line's key. Empty parts give an empty pair list.
     */
    public final PairLine toPairLine() {
        List parts = this.parts;
        // The result list is sized up front from parts through collectionSizeOrDefault.
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            WordPart wordPart = (WordPart) iterator.next();
            pairs.add(new ValuePair(wordPart.counts.get(0), wordPart.counts.get(1)));
        }
        return new PairLine(this.key, pairs);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Compares all six fields and returns false at the first difference; speaker uses != and the
     * rest go through CollectionsKt.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WordLine)) {
            return false;
        }
        WordLine wordLine = (WordLine) obj;
        if (!Intrinsics.areEqual(this.deva, wordLine.deva) || !Intrinsics.areEqual(this.roman, wordLine.roman) || this.speaker != wordLine.speaker || !Intrinsics.areEqual(this.parts, wordLine.parts) || !Intrinsics.areEqual(this.key, wordLine.key) || !Intrinsics.areEqual(this.audio, wordLine.audio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in deva, roman and speaker, adds the parts hash, then multiplies by 31 and folds
        // in key.
        int speakerHash = DataClassHelpers.hashBoolean(DataClassHelpers.combineStringHash(this.deva.hashCode() * 31, 31, this.roman), 31, this.speaker);
        int keyHash = DataClassHelpers.combineStringHash((this.parts.hashCode() + speakerHash) * 31, 31, this.key);
        List audio = this.audio;
        // A null audio contributes 0, so hashing a line without audio does not fail.
        return keyHash + (audio == null ? 0 : audio.hashCode());
    }

    /**
     * startToString builds the prefix up to speaker; the remaining fields are concatenated, so a
     * null audio prints as null.
     */
    @Override
    public final String toString() {
        String deva = this.deva;
        String roman = this.roman;
        return DataClassHelpers.startToString("WordLine(deva=", deva, ", roman=", roman, ", speaker=").toString() + this.speaker + ", parts=" + this.parts + ", key=" + this.key + ", audio=" + this.audio + ")";
    }
}
