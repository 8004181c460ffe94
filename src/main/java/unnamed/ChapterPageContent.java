/*
 * Composes the page header of a chapter screen as a three-argument composable body. It reads the
 * current page index and page count from their states. It picks the chapter meaning in Hindi when
 * the language state holds "hindi" and in English otherwise. It passes these, with a remembered
 * PageChangeHandler, to ChapterScreenParts.pageHeader. The handler is rebuilt only when one of the
 * seven inputs it captures changes.
 */
package unnamed;

import com.rendavio.gitavani.model.Chapter;
import com.rendavio.gitavani.model.LocalizedText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChapterPageContent implements TriFunction {
    public final Chapter chapter;
    public final ColorPalette palette;
    public final MutableValueState visibleState;
    public final MutableValueState selectedState;
    public final MutableValueState expandedState;
    public final TriFunction content;
    public final MutableValueState pageIndex;
    public final MutableValueState pageCount;
    public final MutableValueState scrollState;
    public final MutableValueState languageState;

    public ChapterPageContent(Chapter chapter, ColorPalette palette, MutableValueState visibleState, MutableValueState selectedState, MutableValueState expandedState, TriFunction content, MutableValueState pageIndex, MutableValueState pageCount, MutableValueState scrollState, MutableValueState languageState) {
        this.chapter = chapter;
        this.palette = palette;
        this.visibleState = visibleState;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.content = content;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.scrollState = scrollState;
        this.languageState = languageState;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        AppComposer composer = (AppComposer) composerValue;
        int changed = (Integer) changedValue;

        // The body runs unless bits 0 and 4 of the change flags equal exactly 16, in which case
        // the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

            MutableValueState pageIndexState = this.pageIndex;
            int pageIndex = ((Number) pageIndexState.getValue()).intValue();
            MutableValueState pageCountState = this.pageCount;
            int pageCount = ((Number) pageCountState.getValue()).intValue();

            LocalizedText localizedText = this.chapter.meaning;
            String language = (String) this.languageState.getValue();
            // Any language value other than "hindi" gives the English meaning; a null language
            // value throws here.
            String localMeaning = language.equals("hindi") ? localizedText.hindi : localizedText.english;

            MutableValueState visibleState = this.visibleState;
            // Each input captured by the handler is checked. The results are OR-ed without
            // short-circuit, so every changed call runs on each pass.
            boolean inputsChanged = composer.changed(visibleState);

            MutableValueState selectedState = this.selectedState;
            inputsChanged |= composer.changed(selectedState);

            MutableValueState expandedState = this.expandedState;
            inputsChanged |= composer.changed(expandedState);

            TriFunction content = this.content;
            inputsChanged |= composer.changed(content);

            inputsChanged |= composer.changed(pageIndexState);

            inputsChanged |= composer.changed(pageCountState);

            MutableValueState scrollState = this.scrollState;
            inputsChanged |= composer.changed(scrollState);

            Object nextSlot = composer.rememberedValue();
            // The chapter and the language state are not captured by the handler, so they take no
            // part in this check.
            if (inputsChanged || nextSlot == ComposerEmpty.INSTANCE) {
                PageChangeHandler handler = new PageChangeHandler(content, pageIndexState, pageCountState, scrollState, visibleState, selectedState, expandedState);
                composer.updateRememberedValue(handler);
                nextSlot = handler;
            }
            Function0 onPageChange = (Function0) nextSlot;

            ModifierElement padded = PaddingModifiers.padding(ModifierRoot.INSTANCE, 16.0F, 8.0F);
            // pageIndex and pageCount go in as plain ints read on this pass, while the handler
            // holds the state objects themselves.
            ChapterScreenParts.pageHeader(pageIndex, pageCount, localMeaning, this.palette, onPageChange, padded, composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    }
