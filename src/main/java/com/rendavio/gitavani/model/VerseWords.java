package com.rendavio.gitavani.model;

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
import unnamed.ScriptureUiUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.TypedSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class VerseWords {
    public static final Companion Companion = new Companion();
    // Only the lines list needs a lazily created serializer.
    public static final Lazy[] lazySerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelSerializerSupplier((byte) 28))};
    public final boolean available;
    public final boolean learn;
    public final List<WordLine> lines;

    public static final byte $stable = 8;

    /**
     * Singleton serializer whose descriptor is built in the static block after INSTANCE exists.
     */
    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.VerseWords", INSTANCE, 3);
            generatedDescriptor.addElement("available", false);
            generatedDescriptor.addElement("learn", true);
            generatedDescriptor.addElement("lines", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * available and the lines list are written unconditionally; the list uses the lazily
         * created serializer in slot 2.
         */
        public final void serialize(Encoder encoder, VerseWords verseWords) {
            SerialDescriptor serialDescriptor = descriptor;
            AbstractEncoder structureEncoder = (AbstractEncoder) encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VerseWords.lazySerializers;
            boolean available = verseWords.available;
            boolean learn = verseWords.learn;
            structureEncoder.encodeBooleanElement(serialDescriptor, 0, available);
            // "learn" is optional and only written when it differs from its default.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || learn) {
                // A true learn is always written. A false one is written only when the
                // encoder-side check at the start of the condition passes.
                structureEncoder.encodeBooleanElement(serialDescriptor, 1, learn);
            }
            structureEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), verseWords.lines);
            structureEncoder.endStructure(serialDescriptor);
        }

        /**
         * Returns boolean serializers for indices 0 and 1, then the slot-2 list serializer, in
         * descriptor order.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = VerseWords.lazySerializers;
            BooleanSerializer booleanCodec = BooleanSerializer.INSTANCE;
            return new KSerializer[]{booleanCodec, booleanCodec, (KSerializer) serializers[2].getValue()};
        }

        /**
         * Reads elements until -1, and each one sets its bit; unknown indices throw
         * UnknownFieldException. Input with only available and lines gives mask 1 + 4 = 5, which
         * passes the constructor check, and learn stays false.
         */
        @Override
        public final VerseWords deserialize(Decoder decoder) {
            boolean learn = false;
            List previous;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VerseWords.lazySerializers;
            boolean available = false;
            boolean reading = true;
            List lines = null;
            int seenMask = 0;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    seenMask |= 1;
                    available = structureDecoder.decodeBooleanElement(serialDescriptor, 0);
                } else if (index == 1) {
                    learn = structureDecoder.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    KSerializer elementSerializer = (KSerializer) serializers[2].getValue();
                    if (lines != null) {
                        previous = lines;
                    } else {
                        previous = null;
                    }
                    // A repeated lines element passes the earlier list in as the previous value.
                    lines = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 2, elementSerializer, previous);
                    seenMask |= 4;
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            // The arguments follow the constructor's order, which puts lines before the two flags.
            return new VerseWords(seenMask, lines, available, learn);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VerseWords) value);
        }
    }

    /**
     * A missing lines element leaves the mask at 1 or 3. Both 1 & 5 and 3 & 5 equal 1, not 5, so
     * the missing-field error is raised with the mask and the required bits 5.
     */
    public VerseWords(int seenMask, List lines, boolean available, boolean learn) {
        // "available" and "lines" are required; "learn" defaults to false.
        if ((seenMask & 5) != 5) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 5, $serializer.INSTANCE.getDescriptor());
            // throw null keeps the fields unassigned on this path; it raises NullPointerException
            // if reached.
            throw null;
        }
        this.available = available;
        // When bit 2 is clear, learn was not decoded, so the learn argument is ignored.
        if ((seenMask & 2) == 0) {
            this.learn = false;
        } else {
            this.learn = learn;
        }
        this.lines = lines;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Compares both flags with == and the lines through CollectionsKt.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerseWords)) {
            return false;
        }
        VerseWords verseWords = (VerseWords) obj;
        return this.available == verseWords.available && this.learn == verseWords.learn && Intrinsics.areEqual(this.lines, verseWords.lines);
    }

    /**
     * Hashes available times 31, folds in learn with multiplier 31, then adds the lines hash.
     */
    @Override
    public final int hashCode() {
        return this.lines.hashCode() + DataClassHelpers.hashBoolean(Boolean.hashCode(this.available) * 31, 31, this.learn);
    }

    /**
     * A null lines value prints as null through string concatenation.
     */
    @Override
    public final String toString() {
        return "VerseWords(available=" + this.available + ", learn=" + this.learn + ", lines=" + this.lines + ")";
    }
}
