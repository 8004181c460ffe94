/*
 * The app's root composable body, installed by MainActivity. On its first pass it loads the core
 * data into a remembered GitaDataService (DataLoadCoroutine variant 3) and remembers the screen
 * state: the selected chapter and the language state ("english" or "hindi"). With no chapter
 * selected it lists the chapters; tapping one selects it. With a chapter selected it shows that
 * chapter's screen: a back item that clears the selection, the page header of ChapterPageContent
 * and the chapter's verse ids.
 */
package unnamed;

import com.rendavio.gitavani.model.Chapter;
import com.rendavio.gitavani.model.Verse;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class AppContentLambda implements TwoArgFunction {
    public final ComposeActivity activity;
    public final byte variant;

    public AppContentLambda(ComposeActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        AppComposer composer = (AppComposer) first;
        composer.startReplaceGroup(-1019388261);
        Object serviceSlot = composer.rememberedValue();
        if (serviceSlot == ComposerEmpty.INSTANCE) {
            GitaDataService service = new GitaDataService();
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DataLoadCoroutine(this.activity, service, null));
            } catch (InterruptedException error) {
                throw new RuntimeException(error);
            }
            composer.updateRememberedValue(service);
            serviceSlot = service;
        }
        GitaDataService service = (GitaDataService) serviceSlot;
        Object chapterSlot = composer.rememberedValue();
        if (chapterSlot == ComposerEmpty.INSTANCE) {
            chapterSlot = ComposeUtils.mutableStateOf(null);
            composer.updateRememberedValue(chapterSlot);
        }
        ObservableState selectedChapter = (ObservableState) chapterSlot;
        Object languageSlot = composer.rememberedValue();
        if (languageSlot == ComposerEmpty.INSTANCE) {
            languageSlot = ComposeUtils.mutableStateOf("english");
            composer.updateRememberedValue(languageSlot);
        }
        ObservableState languageState = (ObservableState) languageSlot;
        Chapter chapter = (Chapter) selectedChapter.getValue();
        if (service.loadError != null) {
            composer.emitNode("Text", service.loadError, null);
        } else if (chapter == null) {
            composer.startNode("Column", "Chapters", null);
            for (Chapter item : (List<Chapter>) service.chapters) {
                composer.emitNode("Item", "Chapter " + item.chapterNumber + ": " + item.name, () -> {
                    selectedChapter.setValue(item);
                    return UnitValue.INSTANCE;
                });
            }
            composer.endNode();
        } else {
            composer.startNode("Column", "Chapter " + chapter.chapterNumber + ": " + chapter.name, null);
            composer.emitNode("Item", "Back", () -> {
                selectedChapter.setValue(null);
                return UnitValue.INSTANCE;
            });
            // The chapter's page header (page index and count, meaning in the language state). The
            // verses of a chapter stand on one page until the verse rows (VerseItem) are joined.
            composer.startReplaceGroup(-1019388262);
            Object pageSlot = composer.rememberedValue();
            if (pageSlot == ComposerEmpty.INSTANCE) {
                pageSlot = new ObservableState[] {ComposeUtils.mutableStateOf(Boolean.FALSE), ComposeUtils.mutableStateOf(null), ComposeUtils.mutableStateOf(Boolean.FALSE), ComposeUtils.mutableStateOf(0), ComposeUtils.mutableStateOf(1), ComposeUtils.mutableStateOf(0)};
                composer.updateRememberedValue(pageSlot);
            }
            ObservableState[] page = (ObservableState[]) pageSlot;
            new ChapterPageContent(chapter, ColorPalette.defaultPalette, page[0], page[1], page[2], null, page[3], page[4], page[5], languageState).invoke(null, composer, 0);
            composer.endReplaceGroup();
            List verses = (List) service.versesByChapter.get(Integer.valueOf(chapter.chapterNumber));
            if (verses != null) {
                for (Object verse : verses) {
                    composer.emitNode("Text", "Verse " + ((Verse) verse).id, null);
                }
            }
            composer.endNode();
        }
        composer.endGroup(false);
        return UnitValue.INSTANCE;
    }
}
