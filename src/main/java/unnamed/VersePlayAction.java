/*
 * The app's play control on a verse row (built by VerseItem): hands the chapter's media ids to the
 * chapter player, which loads them and plays from this verse at the speed in progress, or pauses
 * or resumes when this chapter is the one loaded.
 */
package unnamed;

import com.rendavio.gitavani.model.Verse;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VersePlayAction implements Function0<Object> {
    public final MediaControllerHolder controllerHolder;
    public final List items;
    public final Verse verse;
    public final MutableValueState playing;
    public final MutableValueState progress;
    public final MutableValueState onFavoriteToggle;

    public VersePlayAction(MediaControllerHolder controllerHolder, List items, Verse verse, MutableValueState playing, MutableValueState progress, MutableValueState onFavoriteToggle) {
        this.controllerHolder = controllerHolder;
        this.items = items;
        this.verse = verse;
        this.playing = playing;
        this.progress = progress;
        this.onFavoriteToggle = onFavoriteToggle;
    }

    @Override
    public Object invoke() {
        controllerHolder.playOrToggle(verse.chapter, items, items.indexOf("BG" + verse.chapter + "." + verse.verse), ((Number) progress.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
