/*
 * The app's root composable body, installed by MainActivity. On its first pass it loads the core
 * data into a remembered GitaDataService (DataLoadCoroutine variant 3, then initialize for the
 * commentary and the verse lines) and remembers the screen state: the selected chapter, the
 * language state ("english" or "hindi") with the translation author, the search query, the verse in
 * a learn session and the chapter page states of ChapterPageContent. With no chapter selected it
 * shows the search field, the verses that match the query (DataLoadCoroutine variant 0) and the
 * chapters; tapping one opens it. A chapter's screen shows a back item, the page header, the
 * author list (LanguageListContent) when shown, the page's verse rows (VerseItem) and, for the
 * open verse, its lesson clip, learn and share controls.
 */
package unnamed;

import android.content.Context;

import com.rendavio.gitavani.MainActivity;
import com.rendavio.gitavani.model.Chapter;
import com.rendavio.gitavani.model.Commentary;
import com.rendavio.gitavani.model.Translation;
import com.rendavio.gitavani.model.Verse;
import com.rendavio.gitavani.model.VerseWords;
import com.rendavio.gitavani.model.WordPart;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Invoked with the composer as its first argument. The second argument is not read. Each pass
 * shows exactly one screen, checked in this order: the load error, the learn session, the chapter
 * list, then the open chapter.
 */
public final class AppContentLambda implements Function2<Object, Object, Object> {
    /** Verses on one page of a chapter screen. */
    public static final int VERSES_PER_PAGE = 1;

    /**
     * Serves as the Context for loading data, the view model store and the preferences, and is
     * cast to MainActivity to reach its chapter player.
     */
    public final ComposeActivity activity;
    public final byte variant;

    public AppContentLambda(ComposeActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    /**
     * Runs a suspend block to completion on the calling thread, so every load or query made during
     * a pass blocks until it finishes. Function2.invoke declares no checked exceptions, so an
     * interrupt comes back wrapped in a RuntimeException.
     */
    private static Object run(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Each call takes the composer's next remembered slot, so the calls must come in the same
     * order on every pass. The caller builds initial each time, but it is stored only when the
     * slot is still empty and is otherwise dropped.
     */
    private static Object remember(AppComposer composer, Object initial) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerEmpty.INSTANCE) {
            composer.updateRememberedValue(initial);
            return initial;
        }
        return slot;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        AppComposer composer = (AppComposer) first;
        // Opens the group that endGroup closes at the end of invoke. Every path between the two
        // must keep the same slot order.
        composer.startReplaceGroup(-1019388261);
        Object serviceSlot = composer.rememberedValue();
        // The service is created and both loads run only on the first pass. Later passes reuse the
        // stored instance, so the data is loaded once for the composition's lifetime.
        if (serviceSlot == ComposerEmpty.INSTANCE) {
            GitaDataService service = new GitaDataService();
            run(new DataLoadCoroutine(this.activity, service, null));
            run((scope, continuation) -> service.initialize(this.activity, (kotlin.coroutines.Continuation) continuation));
            composer.updateRememberedValue(service);
            serviceSlot = service;
        }
        GitaDataService service = (GitaDataService) serviceSlot;
        ObservableState selectedChapter = (ObservableState) remember(composer, ComposeUtils.mutableStateOf(null));
        ObservableState languageState = (ObservableState) remember(composer, ComposeUtils.mutableStateOf("english"));
        // The default author is the first English author, to match the "english" language default
        // on the line above.
        ObservableState authorState = (ObservableState) remember(composer, ComposeUtils.mutableStateOf(TranslationSelector.englishAuthors.get(0)));
        ObservableState queryState = (ObservableState) remember(composer, ComposeUtils.mutableStateOf(""));
        ObservableState learnState = (ObservableState) remember(composer, ComposeUtils.mutableStateOf(null));
        ObservableState clipState = (ObservableState) remember(composer, ComposeUtils.mutableStateOf(null));
        ObservableState speedState = (ObservableState) remember(composer, ComposeUtils.mutableStateOf(1.0f));
        // The chapter page states: shown panel, selected verse, expanded, page index, page count, scroll.
        ObservableState[] page = (ObservableState[]) remember(composer, new ObservableState[] {ComposeUtils.mutableStateOf(Boolean.FALSE), ComposeUtils.mutableStateOf(null), ComposeUtils.mutableStateOf(Boolean.FALSE), ComposeUtils.mutableStateOf(0), ComposeUtils.mutableStateOf(1), ComposeUtils.mutableStateOf(0)});
        // A scope kept across passes, so the clip flag collector and the play clip coroutines are
        // not tied to one pass.
        CoroutineScope scope = (CoroutineScope) remember(composer, CoroutineScopeKt.MainScope());
        // The clip player that MainActivity pauses on a real stop, resolved under the same key.
        ViewModelResolver resolver = new ViewModelResolver(this.activity.getViewModelStore(), ViewModelHelpers.defaultFactory(this.activity), ViewModelHelpers.defaultExtras(this.activity));
        KClass modelClass = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
        AudioClipPlayer clips = ((PlayerViewModel) resolver.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClass.getQualifiedName()))).audioPlayer;
        // This reads the slot after the scope's. On the first pass the collector is launched once
        // and its Job is stored there, so later passes find the slot filled and do not launch it
        // again.
        if (composer.rememberedValue() == ComposerEmpty.INSTANCE) {
            // The clip player's playing flag reaches the screen through clipState ("<clip> <playing>").
            composer.updateRememberedValue(BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> clips.isPlayingFlow().collect((playing, next) -> {
                clipState.setValue(clips.getCurrentClipFlow().getValue() + " " + playing);
                return Unit.INSTANCE;
            }, continuation)));
        }
        Chapter chapter = (Chapter) selectedChapter.getValue();
        // A load error hides every other screen, including a learn session or an open chapter.
        if (service.loadError != null) {
            composer.emitNode("Text", service.loadError, null);
        } else if (learnState.getValue() != null) {
            learnScreen(composer, service, (String) learnState.getValue(), learnState, clips, scope);
        } else if (chapter == null) {
            composer.startNode("Column", "Chapters", null);
            String query = (String) queryState.getValue();
            TextFields.textField("Search", query, text -> {
                queryState.setValue(text);
                return Unit.INSTANCE;
            }, composer);
            // A blank or whitespace-only query shows no results. Otherwise the search runs again,
            // blocking, on every pass and reads the query through queryState.
            if (!query.trim().isEmpty()) {
                List matches = (List) run(new DataLoadCoroutine(service, (MutableState) queryState, null, (byte) 0));
                composer.emitNode("Text", matches.size() + " verses found", null);
                for (Object match : matches) {
                    Verse verse = (Verse) match;
                    // Opening a match goes to the page that holds that verse and selects it.
                    composer.emitNode("Item", "Open " + verse.id, () -> openChapter(service, verse.chapter, verse, selectedChapter, page));
                }
            }
            for (Chapter item : (List<Chapter>) service.chapters) {
                // A chapter picked from the list opens on its first page with no verse selected.
                composer.emitNode("Item", "Chapter " + item.chapterNumber + ": " + item.name, () -> openChapter(service, item.chapterNumber, null, selectedChapter, page));
            }
            composer.endNode();
        } else {
            composer.startNode("Column", "Chapter " + chapter.chapterNumber + ": " + chapter.name, null);
            // Back only clears the chapter. The page states stay until the next openChapter resets
            // them.
            composer.emitNode("Item", "Back", () -> {
                selectedChapter.setValue(null);
                return Unit.INSTANCE;
            });
            composer.startReplaceGroup(-1019388262);
            // The page array goes in by position: shown panel, selected verse, expanded, then page
            // index, page count and scroll after the null argument.
            new ChapterPageContent(chapter, ColorPalette.defaultPalette, page[0], page[1], page[2], null, page[3], page[4], page[5], languageState).invoke(null, composer, 0);
            composer.endReplaceGroup();
            String language = (String) languageState.getValue();
            String author = (String) authorState.getValue();
            // The button toggles page[0], the flag that decides whether the author list is shown
            // below.
            Buttons.textButton("Translation: " + author, () -> {
                page[0].setValue(!(Boolean) page[0].getValue());
                return Unit.INSTANCE;
            }, composer);
            if ((Boolean) page[0].getValue()) {
                // A pick sets the language and the author together, so the next pass resolves
                // translations with both.
                new LanguageListContent(ColorPalette.defaultPalette, language, author, (Function2) (pickedLanguage, pickedAuthor) -> {
                    languageState.setValue(pickedLanguage);
                    authorState.setValue(pickedAuthor);
                    return Unit.INSTANCE;
                }, page[0]).invoke(null, composer, 0);
            }
            // Expects a verse list for every chapter that can be opened. openChapter relies on the
            // same lookup.
            List<Verse> chapterVerses = service.versesByChapter.get(chapter.chapterNumber);
            List<String> mediaIds = new ArrayList<>();
            for (Verse verse : chapterVerses) {
                // Ids have the form "BG<chapter>.<verse>", for example "BG2.47", which
                // ChapterQueue.parseVerseId reads back as (2, 47).
                mediaIds.add("BG" + verse.chapter + "." + verse.verse);
            }
            int pageIndex = ((Number) page[3].getValue()).intValue();
            List<Pair> rows = new ArrayList<>();
            // This is the current page's slice. With one verse per page, page index 2 gives
            // subList(2, 3), the third verse. Math.min shortens the last page, but the start,
            // pageIndex * VERSES_PER_PAGE, must not go past the verse count.
            for (Verse verse : chapterVerses.subList(pageIndex * VERSES_PER_PAGE, Math.min(chapterVerses.size(), (pageIndex + 1) * VERSES_PER_PAGE))) {
                // Each row pairs a verse with its translation resolved for the current language
                // and author.
                rows.add(new Pair(verse, TranslationSelector.resolveTranslation(TranslationEntry.fromTranslations(verse.translations), verse.chapter, verse.verse, language, author)));
            }
            // The playing verse of the chapter player, when this chapter is the one it holds.
            MediaControllerHolder holder = ((MainActivity) this.activity).chapterPlayer;
            PlaybackStatus status = (PlaybackStatus) holder.state.getValue();
            // The player must hold this chapter and its index must lie inside the list before that
            // index is used. For example, currentIndex 5 in a 72-verse chapter picks
            // chapterVerses[5].
            boolean thisChapter = status.chapter != null && status.chapter == chapter.chapterNumber && status.currentIndex < chapterVerses.size();
            String playingId = thisChapter ? chapterVerses.get(status.currentIndex).id : null;
            String selectedId = (String) page[1].getValue();
            Verse selected = selectedId == null ? null : service.versesById.get(selectedId);
            // The commentary is fetched again, blocking, on each pass while a verse is selected.
            // It is null when none is selected.
            MutableValueState commentary = new MutableValueState(selected == null ? null : commentaryText(service, selected, language));
            // The playing flag passed in is true only when the player is playing this chapter.
            VerseItem item = new VerseItem(rows, ModifierRoot.INSTANCE, playingId, selectedId, service, ColorPalette.defaultPalette, page[1], null, null, null, status,
                    new MutableValueState(thisChapter && status.isPlaying), holder, mediaIds, speedState, page[2], commentary, new MutableValueState(1.0f));
            for (int index = 0; index < rows.size(); index++) {
                // The same VerseItem body is called once per row index on the current page.
                item.invoke(null, index, composer, 0);
            }
            if (selected != null) {
                // The clip, learn and share controls appear only for the selected verse, below the
                // page's rows.
                verseControls(composer, service, selected, rows, clips, clipState, learnState, scope, (Boolean) page[2].getValue());
            }
            composer.endNode();
        }
        // Closes the group opened at the top of invoke.
        composer.endGroup(false);
        return Unit.INSTANCE;
    }

    /**
     * All page states are set before the chapter, so the chapter screen's first pass already sees
     * the new page.
     */
    private static Object openChapter(GitaDataService service, int chapterNumber, Verse verse, ObservableState selectedChapter, ObservableState[] page) {
        List<Verse> verses = service.versesByChapter.get(chapterNumber);
        // The page is the verse's position divided by VERSES_PER_PAGE. For example, position 46
        // gives page 46 at one verse per page, or page 4 at ten.
        page[3].setValue(verse == null ? 0 : verses.indexOf(verse) / VERSES_PER_PAGE);
        // This is ceiling division. For example, 47 verses at ten per page gives (47 + 9) / 10 = 5
        // pages, and at one per page gives 47.
        page[4].setValue((verses.size() + VERSES_PER_PAGE - 1) / VERSES_PER_PAGE);
        page[1].setValue(verse == null ? null : verse.id);
        // Opening a chapter always starts with the author list closed.
        page[0].setValue(Boolean.FALSE);
        selectedChapter.setValue(service.chaptersByNumber.get(chapterNumber));
        return Unit.INSTANCE;
    }

    /** The verse's commentary in the chosen language (all of it when none is in that language). */
    private static String commentaryText(GitaDataService service, Verse verse, String language) {
        // Any result other than CommentaryLoaded, such as CommentaryFailed, gives the
        // chapter-level message.
        Object result = run(new DataLoadCoroutine(service, verse, null, (byte) 2));
        if (!(result instanceof CommentaryLoaded)) {
            return "No commentary is available for this chapter.";
        }
        List entries = ((CommentaryLoaded) result).getEntries();
        StringBuilder text = new StringBuilder();
        // The first pass keeps only entries in the chosen language. The second pass runs only if
        // the first found nothing, and then keeps every entry. For example, "hindi" with only
        // English entries returns all the English ones.
        for (boolean anyLanguage : new boolean[] {false, true}) {
            for (Object entry : entries) {
                Commentary commentary = (Commentary) entry;
                if (anyLanguage || String.valueOf(commentary.language).equalsIgnoreCase(language)) {
                    // The first entry gets the "Commentary: " prefix, later ones are separated by
                    // a space, and each ends with its author in parentheses.
                    text.append(text.length() == 0 ? "Commentary: " : " ").append(commentary.text).append(" (").append(commentary.author).append(")");
                }
            }
            if (text.length() > 0) {
                return text.toString();
            }
        }
        // Reached when the chapter loaded but has no entries for this verse.
        return "No commentary for this verse.";
    }

    private void verseControls(AppComposer composer, GitaDataService service, Verse verse, List<Pair> rows, AudioClipPlayer clips, ObservableState clipState,
            ObservableState learnState, CoroutineScope scope, boolean expanded) {
        String clip = "BG" + verse.chapter + "." + verse.verse;
        // Without word times the verse gets no Play clip button.
        List times = service.wordTimes.get(verse.id);
        clipState.getValue();
        if (clips.getCurrentClipFlow().getValue() != null) {
            composer.emitNode("Text", "Clip " + clips.getCurrentClipFlow().getValue() + (clips.isPlayingFlow().getValue() ? " playing" : " loaded"), null);
        }
        if (times != null) {
            Buttons.textButton("Play clip", () -> {
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> clips.playClip(clip, ((Number) times.get(0)).doubleValue(), ((Number) times.get(times.size() - 1)).doubleValue(), continuation));
                return Unit.INSTANCE;
            }, composer);
        }
        // Learn appears only when the verse's words are cached, since learnScreen builds the
        // session from verseCache.
        if (service.verseCache.containsKey(verse.id)) {
            Buttons.textButton("Learn", () -> {
                learnState.setValue(verse.id);
                return Unit.INSTANCE;
            }, composer);
        }
        Buttons.textButton("Share", () -> {
            Translation translation = null;
            // Finds the verse's translation whose author matches the translator resolved for its
            // row. The last match wins, and it stays null when none matches.
            for (Pair row : rows) {
                if (row.getFirst() == verse && row.getSecond() != null) {
                    for (Object candidate : verse.translations) {
                        if (((Translation) candidate).author.equals(((ResolvedTranslation) row.getSecond()).translator)) {
                            translation = (Translation) candidate;
                        }
                    }
                }
            }
            // The saved theme is passed to the share action, with "sattva" when none is saved.
            String theme = this.activity.getSharedPreferences("gitavani_settings", Context.MODE_PRIVATE).getString("selectedTheme", "sattva");
            ShareActions.shareVerse(this.activity, verse, translation, expanded, theme);
            return Unit.INSTANCE;
        }, composer);
    }

    /** The learn session of a verse: its status, the verse's words with the last take's score, play and listen. */
    private void learnScreen(AppComposer composer, GitaDataService service, String verseId, ObservableState learnState, AudioClipPlayer clips, CoroutineScope scope) {
        composer.startReplaceGroup(-1019388263);
        Object sessionSlot = composer.rememberedValue();
        // The remembered session is reused only while its language tag equals "BG" plus the verse
        // id. Otherwise a new session is built, stored in the slot and started.
        if (!(sessionSlot instanceof LearnSessionViewModel) || !((LearnSessionViewModel) sessionSlot).getLanguageTag().equals("BG" + verseId)) {
            Verse verse = service.versesById.get(verseId);
            sessionSlot = new LearnSessionViewModel(this.activity, "BG" + verse.chapter + "." + verse.verse, (VerseWords) service.verseCache.get(verseId), clips, new ProgressStore(this.activity), scope);
            composer.updateRememberedValue(sessionSlot);
            ((LearnSessionViewModel) sessionSlot).start();
        }
        LearnSessionViewModel session = (LearnSessionViewModel) sessionSlot;
        composer.startNode("Column", "Learn " + verseId, null);
        composer.emitNode("Item", "Back", () -> {
            learnState.setValue(null);
            return Unit.INSTANCE;
        });
        // The shown status is the status class's simple name without "LearnStatus", so
        // LearnStatusReady shows "Ready".
        composer.emitNode("Text", "Status: " + session.get_status().getValue().getClass().getSimpleName().replace("LearnStatus", ""), null);
        if (session.get_errorMessage().getValue() != null) {
            composer.emitNode("Text", session.get_errorMessage().getValue(), null);
        }
        AlignmentResult result = session.get_attemptResult().getValue();
        int index = 0;
        // One index runs across all lines' parts, so words line up with the result's flat column
        // list. With no result, or a shorter state list, a word is shown without a state.
        for (Object line : session.getVerse().lines) {
            for (Object part : ((com.rendavio.gitavani.model.WordLine) line).parts) {
                Object state = result == null || index >= result.states.size() ? null : result.states.get(index);
                composer.emitNode("Text", ((WordPart) part).roman + (state == null ? "" : ": " + state), null);
                index++;
            }
        }
        // The label follows the session's playing flag, and each tap asks the session to play the
        // verse.
        Buttons.textButton(session.get_isPlaying().getValue() ? "Playing" : "Play verse", () -> {
            session.playVerse();
            return Unit.INSTANCE;
        }, composer);
        Buttons.textButton("Listen", () -> {
            // The session listens only once its check found the recognizer ready, so not without the microphone.
            if (session.get_status().getValue() != LearnStatusReady.INSTANCE) return Unit.INSTANCE;
            // The listening task runs in the session's own scope, not the screen's.
            BuildersKt.launch(session.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LearnSessionTask(session, null, (byte) 0));
            return Unit.INSTANCE;
        }, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
