/*
 * Runs one of six suspendable tasks chosen by variant: searching verses for a query, replacing the
 * task held in a JobSlot, loading one chapter's commentary, loading the core Gita data into the
 * service, applying theme settings to the activity, and launching controller steps. invoke first
 * calls create, which builds a new instance carrying the same variant, input and owner. It then
 * runs invokeSuspend on that copy with Unit. For variants 1 and 5, create stores the scope passed
 * in as owner, so invokeSuspend can launch child tasks in it. Each branch calls throwOnFailure on
 * the incoming result before its main work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;

import com.rendavio.gitavani.model.Chapter;
import com.rendavio.gitavani.model.Commentary;
import com.rendavio.gitavani.model.GitaData;
import com.rendavio.gitavani.model.Translation;
import com.rendavio.gitavani.model.Verse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

/**
 * Coroutine block shared by several tasks; {@link #variant} selects which one runs.
 */
public final class DataLoadCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * 0 to 4 pick a specific branch; any other value falls to the controller-step default in both
     * create and invokeSuspend.
     */
    public final byte variant;
    /**
     * Task argument by variant: query state, job slot, verse, context, theme state or step
     * controller.
     */
    public final Object input;
    /**
     * Service or activity the task acts on; for variants 1 and 5, create overwrites it with the
     * scope value.
     */
    public Object owner;

    public DataLoadCoroutine(Context context, GitaDataService service, Continuation completion) {
        super(2, completion);
        variant = 3;
        input = context;
        owner = service;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Cases 4 and default discard invokeSuspend's value and return Unit; the others return its
        // result, such as the match list or the commentary outcome.
        switch (this.variant) {
            case 0: {
                return ((DataLoadCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((DataLoadCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((DataLoadCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((DataLoadCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                ((DataLoadCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((DataLoadCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Rebuilds an instance of the same variant, casting the stored input and owner back to the
        // types that variant was created with; a mismatch fails with ClassCastException.
        switch (this.variant) {
            case 0: {
                return new DataLoadCoroutine((GitaDataService) this.owner, (MutableState) this.input, completion, (byte) 0);
            }
            case 1: {
                DataLoadCoroutine block = new DataLoadCoroutine((JobSlot) this.input, completion, (byte) 1);
                block.owner = value;
                return block;
            }
            case 2: {
                return new DataLoadCoroutine((GitaDataService) this.owner, (Verse) this.input, completion, (byte) 2);
            }
            case 3: {
                return new DataLoadCoroutine((Context) this.input, (GitaDataService) this.owner, completion);
            }
            case 4: {
                return new DataLoadCoroutine((Activity) this.owner, (MutableState) this.input, completion, (byte) 4);
            }
            default: {
                DataLoadCoroutine block = new DataLoadCoroutine((StepController) this.input, completion, (byte) 5);
                block.owner = value;
                return block;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        boolean stored = false;
        switch (this.variant) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The query is trimmed and lower-cased with Locale.ROOT, and each verse field is
                // lower-cased the same way, so matching ignores case and surrounding spaces in the
                // query.
                String query = StringsKt.trim((CharSequence) ((MutableState) this.input).getValue()).toString().toLowerCase(Locale.ROOT);
                Iterable verses = ((GitaDataService) this.owner).verses;
                ArrayList matches = new ArrayList<>();

                // A verse matches if the query appears in its slok, else its transliteration, else
                // any translation text; the labelled continue moves to the next verse once the
                // translations run out.
                verseLoop:
                for (Object item : verses) {
                    Verse verse = (Verse) item;
                    String slok = verse.slok.toLowerCase(Locale.ROOT);
                    if (!StringsKt.contains(slok, query, false)) {
                        String transliteration = verse.transliteration.toLowerCase(Locale.ROOT);
                        if (!StringsKt.contains(transliteration, query, false)) {
                            List translations = verse.translations;
                            // A verse with an empty translation list and no match in slok or
                            // transliteration is skipped here.
                            if (translations != null && translations.isEmpty()) {
                                continue;
                            }

                            Iterator iterator = translations.iterator();
                            String text;
                            do {
                                if (!iterator.hasNext()) {
                                    continue verseLoop;
                                }

                                text = ((Translation) iterator.next()).text.toLowerCase(Locale.ROOT);
                            } while (!StringsKt.contains(text, query, false));
                        }
                    }

                    matches.add(item);
                }

                // Matches keep the order of service.verses.
                return matches;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.owner;
                ResultKt.throwOnFailure(result);
                JobSlot slot = (JobSlot) this.input;
                AtomicReference current = slot.current;
                // The slot is emptied first and its previous handle is handed to the SlotBlock the
                // new task runs.
                Job previous = (Job) current.getAndSet(null);
                Job task = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SlotBlock(previous, slot, null, (byte) 1));

                // store the new task unless another one was stored first
                while (true) {
                    // Returns true when the slot was still empty and now holds this task. If a
                    // different task is already stored, it returns false without retrying. The
                    // loop repeats only when the slot went back to null between the two checks.
                    if (current.compareAndSet(null, task)) {
                        stored = true;
                    } else if (current.get() == null) {
                        continue;
                    }
                    return stored;
                }
            }
            case 2: {
                GitaDataService service = (GitaDataService) this.owner;
                Verse verse = (Verse) this.input;
                // The chapter number picks the asset file, e.g. chapter 2 reads commentary/2.json.
                int chapter = verse.chapter;
                ResultKt.throwOnFailure(result);

                try {
                    Context appContext = service.appContext;
                    if (appContext == null) {
                        // appContext must be set before this task runs; a null value raises an
                        // error here instead of loading.
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }

                    InputStream stream = appContext.getAssets().open("commentary/" + chapter + ".json");
                    Map commentaries;
                    try {
                        Json json = service.json;
                        KSerializer keySerializer = StringSerializer.INSTANCE;
                        KSerializer serializer = Commentary.Companion.serializer();
                        KSerializer listCodec = BuiltinSerializersKt.ListSerializer(serializer);
                        // The file decodes as a map from verse id to that verse's list of
                        // Commentary entries.
                        commentaries = (Map) JvmStreamsKt.decodeFromStream(json, BuiltinSerializersKt.MapSerializer(keySerializer, listCodec), stream);
                    } catch (Throwable error) {
                        // On a decode failure the stream is closed with the error attached and the
                        // error rethrown to the outer handlers; on success it is closed just after
                        // this block.
                        CloseableKt.closeFinally(stream, error);
                        throw error;
                    }

                    stream.close();
                    // The whole chapter's map is cached under its chapter number, not just this
                    // verse's entries.
                    service.commentaryCache.put(Integer.valueOf(chapter), commentaries);
                    List list = (List) commentaries.get(verse.id);
                    // A verse with no entry in the file yields an empty list rather than a
                    // failure.
                    List entries = list == null ? EmptyList.INSTANCE : list;
                    return new CommentaryLoaded(entries);
                } catch (Exception error) {
                    Log.e("GitaDataService", "Commentary for chapter " + chapter + " not loaded", error);
                    return CommentaryFailed.INSTANCE;
                } catch (OutOfMemoryError error) {
                    Log.e("GitaDataService", "Commentary for chapter " + chapter + " ran out of memory", error);
                    // After running out of memory, the whole cache is emptied before failure is
                    // reported.
                    service.commentaryCache.evictAll();
                    return CommentaryFailed.INSTANCE;
                }
            }
            case 3: {
                Context context = (Context) this.input;
                GitaDataService service = (GitaDataService) this.owner;
                ResultKt.throwOnFailure(result);
                // Start point for the elapsed milliseconds reported in the ready log.
                long startTime = SystemClock.elapsedRealtime();
                int logResult;

                try {
                    InputStream stream = context.getAssets().open("gita_core.json");
                    GitaData data;
                    try {
                        Json json = service.json;
                        data = (GitaData) JvmStreamsKt.decodeFromStream(json, GitaData.Companion.serializer(), stream);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(stream, error);
                        throw error;
                    }

                    stream.close();
                    // Chant data and word timings load after the core file is closed. A failure in
                    // either skips every service assignment below, so initialized keeps its
                    // earlier value.
                    Map chantData = service.loadChantData(context);
                    Map wordTimes = service.loadWordTimes(context);
                    List chapters = data.chapters;
                    List verses = data.verses;
                    // initialized is set only after chapters, verses, the three lookup maps, chant
                    // data and word times have all been assigned.
                    service.chapters = chapters;
                    service.verses = verses;

                    // The map is presized from the verse count through MapSizing, never below 16.
                    int verseCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(verses, 10));
                    Map versesById = new LinkedHashMap<>(verseCapacity < 16 ? 16 : verseCapacity);
                    for (Object item : verses) {
                        // A duplicate id keeps the later verse, while the entry keeps its first
                        // insertion position.
                        versesById.put(((Verse) item).id, item);
                    }
                    service.versesById = versesById;

                    // Groups verses by chapter number, with chapters in order of first appearance
                    // and verses in file order within each group.
                    LinkedHashMap versesByChapter = new LinkedHashMap<>();
                    for (Object item : verses) {
                        Integer key = Integer.valueOf(((Verse) item).chapter);
                        Object group = versesByChapter.get(key);
                        if (group == null) {
                            group = new ArrayList<>();
                            versesByChapter.put(key, group);
                        }
                        ((List) group).add(item);
                    }
                    service.versesByChapter = versesByChapter;

                    Iterable chapterList = data.chapters;
                    int chapterCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(chapterList, 10));
                    Map chaptersByNumber = new LinkedHashMap<>(chapterCapacity >= 16 ? chapterCapacity : 16);
                    for (Object item : chapterList) {
                        chaptersByNumber.put(Integer.valueOf(((Chapter) item).chapterNumber), item);
                    }
                    service.chaptersByNumber = chaptersByNumber;
                    service.chantData = chantData;
                    service.wordTimes = wordTimes;
                    service.initialized = true;
                    // The return value of the log call becomes the task's result in both success
                    // and failure.
                    logResult = Log.i("GitaDataService",
                            "Data ready in " + (SystemClock.elapsedRealtime() - startTime)
                            + " ms: " + service.chapters.size() + " chapters, " + service.verses.size() + " verses");
                } catch (Exception error) {
                    // The message is stored in service.loadError as the fixed prefix plus the
                    // exception's message, and the same text is logged.
                    logResult = Log.e("GitaDataService", service.loadError = "Failed to load Gita data: " + error.getMessage(), error);
                } catch (OutOfMemoryError error) {
                    // Out of memory gets a fixed loadError text; the error's own message is not
                    // used.
                    service.loadError = "Failed to load Gita data: this device ran out of memory.";
                    logResult = Log.e("GitaDataService", "Failed to load Gita data: this device ran out of memory.", error);
                }

                return Integer.valueOf(logResult);
            }
            case 4: {
                State themeState = (MutableState) this.input;
                Activity activity = (Activity) this.owner;
                ResultKt.throwOnFailure(result);
                // The splash-screen theme is set only on API 31 and later, where getSplashScreen
                // exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.getSplashScreen().setSplashScreenTheme(ThemeUtils.themeResId(((ThemeSettings) themeState.getValue()).themeName));
                }

                // Dark mode is on exactly when the theme is named dusk.
                ThemeUtils.applyTheme(activity, ((ThemeSettings) themeState.getValue()).themeName.equals("dusk"));
                Window window = activity.getWindow();
                // The window background uses the theme's background color converted to an ARGB
                // int.
                int color = UiSupport.toArgb(((ThemeSettings) themeState.getValue()).backgroundColor);
                window.setBackgroundDrawable(new ColorDrawable(color));
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.owner;
                ResultKt.throwOnFailure(result);
                StepController controller = (StepController) this.input;
                // Each of the four checks independently launches its own ControllerStep, numbered
                // 0 to 3, so one run can start several steps.
                StepFlags flags = controller.flags;
                if (flags.needsFirstStep()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerStep(controller, null, (byte) 0));
                }

                if (flags.needsSecondStep()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerStep(controller, null, (byte) 1));
                }

                if (flags.needsThirdStep()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerStep(controller, null, (byte) 2));
                }

                if (flags.fourthStepState.getValue()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerStep(controller, null, (byte) 3));
                }

                return unit;
            }
        }
    }

    /**
     * In create this serves variants 1 and 5, whose owner is filled in afterwards.
     */
    public DataLoadCoroutine(Object argument, Continuation completion, byte kind) {
        super(2, completion);
        variant = kind;
        input = argument;
    }

    /**
     * Carries both owner and input; create uses it for variants 0, 2 and 4.
     */
    public DataLoadCoroutine(Object target, Object argument, Continuation completion, byte kind) {
        super(2, completion);
        variant = kind;
        owner = target;
        input = argument;
    }
}
