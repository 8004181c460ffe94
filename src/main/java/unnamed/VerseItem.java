/*
 * Renders one list row for verses[index] inside a column node. The row draws the verse through
 * lv0.g with its expansion, current, playing, selection, translation and per-line word-count
 * values, then draws a tinted divider. Word counts come from the wordsSource cache only for the
 * selected verse, and ji0.j is passed otherwise. Two ys handlers are kept in composer slots and
 * rebuilt only when one of their inputs changes or the slot is still empty.
 */
package unnamed;

import com.rendavio.gitavani.model.Verse;
import com.rendavio.gitavani.model.VerseWords;
import com.rendavio.gitavani.model.WordLine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VerseItem implements pr0 {
    public final List verses;
    public final bt1 modifier;
    public final String verseId;
    public final String selectedVerseId;
    public final GitaDataService wordsSource;
    public final ke colors;
    public final ed1 navigation;
    public final mw1 isFavorite;
    public final mw1 onFavoriteToggle;
    public final mw1 onPlay;
    public final zq0 playbackState;
    public final mw1 isPlaying;
    public final MediaControllerHolder controllerHolder;
    public final List items;
    public final mw1 progress;
    public final mw1 isExpanded;
    public final mw1 translation;
    public final mw1 fontScale;

    public VerseItem(List verses, bt1 modifier, String verseId, String selectedVerseId, GitaDataService wordsSource, ke scope, ed1 navigation, mw1 isFavorite, mw1 onFavoriteToggle, mw1 onPlay, zq0 playbackState, mw1 isPlaying, MediaControllerHolder controllerHolder, List items, mw1 progress, mw1 isExpanded, mw1 translation, mw1 fontScale) {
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
    public final Object n(Object arg0, Object arg1, Object arg2, Object arg3) {
        int flags;
        h81 itemScope = (h81) arg0;
        int index = ((Number) arg1).intValue();
        hs0 composer = (hs0) arg2;
        final int changed = ((Number) arg3).intValue();
        // If the caller left bits 6 unset, the composer is asked whether itemScope changed, giving
        // 4 when it did and 2 when it did not. Index is handled the same way with bits 48, giving
        // 32 or 16.
        if ((changed & 6) == 0) {
            flags = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags = flags | (composer.d(index) ? 32 : 16);
        }
        // Example: a changed value of 128 with neither check reporting a change gives flags 146.
        // That passes false as the second argument, and when O returns false the body is skipped
        // through R().
        if (composer.O(flags & 1, (flags & 147) != 146)) {
            w62 verseWithTranslation = (w62) this.verses.get(index);
            composer.W(818796680);
            yg2 translationAuthor = (yg2) verseWithTranslation.k;
            px columnPolicy = ox.a(a7.e, z4.w, composer, 0);
            Verse verse = (Verse) verseWithTranslation.j;
            int compositeKey = Long.hashCode(composer.U);
            x82 locals = composer.l();
            bt1 itemModifier = gj.D(composer, this.modifier);
            i00.c.getClass();
            composer.Z();
            // Branches on composer.T: it creates the node with k(n71.Y), or otherwise calls i0().
            if (composer.T) {
                composer.k(n71.Y);
            } else {
                composer.i0();
            }
            // Attaches the column policy, the locals, the hash of composer.U and the resolved
            // modifier to the node.
            qw0.N(z4.J, composer, columnPolicy);
            qw0.N(z4.I, composer, locals);
            qw0.N(z4.K, composer, Integer.valueOf(compositeKey));
            qw0.I(composer);
            qw0.N(z4.H, composer, itemModifier);
            boolean expanded = (Boolean) this.isExpanded.getValue();
            String verseKey = verse.id;
            boolean isCurrent = vw.m(verseKey, this.verseId);
            mw1 playing = this.isPlaying;
            boolean notPlaying = !(Boolean) playing.getValue();
            String selected = this.selectedVerseId;
            boolean isSelected = vw.m(verseKey, selected);
            // Only the selected verse gets a translation, and every other row passes null.
            zg2 selectedTranslation = isSelected ? (zg2) this.translation.getValue() : null;
            boolean showWords = vw.m(verseKey, selected);
            List wordCounts = ji0.j;
            if (showWords) {
                GitaDataService dataService = this.wordsSource;
                dataService.getClass();
                verseKey.getClass();
                // Reads only the cache. When there is no entry or its lines are null, arrayList
                // stays null and the row keeps ji0.j.
                VerseWords words = (VerseWords) dataService.verseCache.get(verseKey);
                ArrayList arrayList = null;
                if (words != null) {
                    Iterable lines = words.lines;
                    if (lines != null) {
                        arrayList = new ArrayList(vw.t(lines, 10));
                        for (Object obj2 : lines) {
                            List authors = TranslationSelector.englishAuthors;
                            String deva = ((WordLine) obj2).deva;
                            deva.getClass();
                            // Splits the Devanagari text on single spaces and counts the non-empty
                            // pieces, so tokens "a", "", "b" give a count of 2.
                            List tokens = x03.Y(deva, new String[]{" "});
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
            boolean verseActionChanged = composer.h(this.navigation) | composer.f(this.isFavorite) | composer.f(this.onFavoriteToggle) | composer.f(this.onPlay) | composer.f(this.playbackState) | composer.h(verse);
            Object verseActionSlot = composer.L();
            te empty = p00.a;
            // p00.a marks a slot that has not been filled yet, so the first composition always
            // builds the handler.
            if (verseActionChanged || verseActionSlot == empty) {
                verseActionSlot = new ys(verse, this.navigation, this.isFavorite, this.playbackState, this.onFavoriteToggle, this.onPlay);
                composer.f0(verseActionSlot);
            }
            xq0 verseAction = (xq0) verseActionSlot;
            // The play handler depends on a different input set from the verse handler, including
            // the playing state, the controller holder, the items and progress.
            boolean playActionChanged = composer.f(playing) | composer.h(this.controllerHolder) | composer.h(this.items) | composer.h(verse) | composer.f(this.progress) | composer.f(this.onFavoriteToggle);
            Object playActionSlot = composer.L();
            if (playActionChanged || playActionSlot == empty) {
                playActionSlot = new ys(this.controllerHolder, this.items, verse, playing, this.progress, this.onFavoriteToggle);
                composer.f0(playActionSlot);
            }
            xq0 playAction = (xq0) playActionSlot;
            int callFlags = Verse.$stable | 0x40;
            ke defaultColors = ke.k;
            lv0.g(verse, translationAuthor, expanded, isCurrent, notPlaying, selectedTranslation, wordCounts, this.colors, scale, verseAction, playAction, composer, callFlags);
            // The divider colour comes from colors.e combined with 0.3f through bx.b.
            long dividerColor = bx.b(0.3f, this.colors.e);
            ScriptureUiUtils.FillWithBrush(vn.N(ys1.a, 14.0f, 0.0f, 2), 0.0f, dividerColor, composer, 6, 2);
            // These close what the Z and W calls above opened.
            composer.p(true);
            composer.p(false);
        } else {
            composer.R();
        }
        return me3.a;
    }
}
