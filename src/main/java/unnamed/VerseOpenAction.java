/*
 * The app's tap on a verse row (built by VerseItem): opens the verse by putting its id in the
 * navigation state, or closes it when it is already open.
 */
package unnamed;

import com.rendavio.gitavani.model.Verse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerseOpenAction implements Function0<Object> {
    public final Verse verse;
    public final ObservableState navigation;
    public final MutableValueState isFavorite;
    public final Object playbackState;
    public final MutableValueState onFavoriteToggle;
    public final MutableValueState onPlay;

    public VerseOpenAction(Verse verse, ObservableState navigation, MutableValueState isFavorite, Object playbackState, MutableValueState onFavoriteToggle, MutableValueState onPlay) {
        this.verse = verse;
        this.navigation = navigation;
        this.isFavorite = isFavorite;
        this.playbackState = playbackState;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onPlay = onPlay;
    }

    @Override
    public Object invoke() {
        navigation.setValue(verse.id.equals(navigation.getValue()) ? null : verse.id);
        return Unit.INSTANCE;
    }
}
