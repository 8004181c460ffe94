/*
 * Click handler of an author list item: hands the item's language and name to the list's
 * callback, then sets the list's shown state to false (the list closes after a pick). kind tells
 * which of the app's item handlers it stands for (1: the author list).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemClickHandler implements Function0<Object> {
    public final Function2 onClick;
    public final String language;
    public final String item;
    public final MutableValueState shownState;
    public final byte kind;

    public ItemClickHandler(Function2 onClick, String language, String item, MutableValueState shownState, byte kind) {
        this.onClick = onClick;
        this.language = language;
        this.item = item;
        this.shownState = shownState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.onClick.invoke(this.language, this.item);
        this.shownState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
