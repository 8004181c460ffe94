/*
 * Parts of the chapter screen. pageHeader shows "Page n of m", the chapter meaning and the
 * Previous / Next page buttons: Next calls the page change handler, Previous calls it with the page
 * before when the handler takes a page index (PageChangeHandler does).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChapterScreenParts {
    private ChapterScreenParts() {
    }

    public static void pageHeader(int pageIndex, int pageCount, String meaning, ColorPalette palette, Function0 onPageChange, ModifierElement modifier, AppComposer composer, int changed) {
        composer.startReplaceGroup(-1520311733);
        composer.startNode("Column", null, null);
        TextComposables.text("Page " + (pageIndex + 1) + " of " + pageCount, modifier, palette.secondaryTextColor, TextUnits.sp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        TextComposables.text(meaning, modifier, palette.accentColor, TextUnits.sp(18), null, FontWeightValue.headerWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        composer.startNode("Row", null, null);
        if (pageIndex > 0 && onPageChange instanceof kotlin.jvm.functions.Function1) {
            kotlin.jvm.functions.Function1 toPage = (kotlin.jvm.functions.Function1) onPageChange;
            Buttons.textButton("Previous", () -> toPage.invoke(pageIndex - 1), composer);
        }
        if (pageIndex + 1 < pageCount) {
            Buttons.textButton("Next", onPageChange, composer);
        }
        composer.endNode();
        composer.endNode();
        composer.endGroup(false);
    }
}
