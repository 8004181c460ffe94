/*
 * Renders one list row for verses[index] inside a column node. The row draws the verse through
 * ScriptureUiUtils.VerseRow with its expansion, current, playing, selection, translation and per-line word-count
 * values, then draws a tinted divider. Word counts come from the wordsSource cache only for the
 * selected verse, and an empty list is passed otherwise. Two handlers (VerseOpenAction, VersePlayAction) are kept in composer slots and
 * rebuilt only when one of their inputs changes or the slot is still empty.
 */
package unnamed;

import com.rendavio.gitavani.model.Verse;
import com.rendavio.gitavani.model.VerseWords;
import com.rendavio.gitavani.model.WordLine;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class VerseItem implements Function4 {
    public final List verses;
    public final ModifierElement modifier;
    public final String verseId;
    public final String selectedVerseId;
    public final GitaDataService wordsSource;
    public final ColorPalette colors;
    public final ObservableState navigation;
    public final MutableValueState isFavorite;
    public final MutableValueState onFavoriteToggle;
    public final MutableValueState onPlay;
    public final Object playbackState;
    public final MutableValueState isPlaying;
    public final MediaControllerHolder controllerHolder;
    public final List items;
    public final MutableValueState progress;
    public final MutableValueState isExpanded;
    public final MutableValueState translation;
    public final MutableValueState fontScale;

    public VerseItem(List verses, ModifierElement modifier, String verseId, String selectedVerseId, GitaDataService wordsSource, ColorPalette scope, ObservableState navigation, MutableValueState isFavorite, MutableValueState onFavoriteToggle, MutableValueState onPlay, Object playbackState, MutableValueState isPlaying, MediaControllerHolder controllerHolder, List items, MutableValueState progress, MutableValueState isExpanded, MutableValueState translation, MutableValueState fontScale) {
        this.verses = verses;
        this.modifier = modifier;
        this.verseId = verseId;
        this.selectedVerseId = selectedVerseId;
        this.wordsSource = wordsSource;
        this.colors = scope;
        this.navigation = navigation;
        this.isFavorite = isFavorite;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onPlay = onPlay;
        this.playbackState = playbackState;
        this.isPlaying = isPlaying;
        this.controllerHolder = controllerHolder;
        this.items = items;
        this.progress = progress;
        this.isExpanded = isExpanded;
        this.translation = translation;
        this.fontScale = fontScale;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexValue, Object composerValue, Object changedValue) {
        int flags;
        int index = ((Number) indexValue).intValue();
        AppComposer composer = (AppComposer) composerValue;
        final int changed = ((Number) changedValue).intValue();
        // If the caller left bits 6 unset, the composer is asked whether itemScope changed, giving
        // 4 when it did and 2 when it did not. Index is handled the same way with bits 48, giving
        // 32 or 16.
        if ((changed & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags = flags | (composer.changed(index) ? 32 : 16);
        }
        // Example: a changed value of 128 with neither check reporting a change gives flags 146.
        // That passes false as the second argument, and when shouldExecute returns false the body
        // is skipped through skipToGroupEnd().
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            Pair verseWithTranslation = (Pair) this.verses.get(index);
            composer.startReplaceGroup(818796680);
            ResolvedTranslation translationAuthor = (ResolvedTranslation) verseWithTranslation.getSecond();
            Verse verse = (Verse) verseWithTranslation.getFirst();
            composer.startReusableNode();
            // Branches on composer.inserting: it creates the column node, or otherwise reuses it.
            if (composer.inserting) {
                composer.createNode(null);
            } else {
                composer.useNode();
            }
            boolean expanded = (Boolean) this.isExpanded.getValue();
            String verseKey = verse.id;
            boolean isCurrent = Intrinsics.areEqual(verseKey, this.verseId);
            MutableValueState playing = this.isPlaying;
            boolean notPlaying = !(Boolean) playing.getValue();
            String selected = this.selectedVerseId;
            boolean isSelected = Intrinsics.areEqual(verseKey, selected);
            // Only the selected verse gets a translation, and every other row passes null.
            String selectedTranslation = isSelected ? (String) this.translation.getValue() : null;
            boolean showWords = Intrinsics.areEqual(verseKey, selected);
            List wordCounts = java.util.Collections.EMPTY_LIST;
            if (showWords) {
                GitaDataService dataService = this.wordsSource;
                dataService.getClass();
                verseKey.getClass();
                // Reads only the cache. When there is no entry or its lines are null, arrayList
                // stays null and the row keeps the empty list.
                VerseWords words = (VerseWords) dataService.verseCache.get(verseKey);
                ArrayList arrayList = null;
                if (words != null) {
                    Iterable lines = words.lines;
                    if (lines != null) {
                        arrayList = new ArrayList();
                        for (Object line : lines) {
                            String deva = ((WordLine) line).deva;
                            deva.getClass();
                            // Splits the Devanagari text on single spaces and counts the non-empty
                            // pieces, so tokens "a", "", "b" give a count of 2.
                            List tokens = Arrays.asList(deva.split(" ", -1));
                            // Number of non-empty tokens in the line
                            int count;
                            if (tokens.isEmpty()) {
                                count = 0;
                            } else {
                                Iterator iterator = tokens.iterator();
                                count = 0;
                                while (iterator.hasNext()) {
                                    // Throws if the count wraps past Integer.MAX_VALUE into a
                                    // negative value.
                                    if (((String) iterator.next()).length() > 0 && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            arrayList.add(Integer.valueOf(count));
                        }
                    }
                }
                if (arrayList != null) {
                    wordCounts = arrayList;
                }
            }
            float scale = ((Number) this.fontScale.getValue()).floatValue();
            // The bitwise | makes every change check run, so each input is recorded even after an
            // earlier one has already reported a change.
            boolean verseActionChanged = composer.changedInstance(this.navigation) | composer.changed(this.isFavorite) | composer.changed(this.onFavoriteToggle) | composer.changed(this.onPlay) | composer.changed(this.playbackState) | composer.changedInstance(verse);
            Object verseActionSlot = composer.rememberedValue();
            Object empty = ComposerEmpty.INSTANCE;
            // ComposerEmpty.INSTANCE marks a slot that has not been filled yet, so the first composition always
            // builds the handler.
            if (verseActionChanged || verseActionSlot == empty) {
                verseActionSlot = new VerseOpenAction(verse, this.navigation, this.isFavorite, this.playbackState, this.onFavoriteToggle, this.onPlay);
                composer.updateRememberedValue(verseActionSlot);
            }
            Function0 verseAction = (Function0) verseActionSlot;
            // The play handler depends on a different input set from the verse handler, including
            // the playing state, the controller holder, the items and progress.
            boolean playActionChanged = composer.changed(playing) | composer.changedInstance(this.controllerHolder) | composer.changedInstance(this.items) | composer.changedInstance(verse) | composer.changed(this.progress) | composer.changed(this.onFavoriteToggle);
            Object playActionSlot = composer.rememberedValue();
            if (playActionChanged || playActionSlot == empty) {
                playActionSlot = new VersePlayAction(this.controllerHolder, this.items, verse, playing, this.progress, this.onFavoriteToggle);
                composer.updateRememberedValue(playActionSlot);
            }
            Function0 playAction = (Function0) playActionSlot;
            int callFlags = Verse.$stable | 0x40;
            ScriptureUiUtils.VerseRow(verse, translationAuthor, expanded, isCurrent, notPlaying, selectedTranslation, wordCounts, this.colors, scale, verseAction, playAction, composer, callFlags);
            // The divider colour is the palette's divider colour.
            long dividerColor = this.colors.dividerColor;
            ScriptureUiUtils.FillWithBrush(PaddingModifiers.padding(ModifierRoot.INSTANCE, 14.0f, 0.0f), 0.0f, dividerColor, composer, 6, 2);
            // These close what startReusableNode and startReplaceGroup above opened.
            composer.end(true);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
