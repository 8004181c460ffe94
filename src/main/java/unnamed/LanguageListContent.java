/*
 * Composes a list of selectable names grouped by language, as a three-argument composable body.
 * The english group comes first, then hindi, each with a small header and one list item per name
 * from TranslationSelector. An item shows as selected only when both its language and its name
 * match the current selection. Each item's click handler is remembered in the composer and rebuilt
 * only when the callback, the language or the name changes.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageListContent implements TriFunction {
    public final ColorPalette palette;
    public final String selectedLanguage;
    public final String selectedItem;
    public final Function2 onItemClick;
    public final MutableValueState state;

    public LanguageListContent(ColorPalette palette, String selectedLanguage, String selectedItem, Function2 onItemClick, MutableValueState state) {
        this.palette = palette;
        this.selectedLanguage = selectedLanguage;
        this.selectedItem = selectedItem;
        this.onItemClick = onItemClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        AppComposer composer = (AppComposer) composerValue;
        int changed = (Integer) changedValue;
        // The body runs unless bits 0 and 4 of the change flags equal exactly 16, in which case
        // the whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

            ValuePair[] entries = {new ValuePair("english", TranslationSelector.englishAuthors), new ValuePair("hindi", TranslationSelector.hindiAuthors)};

            for (ValuePair entry : (List<ValuePair>) ArraysKt.asList(entries)) {
                String language = (String) entry.first;
                Iterable languageList = (List) entry.second;
                // Only the exact key "hindi" gets the Hindi header; any other key shows English.
                String header = Intrinsics.areEqual(language, "hindi") ? "Hindi" : "English";
                long fontSize = TextUnits.sp(13);
                FontWeightValue weight = FontWeightValue.headerWeight;
                long color = this.palette.accentColor;
                TextComposables.text(header, PaddingModifiers.padding(ModifierRoot.INSTANCE, 16.0F, 8.0F), color, fontSize, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                // Each language's items sit in their own replace group, which endGroup closes
                // after the inner loop.
                composer.startReplaceGroup(1762497141);
                for (String author : (Iterable<String>) languageList) {
                    boolean isSelected = Intrinsics.areEqual(language, this.selectedLanguage) && Intrinsics.areEqual(author, this.selectedItem);

                    ComposableBody headline = ComposableLambdas.composableLambda(-345294969, new LabelContent(author, (byte) 8), composer);
                    Function2 onClick = this.onItemClick;
                    boolean inputsChanged = composer.changed(onClick) | composer.changed(language) | composer.changed(author);

                    Object rememberedValue = composer.rememberedValue();
                    // Example: a new onItemClick lambda makes inputsChanged true, so a new
                    // ItemClickHandler replaces the stored one. With unchanged inputs the earlier
                    // handler is reused.
                    if (inputsChanged || rememberedValue == ComposerEmpty.INSTANCE) {
                        ItemClickHandler clickHandler = new ItemClickHandler(onClick, language, author, this.state, (byte) 1);
                        composer.updateRememberedValue(clickHandler);
                        rememberedValue = clickHandler;
                    }

                    CommonUtils.listItem(headline, (Function0) rememberedValue, null, ComposableLambdas.composableLambda(-345294969, new SelectionIndicator(isSelected), composer), false, null, null, composer, 3078, 500);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
