/*
 * The app's root composable body, installed by MainActivity. On its first pass it loads the core
 * data into a remembered GitaDataService (DataLoadCoroutine variant 3) and remembers the screen
 * state: the selected chapter and the language state ("english" or "hindi"). With no chapter
 * selected it lists the chapters; tapping one selects it. With a chapter selected it shows that
 * chapter's screen and a back item that clears the selection. The chapter's page content
 * (ChapterPageContent) is still outside the build, so the chapter screen shows its title, meaning
 * and verse ids for now.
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
            // Hook for ChapterPageContent (reader): until it is in the build the meaning is picked
            // here the way it picks it.
            String language = (String) languageState.getValue();
            composer.emitNode("Text", language.equals("hindi") ? chapter.meaning.hindi : chapter.meaning.english, null);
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
