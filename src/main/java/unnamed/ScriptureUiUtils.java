/*
 * Shared parts of the scripture screens: the empty serializer array that the models' serializers
 * report as their type parameters, the verse row that VerseItem draws and its divider.
 */
package unnamed;

import com.rendavio.gitavani.model.Verse;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ScriptureUiUtils {
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private ScriptureUiUtils() {
    }

    /**
     * One verse row: the verse id (tapping it opens or closes the verse), the slok, the
     * transliteration when expanded, the resolved translation, the commentary of the selected verse
     * and the play control. The playing verse is marked "Playing", or "Paused" once it stops.
     */
    public static void VerseRow(Verse verse, ResolvedTranslation translation, boolean expanded, boolean isCurrent, boolean notPlaying,
            String commentary, List wordCounts, ColorPalette colors, float scale, Function0 verseAction, Function0 playAction,
            AppComposer composer, int changed) {
        composer.emitNode("Item", "Verse " + verse.id, verseAction);
        composer.emitNode("Text", verse.slok, null);
        if (expanded) {
            composer.emitNode("Text", verse.transliteration, null);
        }
        if (translation != null) {
            composer.emitNode("Text", translation.text + " (" + translation.translator + ")", null);
        }
        if (commentary != null) {
            composer.emitNode("Text", commentary, null);
        }
        if (isCurrent) {
            composer.emitNode("Text", notPlaying ? "Paused" : "Playing", null);
        }
        Buttons.textButton((isCurrent && !notPlaying ? "Pause " : "Play ") + verse.id, playAction, composer);
    }

    /** A divider line: a Divider node in the composed tree. */
    public static void FillWithBrush(ModifierElement modifier, float thickness, long color, AppComposer composer, int changed, int defaults) {
        composer.emitNode("Divider", null, null);
    }
}
