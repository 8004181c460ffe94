/*
 * Describes a dataset: its source, source URL, license, generation stamp, and chapter and verse
 * totals. The record is read and written with kotlinx.serialization under snake_case element
 * names. $serializer.deserialize fills local variables from elements in any order and records each
 * one as a bit in a six-bit mask. The constructor accepts the record only when all six bits are
 * set. No field has a default, so a partial record is never built. The same $serializer instance
 * is used directly by GitaData's serializer and returned by Companion.serializer.
 */
package com.rendavio.gitavani.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.AbstractEncoder;

import unnamed.DataClassHelpers;
import unnamed.ScriptureUiUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HiddenDeclaration;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import unnamed.TypedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;

public final class GitaMetadata {
    public static final Companion Companion = new Companion();
    public final String generatedAt;
    public final String license;
    public final String source;
    public final String sourceUrl;
    public final int totalChapters;
    public final int totalVerses;

    /**
     * The mask bits follow descriptor order: 1 is source, 2 is sourceUrl, 4 is license, 8 is
     * generatedAt, 16 is totalChapters and 32 is totalVerses. All present gives 63. For example, a
     * record lacking total_verses yields 31, and 31 & 63 = 31, so it is rejected.
     */
    public GitaMetadata(int seen, String source, String sourceUrl, String license, String generatedAt, int totalChapters, int totalVerses) {
        // all six fields are required
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // The throw closes this branch, so Java needs no assignment of the final fields on it.
            throw null;
        }
        this.source = source;
        this.sourceUrl = sourceUrl;
        this.license = license;
        this.generatedAt = generatedAt;
        this.totalChapters = totalChapters;
        this.totalVerses = totalVerses;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GitaMetadata)) {
            return false;
        }
        GitaMetadata gitaMetadata = (GitaMetadata) obj;
        // The four strings are compared with Intrinsics.areEqual and the two counts with ==. All
        // six must match.
        return Intrinsics.areEqual(this.source, gitaMetadata.source) && Intrinsics.areEqual(this.sourceUrl, gitaMetadata.sourceUrl) && Intrinsics.areEqual(this.license, gitaMetadata.license) && Intrinsics.areEqual(this.generatedAt, gitaMetadata.generatedAt) && this.totalChapters == gitaMetadata.totalChapters && this.totalVerses == gitaMetadata.totalVerses;
    }

    @Override
    public final int hashCode() {
        // Folds source, sourceUrl, license, generatedAt and totalChapters in that order with
        // multiplier 31 through the helper calls, then adds the hash of totalVerses last. It
        // covers the same six fields as equals.
        return Integer.hashCode(this.totalVerses) + DataClassHelpers.combineIntHash(this.totalChapters, DataClassHelpers.combineStringHash(DataClassHelpers.combineStringHash(DataClassHelpers.combineStringHash(this.source.hashCode() * 31, 31, this.sourceUrl), 31, this.license), 31, this.generatedAt), 31);
    }

    @Override
    public final String toString() {
        // Builds the text piece by piece through the helpers, and the next lines finish it. The
        // result reads GitaMetadata(source=..., sourceUrl=..., license=..., generatedAt=...,
        // totalChapters=N, totalVerses=M).
        StringBuilder builder = DataClassHelpers.startBuilder("GitaMetadata(source=", this.source, ", sourceUrl=", this.sourceUrl, ", license=");
        DataClassHelpers.appendParts(builder, this.license, ", generatedAt=", this.generatedAt, ", totalChapters=");
        return builder.append(this.totalChapters).append(", totalVerses=").append(this.totalVerses).append(")").toString();
    }

    @HiddenDeclaration
    public static final class $serializer implements TypedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rendavio.gitavani.model.GitaMetadata", INSTANCE, 6);
            generated.addElement("source", false);
            // Serialized names differ from the Java field names. source_url maps to sourceUrl,
            // generated_at to generatedAt, and the total_ names to the two counts. Input using the
            // camelCase names would reach the default branch.
            generated.addElement("source_url", false);
            generated.addElement("license", false);
            generated.addElement("generated_at", false);
            generated.addElement("total_chapters", false);
            generated.addElement("total_verses", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            // Indices 0 to 3 are strings and indices 4 and 5 are ints, which matches the
            // descriptor.
            serializers[5] = serializers[4] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final GitaMetadata deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            // The counts start at 0 and the strings at null. If either is never decoded, the
            // constructor's mask check throws, so these starting values never reach a built
            // object.
            int totalChapters = 0;
            int totalVerses = 0;
            String source = null;
            String sourceUrl = null;
            String license = null;
            String generatedAt = null;
            boolean reading = true;
            while (reading) {
                // A -1 index ends the loop, so elements may arrive in any order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        source = input.decodeStringElement(descriptor, 0);
                        // A duplicate element overwrites the earlier value, and OR-ing an already
                        // set bit changes nothing.
                        seen |= 1;
                        break;
                    case 1:
                        sourceUrl = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        license = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        generatedAt = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        totalChapters = input.decodeIntElement(descriptor, 4);
                        // 0x10 is 16 (bit 4) and 0x20 is 32 (bit 5). They complete the 63 mask.
                        seen |= 0x10;
                        break;
                    case 5:
                        totalVerses = input.decodeIntElement(descriptor, 5);
                        seen |= 0x20;
                        break;
                    default:
                        // Any index above 5 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed first, and only then does the constructor validate the mask.
            input.endStructure(descriptor);
            return new GitaMetadata(seen, source, sourceUrl, license, generatedAt, totalChapters, totalVerses);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GitaMetadata metadata) {
            SerialDescriptor descriptor = $serializer.descriptor;
            AbstractEncoder output = (AbstractEncoder) encoder.beginStructure(descriptor);
            // The four string fields are passed at indices 0 to 3, in descriptor order.
            output.encodeStringElement(descriptor, 0, metadata.source);
            output.encodeStringElement(descriptor, 1, metadata.sourceUrl);
            output.encodeStringElement(descriptor, 2, metadata.license);
            output.encodeStringElement(descriptor, 3, metadata.generatedAt);
            // Unlike the string calls, this one takes the index first and the descriptor last. The
            // int fields go to indices 4 and 5.
            output.encodeIntElement(descriptor, 4, metadata.totalChapters);
            output.encodeIntElement(descriptor, 5, metadata.totalVerses);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ScriptureUiUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GitaMetadata) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
