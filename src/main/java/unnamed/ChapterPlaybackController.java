/*
 * Acts as a callback that coordinates verse selection and playback for one chapter through state
 * holders shared with its caller. The first call sets initialized and may report the initial verse
 * to onVerseSelected, then sets awaitingResult. A later call that finds awaitingResult set clears
 * it and reconciles the player's current chapter and verse with the pending verse id. It does this
 * either through follow mode or by scrolling the list and calling the player, and then clears the
 * pending id. A call that matches neither case changes nothing.
 */
package unnamed;

import com.rendavio.gitavani.model.Verse;

import java.util.Iterator;
import java.util.List;

public final class ChapterPlaybackController implements xq0 {
    public final int initialVerse;
    public final boolean autoScroll;
    public final List verses;
    public final tg0 player;
    public final int chapter;
    public final boolean checkPlayback;
    public final mw1 initialized;
    public final ed1 lifecycle;
    public final mw1 pendingVerseId;
    public final zq0 onVerseSelected;
    public final mw1 activeSelection;
    public final mw1 awaitingResult;
    public final mw1 followMode;
    public final mw1 targetVerseId;
    public final x40 scope;
    public final boolean hasHeader;
    public final List items;
    public final ha1 listState;
    public final mw1 playbackState;
    public final zz2 selectedSource;

    public ChapterPlaybackController(int initialVerse, boolean autoScroll, List verses, tg0 player, int chapter, boolean checkPlayback, mw1 initialized, ed1 lifecycle, mw1 pendingVerseId, zq0 onVerseSelected, mw1 activeSelection, mw1 awaitingResult, mw1 followMode, mw1 targetVerseId, x40 scope, boolean hasHeader, List items, ha1 listState, mw1 playbackState, zz2 selectedSource) {
        this.initialVerse = initialVerse;
        this.autoScroll = autoScroll;
        this.verses = verses;
        this.player = player;
        this.chapter = chapter;
        this.checkPlayback = checkPlayback;
        this.initialized = initialized;
        this.lifecycle = lifecycle;
        this.pendingVerseId = pendingVerseId;
        this.onVerseSelected = onVerseSelected;
        this.activeSelection = activeSelection;
        this.awaitingResult = awaitingResult;
        this.followMode = followMode;
        this.targetVerseId = targetVerseId;
        this.scope = scope;
        this.hasHeader = hasHeader;
        this.items = items;
        this.listState = listState;
        this.playbackState = playbackState;
        this.selectedSource = selectedSource;
    }

    @Override
    public final Object a() {
        mw1 initialized = this.initialized;
        boolean alreadyInitialized = (Boolean) initialized.getValue();
        int chapter = this.chapter;
        mw1 pendingVerseId = this.pendingVerseId;
        mw1 awaitingResult = this.awaitingResult;
        if (!alreadyInitialized) {
            // First run: select the requested verse once the lifecycle is resumed.
            initialized.setValue(Boolean.TRUE);
            int initialVerse = this.initialVerse;
            // A verse number of zero or less, or autoScroll being off, skips the lookup, but
            // initialized is already set, so the lookup is never retried.
            if (initialVerse > 0 && this.autoScroll) {
                Iterator iterator = this.verses.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!vw.m(((Verse) candidate).a, "BG" + chapter + "." + initialVerse));
                Verse verse = (Verse) candidate;
                if (verse != null) {
                    String verseId = verse.a;
                    ed1 lifecycle = this.lifecycle;
                    uc1 state = lifecycle.h;
                    uc1 resumed = uc1.RESUMED;
                    // Before the lifecycle reaches RESUMED, the verse is neither recorded nor
                    // reported, and awaitingResult is left as it was.
                    if (state.compareTo(resumed) >= 0) {
                        pendingVerseId.setValue(verseId);
                        if (lifecycle.h.compareTo(resumed) >= 0) {
                            this.activeSelection.setValue(null);
                            awaitingResult.setValue(Boolean.TRUE);
                            this.onVerseSelected.b(verseId);
                        }
                    }
                }
            }
        } else if ((Boolean) awaitingResult.getValue()) {
            awaitingResult.setValue(Boolean.FALSE);
            tg0 player = this.player;
            // The player's chapter and verse are read as numbers from its l and n state values.
            int currentChapter = ((Number) ((gh2) player.l).j.getValue()).intValue();
            int currentVerse = ((Number) ((gh2) player.n).j.getValue()).intValue();
            mw1 followMode = this.followMode;
            // In follow mode the target becomes the verse the player is on, but only when a verse
            // id is pending and the player is in this chapter.
            if ((Boolean) followMode.getValue()) {
                if ((String) pendingVerseId.getValue() != null && currentChapter == chapter) {
                    String verseId = "BG" + chapter + "." + currentVerse;
                    this.targetVerseId.setValue(verseId);
                }
            } else {
                String pending = (String) pendingVerseId.getValue();
                x40 scope = this.scope;
                ha1 listState = this.listState;
                if (pending != null) {
                    // If the player is in another chapter, the list and the player are left alone,
                    // but the pending id is still cleared below.
                    if (currentChapter == chapter) {
                        String verseId = cm0.f(chapter, currentVerse, "BG", ".");
                        // When the player's verse differs from the pending one, the list scrolls
                        // to the position a7.c finds for it, and a null position skips the scroll;
                        // a matching verse runs a7.e on the list instead.
                        if (!verseId.equals((String) pendingVerseId.getValue())) {
                            Integer position = a7.c(this.hasHeader, this.items, verseId);
                            if (position != null) {
                                int itemIndex = position;
                                a7.B(scope, null, new ht(false, listState, itemIndex, null), 3);
                            }
                        } else {
                            a7.e(listState, scope);
                        }
                        // This call follows either branch, so the player gets this chapter, its
                        // current verse and the tag "chapter" whenever it is in this chapter.
                        player.j(chapter, currentVerse, "chapter");
                    }
                } else {
                    a7.e(listState, scope);
                    // With no pending id, a7.f runs with the selected source unless checkPlayback
                    // is set and the playback state's e flag is true.
                    if (!this.checkPlayback || !((du) this.playbackState.getValue()).e) {
                        a7.f(player, followMode, (String) this.selectedSource.getValue());
                    }
                }
            }
            // Clearing the pending id at this point means each awaited result is handled once,
            // whichever branch ran.
            pendingVerseId.setValue(null);
        }
        return me3.a;
    }
}
