/*
 * Describes one chapter: its number, verse count, name, translation, transliteration, and
 * localized meaning and summary. The nested serializer maps these to the JSON keys chapter_number,
 * verses_count, name, translation, transliteration, meaning and summary, decoding them in any
 * order into locals while setting one bit per field. The constructor accepts the result only when
 * all seven bits are present, so a partly filled Chapter can't come out of deserialization.
 * equals, hashCode and toString cover all seven fields in declaration order.
 */
package com.rendavio.gitavani.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import unnamed.DataClassHelpers;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.TypedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ScriptureUiUtils;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Chapter {
    public static final Companion Companion = new Companion();
    public final int chapterNumber;
    public final int versesCount;
    public final String name;
    public final String translation;
    public final String transliteration;
    public final LocalizedText meaning;
    public final LocalizedText summary;

    public Chapter(int seenMask, int chapterNumber, int versesCount, String name, String translation, String transliteration, LocalizedText meaning, LocalizedText summary) {
        // 0x7f covers the seven low bits, one per field from chapter_number (1) to summary (0x40).
        // If summary is missing the mask is 0x3f, 63 & 127 = 63, and the missing-fields error is
        // raised.
        if (127 != (seenMask & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chapterNumber = chapterNumber;
        this.versesCount = versesCount;
        this.name = name;
        this.translation = translation;
        this.transliteration = transliteration;
        this.meaning = meaning;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chapter)) {
            return false;
        }
        Chapter chapter = (Chapter) o;
        // The two int fields are compared first, then the strings and localized texts with
        // null-aware equality.
        if (chapterNumber != chapter.chapterNumber) {
            return false;
        }
        if (versesCount != chapter.versesCount) {
            return false;
        }
        if (!Intrinsics.areEqual(name, chapter.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(translation, chapter.translation)) {
            return false;
        }
        if (!Intrinsics.areEqual(transliteration, chapter.transliteration)) {
            return false;
        }
        if (!Intrinsics.areEqual(meaning, chapter.meaning)) {
            return false;
        }
        if (!Intrinsics.areEqual(summary, chapter.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into a running value multiplied by 31, ending with meaning and then
        // summary.
        int result = Integer.hashCode(this.chapterNumber) * 31;
        int textHash = DataClassHelpers.combineStringHash(DataClassHelpers.combineStringHash(DataClassHelpers.combineStringHash(DataClassHelpers.combineIntHash(versesCount, result, 31), 31, name), 31, translation), 31, transliteration);
        int meaningHash = (meaning.hashCode() + textHash) * 31;
        return summary.hashCode() + meaningHash;
    }

    @Override
    public final String toString() {
        // The string is assembled in pieces by helpers and finished with transliteration, meaning
        // and summary, giving the form Chapter(chapterNumber=..., ..., summary=...).
        StringBuilder builder = DataClassHelpers.startToString("Chapter(chapterNumber=", chapterNumber, ", versesCount=", versesCount, ", name=");
        DataClassHelpers.appendParts(builder, name, ", translation=", translation, ", transliteration=");
        return builder.append(transliteration).append(", meaning=").append(meaning).append(", summary=").append(summary).append(")").toString();
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of elements here fixes the indices 0 to 6 used by deserialize, serialize
            // and childSerializers.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.Chapter", INSTANCE, 7);
            generated.addElement("chapter_number", false);
            generated.addElement("verses_count", false);
            generated.addElement("name", false);
            generated.addElement("translation", false);
            generated.addElement("transliteration", false);
            generated.addElement("meaning", false);
            generated.addElement("summary", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Array positions match descriptor indices: two ints, three strings, then the
            // LocalizedText serializer for both meaning and summary.
            KSerializer[] serializers = new KSerializer[7];
            serializers[1] = serializers[0] = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[6] = serializers[5] = LocalizedText.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public final Chapter deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seenMask = 0;
            // These zero and null defaults never reach a returned chapter, because a field that
            // was not read leaves its bit unset and the constructor throws.
            int chapterNumber = 0;
            int versesCount = 0;
            String name = null;
            String translation = null;
            String transliteration = null;
            LocalizedText meaning = null;
            LocalizedText summary = null;
            int reading = 1;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        chapterNumber = composite.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        versesCount = composite.decodeIntElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        name = composite.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        translation = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        transliteration = composite.decodeStringElement(descriptor, 4);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        // The current meaning is passed as the previous value, so a repeated
                        // element is decoded with it as its starting point; string and int fields
                        // are simply overwritten.
                        meaning = (LocalizedText) composite.decodeSerializableElement(descriptor, 5, LocalizedText.$serializer.INSTANCE, meaning);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        summary = (LocalizedText) composite.decodeSerializableElement(descriptor, 6, LocalizedText.$serializer.INSTANCE, summary);
                        seenMask |= 0x40;
                        continue;
                    default:
                        // An index outside 0 to 6 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the mask is checked in the constructor, so a missing
            // field is reported only after the whole object has been read.
            composite.endStructure(descriptor);
            return new Chapter(seenMask, chapterNumber, versesCount, name, translation, transliteration, meaning, summary);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Chapter chapter) {
            encoder.getClass();
            chapter.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            // Fields are written in index order, each with the same index the descriptor assigns
            // it.
            output.encodeIntElement(descriptor, 0, chapter.chapterNumber);
            output.encodeIntElement(descriptor, 1, chapter.versesCount);
            output.encodeStringElement(descriptor, 2, chapter.name);
            output.encodeStringElement(descriptor, 3, chapter.translation);
            output.encodeStringElement(descriptor, 4, chapter.transliteration);
            // One LocalizedText serializer instance writes both meaning and summary.
            LocalizedText.$serializer textSerializer = LocalizedText.$serializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 5, textSerializer, chapter.meaning);
            output.encodeSerializableElement(descriptor, 6, textSerializer, chapter.summary);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Chapter is not generic, so there are no type parameter serializers.
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Chapter) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
