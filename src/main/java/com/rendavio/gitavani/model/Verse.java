/*
 * Holds one verse record with an id, chapter and verse numbers, the slok text, its transliteration
 * and a list of translations, and converts it to and from a serial format through
 * kotlinx.serialization. The nested serializer describes six required elements by index. serialize
 * writes them in that index order. deserialize reads elements in whatever order the decoder
 * reports and records each seen index as a bit, then hands the mask to the constructor. The
 * constructor rejects any mask that lacks a field, so a decoded Verse has all six values assigned.
 * The list serializer in slot 5 is created lazily and shared by serialize, deserialize and
 * childSerializers.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ModelSerializerSupplier;
import unnamed.ScriptureUiUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.TypedSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Verse {
    public static final Companion Companion = new Companion();
    // Only the translations list needs a lazily created serializer.
    public static final Lazy[] lazySerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 27))};
    public final String id;
    public final int chapter;
    public final int verse;
    public final String slok;
    public final String transliteration;
    public final List translations;

    public static final byte $stable = 8;

    /**
     * Singleton serializer. INSTANCE is declared before the static block, so it already exists
     * when the descriptor is built with it as owner.
     */
    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices come from the order of the addElement calls: id 0, chapter 1, verse
            // 2, slok 3, transliteration 4, translations 5. Every index used in serialize,
            // deserialize and childSerializers must match this order. The second argument is false
            // for all six, and the constructor defaults none of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.Verse", INSTANCE, 6);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("chapter", false);
            generatedDescriptor.addElement("verse", false);
            generatedDescriptor.addElement("slok", false);
            generatedDescriptor.addElement("transliteration", false);
            generatedDescriptor.addElement("translations", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes every element with its descriptor index and skips none, which matches the
         * constructor's rule that all six are required; the list goes through the slot-5
         * serializer.
         */
        public final void serialize(Encoder encoder, Verse verse) {
            SerialDescriptor serialDescriptor = descriptor;
            AbstractEncoder structureEncoder = (AbstractEncoder) encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = Verse.lazySerializers;
            structureEncoder.encodeStringElement(serialDescriptor, 0, verse.id);
            structureEncoder.encodeIntElement(serialDescriptor, 1, verse.chapter);
            structureEncoder.encodeIntElement(serialDescriptor, 2, verse.verse);
            structureEncoder.encodeStringElement(serialDescriptor, 3, verse.slok);
            structureEncoder.encodeStringElement(serialDescriptor, 4, verse.transliteration);
            structureEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), verse.translations);
            structureEncoder.endStructure(serialDescriptor);
        }

        /**
         * Returns one serializer per element in index order: strings at 0, 3 and 4, ints at 1 and
         * 2, and the slot-5 list serializer last.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = Verse.lazySerializers;
            StringSerializer stringCodec = StringSerializer.INSTANCE;
            IntSerializer intCodec = IntSerializer.INSTANCE;
            return new KSerializer[]{stringCodec, intCodec, intCodec, stringCodec, stringCodec, (KSerializer) serializers[5].getValue()};
        }

        /**
         * Loops until decodeElementIndex returns -1, storing each element in a local and setting
         * bit 1 << index. Any other index outside 0 to 5 throws UnknownFieldException. For input
         * without transliteration, the mask ends as 1+2+4+8+32 = 47, and the constructor throws
         * because 47 & 63 is not 63.
         */
        @Override
        public final Verse deserialize(Decoder decoder) {
            String transliteration = null;
            List previous;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = Verse.lazySerializers;
            boolean reading = true;
            String id = null;
            List translations = null;
            int chapter = 0;
            int verseNumber = 0;
            int seenMask = 0;
            String slok = null;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = structureDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    chapter = structureDecoder.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    verseNumber = structureDecoder.decodeIntElement(serialDescriptor, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    slok = structureDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                } else if (index == 4) {
                    transliteration = structureDecoder.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                } else {
                    if (index != 5) {
                        throw new UnknownFieldException(index);
                    }
                    // When translations appears more than once, the list decoded earlier is passed
                    // in as the previous value; on its first occurrence null is passed.
                    KSerializer elementSerializer = (KSerializer) serializers[5].getValue();
                    if (translations != null) {
                        previous = translations;
                    } else {
                        previous = null;
                    }
                    translations = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 5, elementSerializer, previous);
                    seenMask |= 32;
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            return new Verse(seenMask, id, chapter, verseNumber, slok, transliteration, translations);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Verse) value);
        }
    }

    /**
     * Takes the seen mask first, then the fields in descriptor order; deserialize calls it with
     * the mask it built.
     */
    public Verse(int seenMask, String id, int chapter, int verse, String slok, String transliteration, List translations) {
        // All six fields are required; each set bit marks a decoded field.
        if ((seenMask & 63) != 63) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            // throw null ends this path, so no field is assigned from incomplete input; if the
            // helper returned, this line would raise NullPointerException.
            throw null;
        }
        this.id = id;
        this.chapter = chapter;
        this.verse = verse;
        this.slok = slok;
        this.transliteration = transliteration;
        this.translations = translations;
    }

    /**
     * Gives callers the single serializer instance as a KSerializer for Verse.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Compares all six fields, the ints with == and the rest through CollectionsKt.areEqual, and
     * stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Verse)) {
            return false;
        }
        Verse verse = (Verse) obj;
        if (!Intrinsics.areEqual(this.id, verse.id)) {
            return false;
        }
        return this.chapter == verse.chapter && this.verse == verse.verse && Intrinsics.areEqual(this.slok, verse.slok) && Intrinsics.areEqual(this.transliteration, verse.transliteration) && Intrinsics.areEqual(this.translations, verse.translations);
    }

    /**
     * Starts from id's hash times 31, folds in chapter, verse, slok and transliteration with
     * multiplier 31 through the helpers, and finally adds the translations hash.
     */
    @Override
    public final int hashCode() {
        return this.translations.hashCode() + DataClassHelpers.combineStringHash(DataClassHelpers.combineStringHash(DataClassHelpers.combineIntHash(this.verse, DataClassHelpers.combineIntHash(this.chapter, this.id.hashCode() * 31, 31), 31), 31, this.slok), 31, this.transliteration);
    }

    /**
     * Appends each value to a StringBuilder, so a null field prints as null.
     */
    @Override
    public final String toString() {
        String id = this.id;
        int chapter = this.chapter;
        int verse = this.verse;
        String slok = this.slok;
        String transliteration = this.transliteration;
        List translations = this.translations;
        StringBuilder sb = new StringBuilder("Verse(id=");
        sb.append(id);
        sb.append(", chapter=");
        sb.append(chapter);
        sb.append(", verse=");
        sb.append(verse);
        sb.append(", slok=");
        sb.append(slok);
        sb.append(", transliteration=");
        sb.append(transliteration);
        sb.append(", translations=");
        sb.append(translations);
        sb.append(")");
        return sb.toString();
    }
}
