/*
 * The trailing part of an author list item: a radio button showing whether the item is the
 * current selection (the item itself handles the tap).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionIndicator implements Function2<Object, Object, Object> {
    public final boolean selected;

    public SelectionIndicator(boolean selected) {
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppComposer c = (AppComposer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            Buttons.radioButton(this.selected, null, c);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
