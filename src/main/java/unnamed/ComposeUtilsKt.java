/*
 * Gathers static helpers for a Compose-style reader screen: text layout constraints and line
 * scanning, a view-tree owner lookup, matrix and corner checks, bit packing, precondition checks
 * that build formatted messages, JSON coder guards and two composable panels. ContentPanel and
 * TranslationListPanel each open a restart group, build dirty bitmasks from the caller's change
 * flags, then either run their body or skip to the group end. Both then register a restarter
 * holding the resolved arguments. Remembered values are read and stored by position through
 * rememberedValue and updateRememberedValue, so each body must make those calls in the same
 * sequence on every composition. TranslationListPanel turns the language setting flow into state
 * with rememberCollectedState and filters translations by language and then by author before
 * drawing them.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.rendavio.gitavani.R;
import com.rendavio.gitavani.model.Translation;
import com.rendavio.gitavani.model.Verse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class ComposeUtilsKt {
    /**
     * Static and non-final; no method in this class reads or writes these three palette fields.
     */
    public static Palette primaryPalette;
    public static Palette secondaryPalette;
    public static Palette tertiaryPalette;

    public static final long constrainHeightForLines(long constraints, boolean softWrap, int overflow, float intrinsicWidth) {
        int width;
        // The incoming max width is used only when soft wrap is on or overflow is 2, 4 or 5, and
        // the constraints also have a bounded width; in every other case the width is unbounded
        // (Integer.MAX_VALUE).
        int maxWidth = ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && PackedConstraints.hasBoundedWidth(constraints))
                ? PackedConstraints.maxWidth(constraints) : Integer.MAX_VALUE;
        // A fixed width (min equal to the chosen max) is used as is; otherwise the intrinsic width
        // is rounded up and clamped. For example, intrinsic 120.3 with min 0 and max 100 ceils to
        // 121 and clamps to 100.
        if (PackedConstraints.minWidth(constraints) != maxWidth) {
            int ceiled = FloatRounding.ceilToInt(intrinsicWidth);
            int minWidth = PackedConstraints.minWidth(constraints);
            width = IntRanges.coerceIn(ceiled, minWidth, maxWidth);
        } else {
            width = maxWidth;
        }
        // Only the chosen width and the incoming max height go into the new constraints; every
        // other bound is zero.
        return LayoutUi.constraintsOf(0, width, 0, PackedConstraints.maxHeight(constraints));
    }

    public static final int indexOfLineEnd(CharSequence text, int index) {
        // Scans forward from index, including index itself, so a start that is already on a '\n'
        // returns index unchanged. If no newline is found, or index is at or past the end, the
        // text length is returned.
        int length = text.length();
        while (index < length) {
            if (text.charAt(index) == '\n') {
                return index;
            }
            index++;
        }
        return text.length();
    }

    public static final int indexOfLineStart(CharSequence text, int index) {
        // Scans backward and returns the position just after the nearest preceding '\n', or 0 when
        // there is none. For "ab\ncd" with index 4, 'c' at 3 is passed, the '\n' at 2 is found,
        // and 3 is returned.
        while (index > 0) {
            int previous = index - 1;
            if (text.charAt(previous) == '\n') {
                return index;
            }
            index = previous;
        }
        return 0;
    }

    public static final TreeLifecycleOwner findViewTreeLifecycleOwner(View view) {
        // Throws NullPointerException for a null view before the walk starts.
        view.getClass();
        while (view != null) {
            // Each level is checked for an owner stored under the view_tree_lifecycle_owner tag.
            // The nearest view that has one wins, starting with the view itself.
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            TreeLifecycleOwner owner = tag instanceof TreeLifecycleOwner ? (TreeLifecycleOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewTreeHelpers.parentOf(view);
            // The walk stops when the parent is not a View (for example, the root's parent), and
            // the method then returns null.
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final boolean isFlagSet(SemanticsNodeInfo node) {
        // True only when the node's semantics configuration holds SemanticsFlags.targetFlag as a
        // key; the value stored under it is not checked.
        return node.config().values.containsKey(SemanticsFlags.targetFlag);
    }

    public static final boolean isIdentityMatrix(float[] matrix) {
        // The 16 floats are read as a 4x4 matrix: indices 0, 5, 10 and 15 must be exactly 1 and
        // all others exactly 0. Arrays shorter than 16 return false, and entries past 15 are
        // ignored.
        return matrix.length >= 16 && matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f;
    }

    public static final boolean allEqual(RoundedBounds bounds) {
        // Each corner radius packs two 32-bit halves into one long. The top-left halves must match
        // each other, and the other three corners must equal the top-left one bit for bit.
        long radius = bounds.topLeftRadius;
        return (radius >>> 32) == (radius & 4294967295L) && radius == bounds.topRightRadius && radius == bounds.bottomRightRadius && radius == bounds.bottomLeftRadius;
    }

    public static final Object appendToList(Object current, Object item) {
        // A single item is stored as itself, without a list, so the caller must always keep the
        // returned value.
        if (current == null) {
            return item;
        }
        // An existing ArrayList is changed in place and returned.
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(item);
            return current;
        }
        // The second item promotes the single value into a new list that holds both in arrival
        // order.
        ArrayList list = new ArrayList(4);
        list.add(current);
        list.add(item);
        return list;
    }

    public static final TextMeasureHelper rememberCachedState(UiComposer composer) {
        FontResolver fontResolver = (FontResolver) composer.consume(UiLocals.fontResolver);
        MeasureSettings measureSettings = (MeasureSettings) composer.consume(UiLocals.measureSettings);
        ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
        LayoutDirectionMode direction = (LayoutDirectionMode) composer.consume(UiLocals.layoutDirection);
        // Non-short-circuit | makes every changed check run on each pass, so the composer records
        // the same comparisons in the same order. Any change rebuilds the helper.
        boolean invalid = composer.changed(fontResolver) | composer.changed(measureSettings) | composer.changed(density) | composer.changedInt(direction.ordinal()) | composer.changedInt(8);
        Object cached = composer.rememberedValue();
        if (invalid || cached == SlotMarkers.EMPTY) {
            cached = new TextMeasureHelper(fontResolver, measureSettings, density, direction);
            composer.updateRememberedValue(cached);
        }
        return (TextMeasureHelper) cached;
    }

    public static final StaticLayout createCenteredLayout(String text, TextPaint paint, float scale) {
        // The layout is a fixed 1248 pixels wide and centered, with extra line spacing of scale *
        // 3 added to the normal 1.0 multiplier and no font padding. For example, scale 2 adds 6
        // pixels between lines.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, 1248).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(scale * 3.0f, 1.0f).setIncludePad(false).build();
        // Fails fast with NullPointerException if the builder returned null.
        layout.getClass();
        return layout;
    }

    public static final TextPaint createTextPaint(float size, int color, Typeface typeface) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint paint = new TextPaint(1);
        // The requested size is tripled, matching the factor used for line spacing in
        // createCenteredLayout; 14 becomes 42.
        paint.setTextSize(size * 3.0f);
        paint.setColor(color);
        // A null typeface leaves the paint's default typeface in place.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint;
    }

    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
        // On API 34 and up, the intent is sent with ActivityOptions built by the helper for API
        // 36+ or for API 34/35. A CanceledException there is only logged.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                ActivityOptions options = ActivityOptions.makeBasic();
                if (Build.VERSION.SDK_INT >= 36) {
                    ActivityOptionsHelper.applyApi36Options(options);
                } else {
                    ActivityOptionsHelper.applyApi34Options(options);
                }
                pendingIntent.send(options.toBundle());
            } catch (PendingIntent.CanceledException e) {
                Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
            }
        } else {
            // Below API 34, a CanceledException is not caught here; it reaches the outer catch and
            // is rethrown unchecked.
            pendingIntent.send();
        }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown as is through sneakyThrow without being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    public static final BlockFlow toStateFlow(SuspendBlock block) {
        // Wraps the block in a FlowBody with no second argument and passes mode byte 1 to
        // BlockFlow.
        return new BlockFlow(new FlowBody(block, null), (byte) 1);
    }

    public static String buildShareText(Verse verse, Translation translation, boolean includeTransliteration) {
        // Chapter 2, verse 47 starts the text as "Bhagavad Gita, Chapter 2, Verse 47" followed by
        // a blank line, then the verse text and a newline.
        StringBuilder builder = new StringBuilder(StringJoins.concatWithInts("Bhagavad Gita, Chapter ", verse.chapter, ", Verse ", verse.verseNumber, "\n\n"));
        builder.append(verse.text);
        builder.append("\n");
        // The transliteration is set off by a blank line before it and ends with its own newline.
        if (includeTransliteration) {
            builder.append("\n");
            builder.append(verse.transliteration);
            builder.append("\n");
        }
        // A translation adds a blank-line-separated quoted text, then the author on the next line.
        // A null translation omits both.
        if (translation != null) {
            builder.append(StringJoins.concatStrings("\n\"", translation.text, "\"\n", translation.author, "\n"));
        }
        // Every share text ends with this fixed attribution line, after a blank line.
        builder.append("\nShared via GitaVani");
        return builder.toString();
    }

    public static final UiRecord toUiModel(SourceRecord source) {
        // Copies the four source fields into the UI record in the same order.
        return new UiRecord(source.first, source.second, source.third, source.fourth);
    }

    // Reads the long as unsigned: the upper bits are scaled and the low 11 bits added back.
    public static final double longToUnitDouble(long value) {
        // The shifted part has at most 53 significant bits, so it converts to double exactly
        // before scaling. For -1 (all bits set), (2^53 - 1) * 2048 + 2047 gives about 1.8e19
        // instead of -1.0.
        return (value >>> 11) * 2048.0d + (value & 0x7ffL);
    }

    public static final int averageItemSizeWithSpacing(ListLayoutInfo layoutInfo) {
        List items = layoutInfo.visibleItems;
        // No visible items gives 0 rather than dividing by zero.
        if (items.isEmpty()) {
            return 0;
        }
        int count = items.size();
        int total = 0;
        for (int index = 0; index < count; index++) {
            total += ((ListItemInfo) items.get(index)).size;
        }
        // Integer division truncates before the spacing is added. Sizes 100 and 101 with spacing 8
        // give 201 / 2 = 100, plus 8, so 108.
        return total / items.size() + layoutInfo.itemSpacing;
    }

    public static final long packFloatAndFlags(float value, boolean firstFlag, boolean secondFlag) {
        // The raw float bits go in the high 32 bits, firstFlag in bit 0 and secondFlag in bit 1.
        // For 1.0f, true and false, the result is 0x3F800000 shifted left 32 bits, OR 1.
        return ((long) Float.floatToRawIntBits(value) << 32) | (((secondFlag ? 2L : 0L) | (firstFlag ? 1L : 0L)) & 4294967295L);
    }

    public static final void ContentPanel(int changed, int defaultFlags, OverscrollHandle overscroll, ItemAlignment alignment,
            PageContent content, PagerInputHandler inputHandler, PagerDirectionHandler directionHandler, PanelState state,
            ValueCallback key, UiComposer composer, UiModifier modifier, UiDefaults pageSize, UiDefaults snapPosition,
            PaddingSpec padding, FlingHandler fling, boolean userScrollEnabled) {
        composer.startRestartGroup(-1864473085);
        // The state's change result sets bit 4 when it changed and bit 2 when it did not; the
        // modifier uses bits 32 or 16. Fixed high bits are then added to the mask.
        boolean stateChanged = composer.changed(state);
        int dirty = changed | (stateChanged ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | 0x365b6d80;
        // Bit 0x400 of defaultFlags marks key as defaulted. When it is set, key is not compared
        // and a fixed dirty word is used.
        int keyDefault = defaultFlags & 0x400;
        int keyDirty;
        ValueCallback currentKey;
        if (keyDefault != 0) {
            keyDirty = 196614;
            currentKey = key;
        } else {
            currentKey = key;
            keyDirty = (composer.changedInstance(key) ? 4 : 2) | 0x30000;
        }
        int dirty1 = keyDirty | 0x2590;
        UiDefaults currentPageSize;
        UiDefaults currentSnapPosition;
        PaddingSpec currentPadding;
        FlingHandler currentFling;
        ItemAlignment currentAlignment;
        PagerDirectionHandler currentDirectionHandler;
        OverscrollHandle currentOverscroll;
        PagerInputHandler currentInputHandler;
        // The body runs unless bit 0 of dirty is clear and both masked dirty words equal their
        // fixed patterns. In that case it skips to the group end and reuses the caller's
        // arguments.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x12493 & dirty1) != 74898)) {
            composer.startDefaults();
            int flags;
            int flags1;
            // When the caller reports bit 0 of changed and the composer's defaults are still
            // valid, the default-setup group is skipped and every passed argument is kept.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & 0xfe3fffff;
                flags1 = dirty1 & ~0xfc70;
                currentOverscroll = overscroll;
                currentAlignment = alignment;
                currentInputHandler = inputHandler;
                currentPageSize = pageSize;
                currentSnapPosition = snapPosition;
                currentPadding = padding;
                currentFling = fling;
                currentDirectionHandler = directionHandler;
            } else {
                // Otherwise every optional argument except key is replaced by a default here,
                // whatever defaultFlags says. Key becomes null only when bit 0x400 is set.
                currentPadding = new PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f);
                currentPageSize = UiDefaults.fillPageSize;
                currentAlignment = UiConstants.centerAlignment;
                int flingFlags = dirty & 0xe | 0x30000;
                ScrollTracker tracker = new ScrollTracker();
                DecaySpec decay = DecaySpecs.rememberDecay(composer);
                SpringConfig spring = AnimationHelpers.springOf(0.0f, 400.0f, 1.0f, 1);
                ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
                UiLocalKey directionLocal = UiLocals.layoutDirection;
                LayoutDirectionMode direction = (LayoutDirectionMode) composer.consume(directionLocal);
                // If the state's bits in flingFlags are 4, then 4 ^ 6 = 2 skips the comparison,
                // and (4 & 6) == 4 forces a rebuild. If they are 2, both tests fail and the state
                // is not compared. Bits 0 mean "unknown": 0 ^ 6 = 6 > 4, so the state is compared.
                boolean flingInvalid = ((flingFlags & 0xe ^ 6) > 4 && composer.changed(state) || (flingFlags & 6) == 4) | composer.changed(decay) | composer.changed(spring) | composer.changed(tracker)
                        | composer.changed(density) | composer.changedInt(direction.ordinal());
                Object cachedFling = composer.rememberedValue();
                EmptySlot empty = SlotMarkers.EMPTY;
                // The fling handler is rebuilt from a page layout provider, a snap provider, the
                // remembered decay and the spring whenever any input changed. Otherwise the
                // remembered one is reused.
                if (flingInvalid || cachedFling == empty) {
                    PageLayoutProvider layoutProvider = new PageLayoutProvider(state, direction, (byte) 6);
                    SnapProvider snapProvider = new SnapProvider(state, layoutProvider, tracker);
                    cachedFling = new FlingHandler(snapProvider, decay, spring);
                    composer.updateRememberedValue(cachedFling);
                }
                currentFling = (FlingHandler) cachedFling;
                flags = dirty & 0xfe3fffff;
                // A defaulted key is cleared to null; a supplied key passes through.
                currentKey = keyDefault != 0 ? null : currentKey;
                int directionFlags = dirty & 0xe | 0x1b0;
                LayoutDirectionMode handlerDirection = (LayoutDirectionMode) composer.consume(directionLocal);
                // Same state test as for the fling handler, combined with the current layout
                // direction's ordinal.
                boolean directionInvalid = ((directionFlags & 0xe ^ 6) > 4 && composer.changed(state) || (directionFlags & 6) == 4) | composer.changedInt(handlerDirection.ordinal());
                Object cachedDirectionHandler = composer.rememberedValue();
                if (directionInvalid || cachedDirectionHandler == empty) {
                    cachedDirectionHandler = new PagerDirectionHandler(state, handlerDirection);
                    composer.updateRememberedValue(cachedDirectionHandler);
                }
                currentDirectionHandler = (PagerDirectionHandler) cachedDirectionHandler;
                currentSnapPosition = UiDefaults.startSnapPosition;
                currentOverscroll = OverscrollDefaults.rememberOverscroll(composer);
                int inputFlags = dirty & 0xe | 0x30;
                ViewConfig viewConfig = (ViewConfig) composer.consume(ViewConfigLocals.current);
                LayoutDirectionMode inputDirection = (LayoutDirectionMode) composer.consume(directionLocal);
                // The input handler is rebuilt when the state, the view configuration or the
                // layout direction changes.
                boolean inputInvalid = ((inputFlags & 0xe ^ 6) > 4 && composer.changed(state) || (inputFlags & 6) == 4) | composer.changed(viewConfig) | composer.changedInt(inputDirection.ordinal());
                Object cachedInputHandler = composer.rememberedValue();
                if (inputInvalid || cachedInputHandler == empty) {
                    cachedInputHandler = new PagerInputHandler(state, viewConfig, inputDirection);
                    composer.updateRememberedValue(cachedInputHandler);
                }
                currentInputHandler = (PagerInputHandler) cachedInputHandler;
                flags1 = dirty1 & ~0xfc70;
                // In the defaults branch, user scrolling is always enabled, whatever the caller
                // passed.
                userScrollEnabled = true;
            }
            composer.endDefaults();
            // Forwards the resolved values, with the dirty bits moved into the positions
            // PanelLayout expects and fixed flag bits OR'd in.
            PanelLayouts.PanelLayout(0x36180d80 | (flags >> 3 & 0xe | 0x6000 | flags << 3 & 0x70), flags1 << 6 & 0x380 | 0xc36c06, currentOverscroll, currentAlignment, content, currentInputHandler,
                    currentDirectionHandler, state, currentKey, composer, modifier, currentPageSize, currentSnapPosition, currentPadding, currentFling, userScrollEnabled);
        } else {
            composer.skipToGroupEnd();
            currentOverscroll = overscroll;
            currentAlignment = alignment;
            currentDirectionHandler = directionHandler;
            currentPageSize = pageSize;
            currentSnapPosition = snapPosition;
            currentPadding = padding;
            currentFling = fling;
            currentInputHandler = inputHandler;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter captures the resolved arguments, not the originals, so a later
            // recomposition reuses the chosen defaults.
            scope.updateBlock = new ContentPanelRestarter(changed, defaultFlags, currentOverscroll, currentAlignment, content, currentInputHandler, currentDirectionHandler, state, currentKey, modifier, currentPageSize, currentSnapPosition, currentPadding, currentFling, userScrollEnabled);
        }
    }

    public static final void TranslationListPanel(List translations, final PanelColors colors, final float fontSize, final ReaderSettings settings, UiModifier modifier, UiComposer composer, final int changed) {
        int dirty;
        UiModifier currentModifier;
        // These getClass calls throw NullPointerException for a null list, colors or settings
        // before any composition work.
        translations.getClass();
        colors.getClass();
        settings.getClass();
        composer.startRestartGroup(-91203232);
        // Each argument is compared only when the caller left its two bits at zero. Bits 8, 64 and
        // 4096 choose an identity comparison (changedInstance) over an equality one. For example,
        // changed = 0 compares translations and adds 4 if they changed, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(translations) : composer.changedInstance(translations)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedFloat(fontSize) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(settings) : composer.changedInstance(settings)) ? 2048 : 1024;
        }
        int dirty1 = dirty | 24576;
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 9363) != 9362)) {
            // Collects the language string from the settings flow into composition state.
            ReadableState languageState = rememberCollectedState(settings.languageFlow, composer, 3);
            boolean languageChanged = composer.changed((String) languageState.getValue());
            Object cachedLanguage = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            // The selected language is remembered as writable state and reset only when the
            // collected string changes. "hindi" maps to HINDI and any other value to ENGLISH, so a
            // toggle made locally lasts until the setting string changes.
            if (languageChanged || cachedLanguage == empty) {
                Language language = CollectionHelpers.areEqual((String) languageState.getValue(), "hindi") ? Language.HINDI : Language.ENGLISH;
                cachedLanguage = StateHelpers.stateOf(language);
                composer.updateRememberedValue(cachedLanguage);
            }
            WritableState selectedLanguage = (WritableState) cachedLanguage;
            // Keeps only translations whose language equals the currently selected one.
            ArrayList matching = new ArrayList();
            for (Object item : translations) {
                if (((Translation) item).language == ((Language) selectedLanguage.getValue())) {
                    matching.add(item);
                }
            }
            ArrayList authors = new ArrayList(CollectionHelpers.collectionSizeOrDefault(matching, 10));
            Iterator it = matching.iterator();
            while (it.hasNext()) {
                authors.add(((Translation) it.next()).author);
            }
            // The LinkedHashSet drops duplicate authors before sorting, so ["B", "A", "B"] becomes
            // ["A", "B"].
            List authorNames = ListHelpers.sorted(ListHelpers.toList(new LinkedHashSet(authors)));
            boolean languageOrdinalChanged = composer.changedInt(((Language) selectedLanguage.getValue()).ordinal());
            Object cachedAuthor = composer.rememberedValue();
            // The selected author is recomputed only when the language ordinal changes. It starts
            // from the settings' preferred author for that language, resolved against the authors
            // available.
            if (languageOrdinalChanged || cachedAuthor == empty) {
                boolean hindi = (Language) selectedLanguage.getValue() == Language.HINDI;
                String preferredAuthor = (String) (hindi ? settings.hindiAuthor : settings.englishAuthor).state.getValue();
                List defaultAuthors = TranslationPreferences.defaultAuthors;
                cachedAuthor = StateHelpers.stateOf(TranslationPreferences.resolveAuthor(hindi ? "hindi" : "english", preferredAuthor, authorNames));
                composer.updateRememberedValue(cachedAuthor);
            }
            WritableState selectedAuthor = (WritableState) cachedAuthor;
            // Takes the first matching translation whose author equals the selected one.
            Object found = null;
            Iterator it2 = matching.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (CollectionHelpers.areEqual(((Translation) next).author, (String) selectedAuthor.getValue())) {
                    found = next;
                    break;
                }
            }
            Translation translation = (Translation) found;
            // With no author match, falls back to ListHelpers.firstElement(matching); the shown !=
            // null check below covers the case where nothing is found.
            Translation shown = translation == null ? (Translation) ListHelpers.firstElement(matching) : translation;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            // Children are stacked in a column 12 units apart, aligned to the start.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(12.0f, true, new AlignmentFunction((byte) 3)), UiConstants.startAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierHelpers.materialize(composer, fullWidth);
            NodeFactory.Companion.getClass();
            // The node is created when inserting and reused otherwise. Measure policy, locals, key
            // hash and modifier are then set in this sequence, and composer.end(true) closes the
            // node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProperty(UiConstants.setMeasurePolicy, composer, columnPolicy);
            StateHelpers.setNodeProperty(UiConstants.setLocals, composer, locals);
            StateHelpers.setNodeProperty(UiConstants.setKeyHash, composer, Integer.valueOf(keyHash));
            StateHelpers.finishNodeSetup(composer);
            StateHelpers.setNodeProperty(UiConstants.setModifier, composer, materialized);
            List languages = CollectionHelpers.listOf(new Language[]{Language.ENGLISH, Language.HINDI});
            List labels = CollectionHelpers.listOf(new String[]{"English", "Hindi"});
            // The toggle index comes from the fixed English, Hindi list, so it is 0 or 1.
            int selectedIndex = languages.indexOf((Language) selectedLanguage.getValue());
            boolean languageStateChanged = composer.changed(selectedLanguage);
            Object cachedLanguageHandler = composer.rememberedValue();
            // The language handler is rebuilt only when the selected-language state object
            // changes.
            if (languageStateChanged || cachedLanguageHandler == empty) {
                cachedLanguageHandler = new LanguageSelectHandler(languages, selectedLanguage, (byte) 23);
                composer.updateRememberedValue(cachedLanguageHandler);
            }
            PanelColors defaultColors = PanelColors.defaults;
            int colorFlags = dirty1 << 3 & 896;
            LayoutUi.SegmentedToggle(labels, selectedIndex, colors, (ValueCallback) cachedLanguageHandler, composer, 6 | colorFlags);
            // The author picker appears only with two or more distinct authors. The other branch
            // still opens and closes its own replace group, so each branch keeps a distinct group
            // key.
            if (authorNames.size() > 1) {
                composer.startReplaceGroup(1915548998);
                String author = (String) selectedAuthor.getValue();
                // The settings object joins the invalidation test only when its dirty bits report
                // a change, or when identity comparison was requested and the instance differs.
                boolean authorInvalid = composer.changed(selectedAuthor) | composer.changed(selectedLanguage) | ((dirty1 & 0x1c00) == 2048 || (dirty1 & 0x1000) != 0 && composer.changedInstance(settings));
                Object cachedAuthorHandler = composer.rememberedValue();
                if (authorInvalid || cachedAuthorHandler == empty) {
                    cachedAuthorHandler = new AuthorSelectHandler(settings, selectedAuthor, selectedLanguage, (byte) 1);
                    composer.updateRememberedValue(cachedAuthorHandler);
                }
                LayoutUi.OptionPicker(authorNames, author, colors, (ValueCallback) cachedAuthorHandler, composer, colorFlags);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1915831532);
                composer.end(false);
            }
            if (shown != null) {
                composer.startReplaceGroup(1915956338);
                // The line height is 1.2 * fontSize + 4, so fontSize 18 gives 25.6. The author
                // line is drawn below at a fixed 12 sp in the secondary color.
                TextViews.TextLabel(shown.text, null, colors.textColor, FormatHelpers.packTextUnit(fontSize, 4294967296L), null, null, null, 0L, null, FormatHelpers.packTextUnit(1.2f * fontSize + 4.0f, 4294967296L), 0, false, 0, 0, null, composer, 0, 0, 260074);
                TextViews.TextLabel(shown.author, null, colors.secondaryTextColor, FormatHelpers.spUnit(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1916258092);
                composer.end(false);
            }
            composer.end(true);
            // After the body runs, the restarter receives EmptyModifier; a skipped run forwards
            // the caller's modifier instead.
            currentModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TranslationPanelRestarter(translations, colors, fontSize, settings, currentModifier, changed, (byte) 2);
        }
    }

    public static final kotlinx.serialization.json.internal.a asJsonDecoder(Decoder decoder) {
        decoder.getClass();
        kotlinx.serialization.json.internal.a jsonDecoder = null;
        // Returns the decoder only when it is an instance of
        // kotlinx.serialization.json.internal.a. Otherwise its Kotlin class is passed to
        // Throwers.throwWithClassName with the message below.
        if (decoder instanceof kotlinx.serialization.json.internal.a) {
            jsonDecoder = (kotlinx.serialization.json.internal.a) decoder;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        Throwers.throwWithClassName(Reflection.getOrCreateKotlinClass(decoder.getClass()), "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    public static final void requireJsonEncoder(Encoder encoder) {
        encoder.getClass();
        // Does nothing when the encoder is an instance of kotlinx.serialization.json.internal.b.
        // Any other encoder is reported by its Kotlin class through Throwers.throwWithClassName.
        kotlinx.serialization.json.internal.b jsonEncoder = encoder instanceof kotlinx.serialization.json.internal.b ? (kotlinx.serialization.json.internal.b) encoder : null;
        if (jsonEncoder == null) {
            Throwers.throwWithClassName(Reflection.getOrCreateKotlinClass(encoder.getClass()), "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        }
    }

    public static String badPositionMessage(int index, int size, String description) {
        // Builds only the message and assumes the caller already found the index out of range.
        // Index 5 with size 3 gives "index (5) must not be greater than size (3)".
        if (index < 0) {
            return FormatHelpers.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size >= 0) {
            return FormatHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        }
        // A negative size with a non-negative index is reported as an illegal argument instead of
        // a message.
        Throwers.throwIllegalArgument(StringJoins.concatInt("negative size: ", size));
        return null;
    }

    public static void checkArgumentWithInt(int value, String template, boolean condition) {
        if (!condition) {
            // The template's %s placeholder receives the boxed value, and the text is built only
            // when the check fails.
            Throwers.throwIllegalArgument(FormatHelpers.lenientFormat(template, Integer.valueOf(value)));
        }
    }

    public static void checkArgumentWithMessage(String message, boolean condition) {
        if (!condition) {
            Throwers.throwIllegalArgument(message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            // Fails with an IllegalArgumentException that has no message.
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithTwoInts(boolean condition, String template, int first, int second) {
        if (!condition) {
            Throwers.throwIllegalArgument(FormatHelpers.lenientFormat(template, Integer.valueOf(first), Integer.valueOf(second)));
        }
    }

    public static void checkArgumentWithLong(boolean condition, String template, long value) {
        if (!condition) {
            Throwers.throwIllegalArgument(FormatHelpers.lenientFormat(template, Long.valueOf(value)));
        }
    }

    public static void checkArgumentWithComparable(boolean condition, String template, Comparable comparable) {
        if (!condition) {
            Throwers.throwIllegalArgument(FormatHelpers.lenientFormat(template, comparable));
        }
    }

    public static void checkElementIndex(int index, int size) {
        String message;
        // Valid indexes run from 0 to size - 1. Index 3 with size 3 yields "index (3) must be less
        // than size (3)" in an IndexOutOfBoundsException.
        if (index < 0 || index >= size) {
            if (index >= 0) {
                // A negative size with a non-negative index is reported as an illegal argument,
                // not an index error.
                if (size < 0) {
                    Throwers.throwIllegalArgument(StringJoins.concatInt("negative size: ", size));
                    return;
                }
                message = FormatHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                message = FormatHelpers.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static final void checkIndexInRange(int index, int size) {
        if (index < 0 || index >= size) {
            // Same range as checkElementIndex, with a shorter "index: 3, size: 3" style message.
            ErrorThrowers.throwIndexOutOfBounds(StringJoins.concatIntPair(index, size, "index: ", ", size: "));
        }
    }

    public static void checkNotNullReceiver(Object value) {
        // getClass throws NullPointerException on null, and nothing else happens.
        value.getClass();
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Position checks allow index == size, for example an insertion point at the end.
        if (index < 0 || index > size) {
            ErrorThrowers.throwIndexOutOfBounds(badPositionMessage(index, size, "index"));
        }
    }

    public static final void checkPositionIndexInRange(int index, int size) {
        if (index < 0 || index > size) {
            ErrorThrowers.throwIndexOutOfBounds(StringJoins.concatIntPair(index, size, "index: ", ", size: "));
        }
    }

    public static void checkRangeBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first bad bound: start out of [0, size], then end out of [0,
            // size], then an inverted pair. Start 2, end 1 and size 5 give "end index (1) must not
            // be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : FormatHelpers.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static final void checkSubRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order. From 3 to 2 with size 5 passes the bounds test and then
        // fails as "fromIndex: 3 > toIndex: 2".
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(StringJoins.builderWithInts("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            Throwers.throwIllegalArgument(StringJoins.concatIntPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static void checkStateWithMessage(String message, boolean condition) {
        if (!condition) {
            ErrorThrowers.throwIllegalState(message);
        }
    }

    public static void checkStateCrash(boolean condition) {
        if (!condition) {
            // The failure is handled by StateChecks.fail, which gets no message.
            StateChecks.fail();
        }
    }

    public static final WritableState rememberCollectedState(StateFlowSource source, UiComposer composer, int changed) {
        UiDefaults policy = UiDefaults.structuralPolicy;
        Object cached = composer.rememberedValue();
        EmptySlot empty = SlotMarkers.EMPTY;
        // The state is seeded once with the source's current value and is not re-seeded if a
        // different source is passed later.
        if (cached == empty) {
            cached = new SnapshotValue(source.getValue(), policy);
            composer.updateRememberedValue(cached);
        }
        WritableState state = (WritableState) cached;
        EmptyContext context = EmptyContext.INSTANCE;
        // The collecting block is rebuilt when the context or source instance changes. The effect
        // is keyed on both, so a new source restarts collection into the same state.
        boolean invalid = composer.changedInstance(context) | composer.changedInstance(source);
        Object cachedBlock = composer.rememberedValue();
        if (invalid || cachedBlock == empty) {
            cachedBlock = new CollectStateBlock(source, state, null, (byte) 3);
            composer.updateRememberedValue(cachedBlock);
        }
        AnimationHelpers.launchEffect(source, context, (EffectBlock) cachedBlock, composer);
        return state;
    }

    public static WritableState defaultStateHolder() {
        UiConstants policy = UiConstants.defaultPolicy;
        // Creates a new holder on each call, because nothing here remembers it.
        return new SnapshotValue(UnitHolder.VALUE, policy);
    }

    public static final ComponentRegistry createRegistry(Context context) {
        // Rejects a null context with NullPointerException before building the registry.
        ComponentRegistry registry = new ComponentRegistry(Objects.requireNonNull(context));
        RegistryConfig config = registry.config;
        ComponentList components = config.components;
        // ListBoundComponent receives the components list it is added to. DefaultComponent and
        // FallbackComponent are appended after it, in that order.
        components.add(new ListBoundComponent(components));
        ComponentList currentComponents = config.components;
        currentComponents.add(new DefaultComponent());
        currentComponents.add(new FallbackComponent());
        return registry;
    }

    public Object throwIllegalState() {
        // Always throws; the Object return type lets calls stand where a value is expected.
        throw new IllegalStateException("");
    }

    public boolean isEnabledFor(PaletteKey key) {
        // Reports false for every key.
        return false;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables escape without being declared.
        // The RuntimeException return type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
