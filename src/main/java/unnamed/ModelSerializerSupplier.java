/*
 * Builds the models' lazily created child serializers, one kind per model field: the lists of
 * chapters, verses, translations, word lines and word parts, the chant map of word meanings, the
 * language, a line's audio times and a part's counts.
 */
package unnamed;

import com.rendavio.gitavani.model.Chapter;
import com.rendavio.gitavani.model.Language;
import com.rendavio.gitavani.model.Translation;
import com.rendavio.gitavani.model.Verse;
import com.rendavio.gitavani.model.WordLine;
import com.rendavio.gitavani.model.WordPart;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ModelSerializerSupplier implements Function0<Object> {
    public final byte kind;

    public ModelSerializerSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BuiltinSerializersKt.ListSerializer(FloatSerializer.INSTANCE);
            case 1:
                return BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);
            case 4:
                return BuiltinSerializersKt.ListSerializer(Chapter.$serializer.INSTANCE);
            case 5:
                return BuiltinSerializersKt.ListSerializer(Verse.$serializer.INSTANCE);
            case 10:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(WordPart.$serializer.INSTANCE));
            case 24:
            case 26:
                return Language.Companion.serializer();
            case 27:
                return BuiltinSerializersKt.ListSerializer(Translation.$serializer.INSTANCE);
            case 28:
                return BuiltinSerializersKt.ListSerializer(WordLine.$serializer.INSTANCE);
            case 29:
                return BuiltinSerializersKt.ListSerializer(WordPart.$serializer.INSTANCE);
            default:
                throw new IllegalArgumentException("No serializer of kind " + kind);
        }
    }
}
