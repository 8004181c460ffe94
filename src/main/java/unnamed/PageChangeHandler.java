/*
 * The remembered page change handler of a chapter screen. Invoked with no argument it moves to the
 * next page; invoked with a page index it moves to that page. A move inside 0..pageCount-1 sets the
 * page index, scrolls back to the top and clears the selected verse, its expanded state and its
 * shown panel; a move outside that range does nothing. content is the page content the handler
 * was made for.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageChangeHandler implements Function0<Object>, Function1<Object, Object> {
    public final TriFunction content;
    public final MutableValueState pageIndex;
    public final MutableValueState pageCount;
    public final MutableValueState scrollState;
    public final MutableValueState visibleState;
    public final MutableValueState selectedState;
    public final MutableValueState expandedState;

    public PageChangeHandler(TriFunction content, MutableValueState pageIndex, MutableValueState pageCount, MutableValueState scrollState, MutableValueState visibleState, MutableValueState selectedState, MutableValueState expandedState) {
        this.content = content;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.scrollState = scrollState;
        this.visibleState = visibleState;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public Object invoke() {
        return invoke(((Number) this.pageIndex.getValue()).intValue() + 1);
    }

    @Override
    public Object invoke(Object page) {
        int target = ((Number) page).intValue();
        if (target >= 0 && target < ((Number) this.pageCount.getValue()).intValue()) {
            this.pageIndex.setValue(target);
            this.scrollState.setValue(0);
            this.selectedState.setValue(null);
            this.expandedState.setValue(Boolean.FALSE);
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
