/*
 * Combines an abstract boundary stepper with a companion of static helpers built on Jetpack
 * Compose. The helpers cover array, comparison and geometry utilities, pointer-gesture coroutines,
 * text-style defaulting, vector icons built once and cached, and functions that drive the Compose
 * composer directly to emit the verse, commentary, settings and selection-handle UI. The stepper's
 * four overrides all resolve through previousBoundary and nextBoundary, with -1 as the "none"
 * result. Each composer-driven function folds per-parameter change flags into a bitmask, then
 * either runs composer.L() or emits its node tree, and finally registers a lambda that calls the
 * same function again with changed or 1. Shared mutable state lives in the companion's icon caches
 * and in the bitmap, canvas and draw scope held by a.a_2, which createHandleImage reuses across
 * calls.
 */
package app.ui.screens

import C.B_2
import C.F_2
import C.Y_2
import C.m_2
import C0.D
import C0.H_2
import C0.I_2
import C0.n_2
import C0.t_2
import C0.u_2
import E0.e_2
import G.I0_2
import G.P0_2
import G.a0_2
import G.c1_2
import G.i0_2
import G.v1_2
import H0.q_2
import J.d0_2
import J.p0_2
import L1.g_2
import L1.j_2
import V.o_2
import android.content.Context
import android.os.LocaleList
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import audio.AudioService
import b0.c_2
import b0.d_2
import c0.K_2
import c0.N_2
import c0.Q_2
import c0.h_2
import c0.v_2
import com.rendavio.gitavani.model.Commentary
import com.rendavio.gitavani.model.Verse
import common.TopBarContent
import data.DataService
import e0.b_2
import e0.f_2
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import language.CommentaryLanguage
import n0.i_2
import n0.p_2
import n0.r_2
import n0.y_2
import navigation.VerseBottomBar
import o.C_2
import preferences.SettingsContent
import reader.CommentaryLanguageEffect
import reader.CommentatorClickHandler
import reader.CommentatorSelectionEffect
import reader.LanguageClickHandler
import reader.NavigationButtonContent
import reader.VersePageEffect
import reader.VersePagerContent
import reader.VerseTopBar
import settings.SettingsStore
import theme.ReaderTheme
import u0.R0_2
import u0.j0_2
import y.O_2
import y.X_2

// Steps through boundaries one at a time; a boundary two steps away must also exist.
abstract class UiHelpers : e_2 {

    /**
     * Must return -1 when no boundary lies before offset; i() relies on that value to stop
     * stepping.
     */
    abstract fun previousBoundary(offset: Int): Int

    /**
     * Mirrors previousBoundary going forward; j() relies on -1 meaning no boundary after offset.
     */
    abstract fun nextBoundary(offset: Int): Int

    /**
     * Plain forwarding with no extra check, unlike j(), so a boundary is returned even when
     * nothing lies beyond it.
     */
    override fun f(offset: Int): Int {
        return nextBoundary(offset)
    }

    override fun g(offset: Int): Int {
        return previousBoundary(offset)
    }

    /**
     * Accepts the previous boundary only if another boundary precedes it. With boundaries at 0, 5
     * and 10, offset 12 gives 10 because 5 lies before 10, while offset 3 gives -1 because nothing
     * lies before 0. Each call costs two previousBoundary lookups.
     */
    override fun i(offset: Int): Int {
        val boundary = previousBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        if (previousBoundary(boundary) == -1) {
            return -1
        }
        return boundary
    }

    /**
     * Forward twin of i(): with boundaries at 0, 5 and 10, offset 2 returns 5 because 10 follows
     * it, while offset 7 returns -1 because nextBoundary(10) is -1.
     */
    override fun j(offset: Int): Int {
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        if (nextBoundary(boundary) == -1) {
            return -1
        }
        return boundary
    }

    companion object {
        /**
         * Six lazily filled icon slots. Each builder function reads its slot first and stores what
         * it builds, so after the first call it keeps returning the same instance. favoriteIcon,
         * menuBookIcon and searchIcon fill favoriteIconCache, menuBookIconCache and
         * searchIconCache.
         */
        @JvmField
        var spareIconCache: i0.e_2? = null

        @JvmField
        var menuBookIconCache: i0.e_2? = null

        @JvmField
        var extraIconCache: i0.e_2? = null

        @JvmField
        var favoriteIconCache: i0.e_2? = null

        @JvmField
        var searchIconCache: i0.e_2? = null

        @JvmField
        var otherIconCache: i0.e_2? = null

        /**
         * Returns a copy two slots shorter, with the pair at index and index + 1 dropped; the
         * input array is not modified. [a, b, c, d, e] with index 1 becomes [a, d, e]. index + 2
         * must not exceed array.size, or copyInto throws.
         */
        @JvmStatic
        fun removePairAt(array: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /**
         * Single-slot counterpart of removePairAt: [a, b, c] with index 1 gives [a, c]. It needs
         * index below array.size and a non-empty array, since arrayOfNulls rejects a negative
         * size.
         */
        @JvmStatic
        fun removeAt(array: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        /**
         * Runs one long-press-then-drag gesture from the first change of downEvent. If C_2.b
         * yields nothing, or the long-press point moved slop or more from the down point, it
         * returns without notifying observer. Otherwise observer.c receives the long-press
         * position, the drag runs through C_2.c with B_2(observer, 0), and the outcome ends in
         * observer.a() or observer.onCancel().
         */
        @JvmStatic
        suspend fun detectDragAfterLongPress(scope: y_2, observer: X_2, downEvent: i_2) {
            try {
                // first() throws NoSuchElementException when the down event carries no changes.
                val down = (downEvent.a as List<*>).first() as r_2
                val longPress = C_2.b(scope, down.a) as r_2? ?: return
                val position = longPress.c
                val viewConfiguration = scope.d()
                // Same slop rule as detectMouseSelection: a change whose i field is 2 multiplies
                // the base slop from viewConfiguration.a() by C_2.a.
                val slop = if (down.i == 2) viewConfiguration.a() * C_2.a else viewConfiguration.a()
                // Written as a negated less-than, so a distance of exactly slop also ends the
                // gesture.
                if (!(c_2.c(c_2.g(down.c, position)) < slop)) {
                    return
                }
                observer.c(position)
                val dragCompleted = C_2.c(scope, longPress.a, B_2(observer, 0)) as Boolean
                if (dragCompleted) {
                    // After a completed drag, the changes now held by scope.h.u are walked, and
                    // a() is called on each one for which p_2.b is true; detectMouseSelection
                    // repeats this cleanup.
                    val changes = scope.h.u.a as List<*>
                    for (index in changes.indices) {
                        val change = changes[index] as r_2
                        if (p_2.b(change)) {
                            change.a()
                        }
                    }
                    observer.a()
                } else {
                    observer.onCancel()
                }
            } catch (exception: CancellationException) {
                observer.onCancel()
                throw exception
            }
        }

        /**
         * Validates a range against size, accepting toIndex equal to size. Bounds are checked
         * before order: (-1, 2, 5) throws IndexOutOfBoundsException, and (4, 2, 5) passes the
         * bounds test but then throws IllegalArgumentException. An empty range such as (3, 3, 5)
         * is accepted.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Orders nulls before non-null values. Identical references, including two nulls, compare
         * as 0 without calling compareTo. Otherwise first's compareTo decides, and an incompatible
         * second value surfaces as a ClassCastException from that call.
         */
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * Inclusive on all four edges: x must lie between rect.a and rect.c and y between rect.b
         * and rect.d, so a point exactly on an edge counts as inside. NaN coordinates fail every
         * comparison and return false.
         */
        @JvmStatic
        fun containsPoint(rect: d_2, x: Float, y: Float): Boolean {
            return x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y
        }

        /**
         * Draws into a square bitmap whose side is twice the rounded-up radius; radius 10.3 gives
         * ceil 11 and a side of 22. The bitmap, canvas and draw scope are kept in a.a_2 and
         * reused. The returned image is that shared one, so the next call draws over the same
         * bitmap. Only a request larger than the current width or height replaces the bitmap, and
         * the canvas is rebuilt with it.
         */
        @JvmStatic
        fun createHandleImage(cacheScope: Z.c_2, radius: Float): h_2 {
            val size = ceil(radius).toInt() * 2
            var image = a.a_2.a
            var canvas = a.a_2.b
            var canvasDrawScope = a.a_2.c
            // The cached bitmap is reused while it is large enough
            if (image == null || canvas == null || size > image.a.width || size > image.a.height) {
                image = K_2.g(size, size, 1)
                a.a_2.a = image
                canvas = K_2.a(image)
                a.a_2.b = canvas
            }
            // The draw scope is created independently of the bitmap, so a new bitmap keeps the old
            // scope; only its parameters are swapped below.
            if (canvasDrawScope == null) {
                canvasDrawScope = b_2()
                a.a_2.c = canvasDrawScope
            }
            val layoutDirection = cacheScope.d.layoutDirection
            val bitmap = image.a
            val imageSize = Q0.a_2.c(bitmap.width, bitmap.height)
            // The four parameter fields of the shared draw scope are saved here and restored after
            // drawing, so any other use of the same scope finds them as they were. Without the
            // restore, it would keep pointing at this canvas and size.
            val drawParams = canvasDrawScope.d
            val previousDensity = drawParams.a
            val previousLayoutDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = cacheScope
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = imageSize
            // Drawing happens between canvas.e() and canvas.a(). The three e0.d_2 calls run in
            // order. The last two depend on radius: one gets a radius-by-radius pair, the other
            // gets radius and the point Q0.a_2.b(radius, radius).
            canvas.e()
            e0.d_2.Q(canvasDrawScope, v_2.b, canvasDrawScope.f(), 58)
            e0.d_2.Q(canvasDrawScope, K_2.d(4278190080L), Q0.a_2.c(radius, radius), 120)
            e0.d_2.a0(canvasDrawScope, K_2.d(4278190080L), radius, Q0.a_2.b(radius, radius), 120)
            canvas.a()
            drawParams.a = previousDensity
            drawParams.b = previousLayoutDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            return image
        }

        /**
         * Returns the element itself when its key equals key, otherwise null; minusKey and
         * plusContext apply the same key test for removal and combination.
         */
        @JvmStatic
        fun getElementIfKey(element: g_2, key: L1.h_2): g_2? {
            if (element.key == key) {
                return element
            }
            return null
        }

        /**
         * Builds the icon once from one path closed by b() and filled with Q_2(v_2.b); builder.b()
         * then yields the icon stored in favoriteIconCache. Later calls return the cached
         * instance, so changes to the path commands show only in a fresh cache.
         */
        @JvmStatic
        fun favoriteIcon(): i0.e_2 {
            favoriteIconCache?.let { return it }
            val builder = i0.d_2("Filled.Favorite", false)
            val fill = Q_2(v_2.b)
            val path = p0_2(2)
            path.i(12.0f, 21.35f)
            path.h(-1.45f, -1.32f)
            path.c(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
            path.c(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
            path.d(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
            path.c(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
            path.c(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
            path.d(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
            path.g(12.0f, 21.35f)
            path.b()
            i0.d_2.a(builder, path.a, fill)
            val icon = builder.b()
            favoriteIconCache = icon
            return icon
        }

        /**
         * Returns the line under position, or -1 when position falls outside that line's band or
         * outside the paragraph on the other axis. The line comes from paragraph.c applied to the
         * c_2.e component. That component must lie within paragraph.d(line) and paragraph.b(line),
         * widened by tolerance. The c_2.d component must lie within 0 and paragraph.d, widened the
         * same way. Without a view configuration the tolerance is 0.
         */
        @JvmStatic
        fun lineAtPosition(paragraph: n_2, position: Long, viewConfiguration: R0_2?): Int {
            val tolerance: Float
            if (viewConfiguration != null) {
                tolerance = viewConfiguration.c()
            } else {
                tolerance = 0.0f
            }
            val line = paragraph.c(c_2.e(position))
            // Each bound is tested with a negated comparison, so values exactly on a bound pass. A
            // NaN component also passes, because every comparison with NaN is false.
            if (!(c_2.e(position) < paragraph.d(line) - tolerance) && !(c_2.e(position) > paragraph.b(line) + tolerance)
                && !(c_2.d(position) < -tolerance) && !(c_2.d(position) > paragraph.d + tolerance)
            ) {
                return line
            }
            return -1
        }

        /**
         * Adds four shapes to the builder in order: one path holding two closed subpaths, then
         * three node lists. Each list ends with i0.h_2.b and gets its own Q_2 fill of the same
         * colour. The finished icon is cached in menuBookIconCache like the other icon builders.
         */
        @JvmStatic
        fun menuBookIcon(): i0.e_2 {
            menuBookIconCache?.let { return it }
            val builder = i0.d_2("AutoMirrored.Filled.MenuBook", true)
            val black = v_2.b
            val fill = Q_2(black)
            val path = p0_2(2)
            path.i(21.0f, 5.0f)
            path.d(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f)
            path.d(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f)
            path.d(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f)
            path.j(2.45f, 4.9f, 1.0f, 6.0f)
            path.n(14.65f)
            path.d(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f)
            path.d(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f)
            path.c(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f)
            path.d(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f)
            path.d(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
            path.d(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f)
            path.d(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f)
            path.d(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f)
            path.m(6.0f)
            path.c(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f)
            path.b()
            path.i(21.0f, 18.5f)
            path.d(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f)
            path.d(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f)
            path.m(8.0f)
            path.d(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
            path.d(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f)
            path.m(18.5f)
            path.b()
            i0.d_2.a(builder, path.a, fill)
            val upperLineFill = Q_2(black)
            val close = i0.h_2.b
            val upperLine = arrayListOf(
                i0.l_2(17.5f, 10.5f),
                i0.n_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f),
                i0.s_2(9.24f),
                i0.i_2(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f),
                i0.n_2(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f),
                i0.r_2(1.66f),
                i0.i_2(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f),
                close
            )
            i0.d_2.a(builder, upperLine, upperLineFill)
            val middleLineFill = Q_2(black)
            val middleLine = arrayListOf(
                i0.l_2(13.0f, 12.49f),
                i0.r_2(1.66f),
                i0.n_2(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f),
                i0.n_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f),
                i0.s_2(11.9f),
                i0.n_2(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f),
                i0.i_2(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f),
                close
            )
            i0.d_2.a(builder, middleLine, middleLineFill)
            val lowerLineFill = Q_2(black)
            val lowerLine = arrayListOf(
                i0.l_2(17.5f, 14.33f),
                i0.n_2(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f),
                i0.r_2(1.66f),
                i0.n_2(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f),
                i0.n_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f),
                i0.r_2(-1.52f),
                i0.i_2(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f),
                close
            )
            i0.d_2.a(builder, lowerLine, lowerLineFill)
            val icon = builder.b()
            menuBookIconCache = icon
            return icon
        }

        /**
         * Indexes config.d by key and returns whatever that lookup yields, with no default
         * substituted.
         */
        @JvmStatic
        fun semanticsValueOrNull(config: A0.i_2, key: A0.s_2): Any? {
            return config.d[key]
        }

        /**
         * Needs both a layout result from state.d() and coordinates from state.c(). If either is
         * missing, it returns H_2.b, which rangeBetweenRects treats as no range. Otherwise rect
         * goes through rect.h with coordinates.o(0L), and multiParagraph.f runs with granularity
         * and strategy D.b.
         */
        @JvmStatic
        fun rangeInRect(state: O_2, rect: d_2, granularity: Int): Long {
            val layoutResult = state.d()
            val multiParagraph: n_2?
            if (layoutResult != null) {
                multiParagraph = layoutResult.a.b
            } else {
                multiParagraph = null
            }
            val coordinates = state.c()
            val strategy = D.b
            if (multiParagraph != null && coordinates != null) {
                return multiParagraph.f(rect.h(coordinates.o(0L)), granularity, strategy)
            }
            return H_2.b
        }

        /**
         * Same build-once scheme as favoriteIcon, using a single path of two closed subpaths,
         * cached in searchIconCache.
         */
        @JvmStatic
        fun searchIcon(): i0.e_2 {
            searchIconCache?.let { return it }
            val builder = i0.d_2("Filled.Search", false)
            val fill = Q_2(v_2.b)
            val path = p0_2(2)
            path.i(15.5f, 14.0f)
            path.f(-0.79f)
            path.h(-0.28f, -0.27f)
            path.c(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.c(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.j(3.0f, 5.91f, 3.0f, 9.5f)
            path.j(5.91f, 16.0f, 9.5f, 16.0f)
            path.d(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.h(0.27f, 0.28f)
            path.n(0.79f)
            path.h(5.0f, 4.99f)
            path.g(20.49f, 19.0f)
            path.h(-4.99f, -5.0f)
            path.b()
            path.i(9.5f, 14.0f)
            path.c(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.j(7.01f, 5.0f, 9.5f, 5.0f)
            path.j(14.0f, 7.01f, 14.0f, 9.5f)
            path.j(11.99f, 14.0f, 9.5f, 14.0f)
            path.b()
            i0.d_2.a(builder, path.a, fill)
            val icon = builder.b()
            searchIconCache = icon
            return icon
        }

        /**
         * Extracts the five bits of hash starting at shift, giving a value in 0..31. hash 352 with
         * shift 5 gives 352 shr 5 = 11, and 11 and 31 = 11. shr is arithmetic, but the mask still
         * keeps the result of a negative hash within 0..31.
         */
        @JvmStatic
        fun trieIndex(hash: Int, shift: Int): Int {
            return (hash shr shift) and 0x1f
        }

        /**
         * True only when every change's i field is 2, the same value detectDragAfterLongPress and
         * detectMouseSelection test to scale slop. An event with no changes returns true.
         */
        @JvmStatic
        fun allPointersAreMouse(event: i_2): Boolean {
            val changes = event.a as List<*>
            val size = changes.size
            for (index in 0 until size) {
                if ((changes[index] as r_2).i != 2) {
                    return false
                }
            }
            return true
        }

        /**
         * Compares the code point's Character.getType category with seven fixed category codes;
         * any other category returns false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Character.isWhitespace, plus one extra code point, 160, that is also accepted.
         */
        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        // Whitespace that does not break a line or paragraph
        @JvmStatic
        fun isInlineWhitespace(codePoint: Int): Boolean {
            // Starts from isWhitespaceOrNbsp, then rejects two Character.getType categories and
            // code point 10. Any code point rejected by isWhitespaceOrNbsp is therefore rejected
            // here too.
            if (isWhitespaceOrNbsp(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns j_2.d when the element's key matches, otherwise the element unchanged;
         * plusContext treats j_2.d as the value that needs no combining.
         */
        @JvmStatic
        fun minusKey(element: g_2, key: L1.h_2): L1.i_2 {
            return if (element.key == key) j_2.d else element
        }

        /**
         * When context is exactly j_2.d, compared by reference, element is returned as is.
         * Otherwise element is folded into context through context.m with L1.b_2(1, 0), and the
         * result is cast to L1.i_2.
         */
        @JvmStatic
        fun plusContext(element: g_2, context: L1.i_2): L1.i_2 {
            if (context === j_2.d) {
                return element
            }
            return context.m(element, L1.b_2(1, 0.toByte())) as L1.i_2
        }

        /**
         * Returns a copy of style in which every unset span and paragraph field gets a default,
         * and set values are kept. Unset markers differ by field: N0.j_2.a for foreground, and
         * l0.c_2.V for font size, letter spacing and line height. Object fields use null,
         * background uses 16L and line break uses 0. Alignment, direction and hyphens use
         * Int.MIN_VALUE. direction only matters when the text direction still needs resolving.
         */
        @JvmStatic
        fun resolveDefaults(style: I_2, direction: O0.k_2): I_2 {
            val spanStyle = style.a_3
            val textForeground = spanStyle.a
            val foreground = if (textForeground == N0.j_2.a) C0.C_2.d else textForeground
            val spanFontSize = spanStyle.b
            val fontSize = if (l0.c_2.V(spanFontSize)) C0.C_2.a else spanFontSize
            val fontWeight = spanStyle.c ?: H0.l_2.f
            // An absent font style falls back to 0 and an absent synthesis value to 1.
            val fontStyle = H0.j_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = H0.k_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: q_2.a
            val fontFeatureSettings = spanStyle.g ?: ""
            var letterSpacing = spanStyle.h
            if (l0.c_2.V(letterSpacing)) {
                letterSpacing = C0.C_2.b
            }
            val baselineShift = N0.a_2(spanStyle.i?.a ?: 0.0f)
            val textGeometricTransform = spanStyle.j ?: N0.l_2.c
            var localeList = spanStyle.k
            // The locale fallback is built from the platform default LocaleList under a lock on
            // localeCache.d. It is rebuilt only when LocaleList.getDefault() returns a different
            // object than the one stored in localeCache.c, so repeated calls share one J0.b_2. Two
            // platform locales become a list of two J0.a_2 entries in the same order.
            if (localeList == null) {
                val localeCache = J0.c_2.a
                val platformLocales = LocaleList.getDefault()
                synchronized(localeCache.d) {
                    var cached = localeCache.b as J0.b_2?
                    if (cached == null || platformLocales !== localeCache.c as LocaleList?) {
                        val size = platformLocales.size()
                        val locales = ArrayList<J0.a_2>(size)
                        for (index in 0 until size) {
                            val locale = platformLocales.get(index)
                            locales.add(J0.a_2(locale))
                        }
                        cached = J0.b_2(locales)
                        localeCache.c = platformLocales
                        localeCache.b = cached
                    }
                    localeList = cached
                }
            }
            val spanBackground = spanStyle.l
            // 16L marks an unset background here, the same marker fontSizeSection tests on theme
            // colours.
            val background = if (spanBackground == 16L) C0.C_2.c else spanBackground
            val textDecoration = spanStyle.m ?: N0.h_2.b
            val shadow = spanStyle.n ?: N_2.d
            val drawStyle = spanStyle.o ?: f_2.b
            val resolvedSpanStyle = C0.B_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow,
                null, drawStyle
            )
            val paragraphStyle = style.b
            var textAlign = paragraphStyle.a_3
            // An unset alignment becomes 5.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            var textDirection = paragraphStyle.b
            // Text direction 3 becomes 4 for direction ordinal 0 and 5 for ordinal 1.
            // Int.MIN_VALUE becomes 1 or 2 the same way. Any other value is kept, and an ordinal
            // outside 0..1 throws NoWhenBranchMatchedException.
            if (textDirection == 3) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == Int.MIN_VALUE) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val paragraphLineHeight = paragraphStyle.c
            val lineHeight = if (l0.c_2.V(paragraphLineHeight)) u_2.a else paragraphLineHeight
            val textIndent = paragraphStyle.d ?: N0.m_2.c
            val paragraphLineBreak = paragraphStyle.g
            val lineBreak = if (paragraphLineBreak == 0) a.a_2.j else paragraphLineBreak
            val paragraphHyphens = paragraphStyle.h
            // Unset hyphens default to 1, which hyphensToString reports as "Hyphens.None".
            val hyphens = if (paragraphHyphens == Int.MIN_VALUE) 1 else paragraphHyphens
            val textMotion = paragraphStyle.i ?: N0.n_2.c
            val resolvedParagraphStyle = t_2(
                textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e, paragraphStyle.f, lineBreak,
                hyphens, textMotion
            )
            // style.c is passed through unchanged; only the span and paragraph parts are rebuilt.
            return I_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }

        /**
         * Rounds both components of a packed pair and repacks them as two Ints. The c_2.d value
         * goes into the high 32 bits and the c_2.e value into the low 32, masked so a negative low
         * half cannot sign-extend over the high half. (1.6, -2.4) rounds to 2 and -2, packed as
         * 0x00000002FFFFFFFE. Math.round maps NaN to 0.
         */
        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            val x = Math.round(c_2.d(offset))
            return (Math.round(c_2.e(offset)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        /**
         * Rejects NaN with IllegalArgumentException. Values beyond the Int range saturate to
         * Int.MAX_VALUE or Int.MIN_VALUE through Math.round.
         */
        @JvmStatic
        fun roundToIntChecked(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Shows the commentary block for one verse. Three remembered states hold the selected
         * language (starting at ENGLISH), the selected commentator name (starting empty) and the
         * expanded flag, and two effects sync them with settings. The visible commentary is the
         * selected author's entry in the selected language, or else that language's first entry.
         * Chip rows appear only when there is more than one language or author. Text over 1500
         * characters stays cut until expanded.
         */
        @JvmStatic
        fun commentarySection(
            commentaries: List<Commentary>,
            theme: ReaderTheme,
            fontSize: Float,
            settings: SettingsStore,
            modifier: o_2?,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(-65104598)
            // Change flags use three bits per parameter, starting at bit 1: commentaries is 4 or
            // 2, theme 32 or 16, fontSize 256 or 128. settings is compared only when the caller
            // left its slot (0xc00) at zero. The modifier slot is forced to 0x6000.
            val dirtyBase = (if (composer.h(commentaries)) 4 else 2) or changed or
                (if (composer.f(theme)) 32 else 16) or (if (composer.c(fontSize)) 256 else 128)
            val dirty = (if ((changed and 0xc00) == 0) dirtyBase or (if (composer.h(settings)) 2048 else 1024) else dirtyBase) or 0x6000
            val usedModifier: o_2?
            if ((dirty and 0x2493) != 9362 || !composer.x()) {
                val modifierCompanion = V.l_2.a
                // An empty list returns before any setting is read or any node is emitted; the
                // lambda registered here re-runs this function with the same arguments.
                if (commentaries.isEmpty()) {
                    composer.r()?.d = { nextComposer, _ ->
                        commentarySection(commentaries, theme, fontSize, settings, modifier, nextComposer, changed or 1)
                    }
                    return
                }
                val languageState = J.d_2.u(settings.languageSetting, composer)
                val commentaryLanguageState = J.d_2.u(settings.commentaryLanguageSetting, composer)
                val hindiCommentatorState = J.d_2.u(settings.hindiCommentatorSetting, composer)
                val englishCommentatorState = J.d_2.u(settings.englishCommentatorSetting, composer)
                val sanskritCommentatorState = J.d_2.u(settings.sanskritCommentatorSetting, composer)
                // Each remembered value follows one sequence: read it with composer.G(), create it
                // when the slot holds J.l_2.a, and store it with composer.a0. Each sequence sits
                // between composer.Q with a fixed key and composer.p(false).
                composer.Q(1903673834)
                var languageHolder = composer.G()
                val empty = J.l_2.a
                val policy = J.X_2.i
                if (languageHolder == empty) {
                    // ENGLISH is only the first value; CommentaryLanguageEffect receives this
                    // state and can replace it.
                    languageHolder = J.d_2.J(CommentaryLanguage.ENGLISH, policy)
                    composer.a0(languageHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val selectedLanguage = languageHolder as d0_2<CommentaryLanguage>
                composer.p(false)
                composer.Q(1903676124)
                var commentatorHolder = composer.G()
                var displayText = ""
                if (commentatorHolder == empty) {
                    commentatorHolder = J.d_2.J("", policy)
                    composer.a0(commentatorHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val selectedCommentator = commentatorHolder as d0_2<String>
                composer.p(false)
                composer.Q(1903677855)
                var expandedHolder = composer.G()
                if (expandedHolder == empty) {
                    expandedHolder = J.d_2.J(false, policy)
                    composer.a0(expandedHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val isExpanded = expandedHolder as d0_2<Boolean>
                composer.p(false)
                // Keeps the enum's declaration order and drops languages that have no commentary.
                // A verse with only Hindi and Sanskrit entries therefore yields two chips in that
                // order.
                val availableLanguages = CommentaryLanguage.entries.filter { language ->
                    commentaries.any { it.language == language }
                }
                val languageCommentaries = commentaries.filter { it.language == selectedLanguage.value }
                // distinct keeps each author's first occurrence, so chip order follows the order
                // of the commentaries list.
                val commentators = languageCommentaries.map { it.author }.distinct().toList()
                val matchingCommentary = languageCommentaries.firstOrNull { it.author == selectedCommentator.value }
                // With the initial empty commentator name nothing matches, so the language's first
                // commentary is shown until an author is chosen.
                val commentary = matchingCommentary ?: languageCommentaries.firstOrNull()
                val text = commentary?.text
                val length = text?.length ?: 0
                // Long commentaries are cut to 1500 characters until expanded
                val isLong = length > 1500
                if (isLong && !isExpanded.value) {
                    // A 2000-character text shows its first 1500 characters plus "...", 1503 in
                    // all, with the "Read more..." toggle below. Once expanded, the full text is
                    // shown.
                    displayText = commentary?.text?.take(1500) + "..."
                } else if (commentary != null) {
                    val fullText = commentary.text
                    if (fullText != null) {
                        displayText = fullText
                    }
                }
                composer.Q(1903700381)
                // The language effect is rebuilt when either language setting state or the
                // available-language list changes; J.d_2.e then runs it keyed on commentaries.
                val languageEffectInvalid = composer.f(commentaryLanguageState) or composer.h(availableLanguages) or
                    composer.f(languageState)
                var languageEffect = composer.G()
                if (languageEffectInvalid || languageEffect == empty) {
                    languageEffect = CommentaryLanguageEffect(
                        availableLanguages, commentaryLanguageState, languageState, selectedLanguage, null
                    )
                    composer.a0(languageEffect)
                }
                val syncLanguage = languageEffect as CommentaryLanguageEffect
                composer.p(false)
                J.d_2.e(composer, syncLanguage, commentaries)
                val currentLanguage = selectedLanguage.value
                composer.Q(1903725411)
                // Rebuilt when any of the three commentator setting states or the commentaries
                // list changes. J.d_2.f then runs it keyed on the current language and
                // commentaries, so switching language re-runs the commentator selection.
                val selectionEffectInvalid = composer.f(hindiCommentatorState) or composer.f(englishCommentatorState) or
                    composer.f(sanskritCommentatorState) or composer.h(commentaries)
                var selectionEffect = composer.G()
                if (selectionEffectInvalid || selectionEffect == empty) {
                    selectionEffect = CommentatorSelectionEffect(
                        commentaries, isExpanded, selectedLanguage, hindiCommentatorState, englishCommentatorState,
                        sanskritCommentatorState, selectedCommentator, null
                    )
                    composer.a0(selectionEffect)
                }
                val syncCommentator = selectionEffect as CommentatorSelectionEffect
                composer.p(false)
                // Moves theme's slot (mask 0x70) three bits up to 0x380. That is the third slot,
                // matching theme's position in languageChip.
                val shiftedFlags = dirty shl 3
                J.d_2.f(currentLanguage, commentaries, syncCommentator, composer)
                // The column started here pairs with the composer.p(true) after the commentary
                // block. Each nested row is paired with its own composer.p(true).
                val columnModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val columnPolicy = r.s_2.a(r.k_2.g(12f), V.b_2.p, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = V.a_2.c(composer, columnModifier)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = t0.i_2.e
                J.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                val setLocals = t0.i_2.d
                J.d_2.Q(composer, setLocals, columnLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != columnKey) {
                    m_2.l(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = t0.i_2.c
                J.d_2.Q(composer, setModifier, columnMaterialized)
                val titleSize = l0.c_2.Q(18)
                val titleWeight = H0.l_2.i
                v1_2.b(
                    "Commentary", null, theme.textColor, titleSize, null, titleWeight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 199686, 0, 131026
                )
                composer.Q(-2138422189)
                val languageCount = availableLanguages.size
                val verticalCenter = V.b_2.m
                val surfaceColor = theme.surfaceColor
                // The language row is emitted only when two or more languages are available. Each
                // chip's click handler is remembered per language and rebuilt when that language
                // or settings changes.
                if (languageCount > 1) {
                    val rowModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), surfaceColor, x.f_2.a(8f)
                    )
                    val rowPolicy = r.O_2.a(r.k_2.a, verticalCenter, composer, 0)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = V.a_2.c(composer, rowModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    J.d_2.Q(composer, setMeasurePolicy, rowPolicy)
                    J.d_2.Q(composer, setLocals, rowLocals)
                    if (composer.O || composer.G() != rowKey) {
                        m_2.l(rowKey, composer, rowKey, setCompositeKey)
                    }
                    J.d_2.Q(composer, setModifier, rowMaterialized)
                    composer.Q(-1122571338)
                    for (language in availableLanguages) {
                        // The label is picked by enum ordinal; an ordinal above 2 throws
                        // NoWhenBranchMatchedException.
                        val label = when (language.ordinal) {
                            0 -> "Hindi"
                            1 -> "English"
                            2 -> "Sanskrit"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val isSelected = selectedLanguage.value == language
                        composer.Q(882145816)
                        val clickInvalid = composer.f(language) or composer.h(settings)
                        var click = composer.G()
                        if (clickInvalid || click == empty) {
                            click = LanguageClickHandler(language, settings, selectedLanguage, 0)
                            composer.a0(click)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = click as () -> Unit
                        composer.p(false)
                        languageChip(label, isSelected, theme, onClick, composer, shiftedFlags and 0x380)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                composer.p(false)
                composer.Q(-2138402044)
                // Commentator chips appear only when there are two or more distinct authors; a
                // single author leaves nothing to choose.
                if (commentators.size > 1) {
                    val scrollModifier = Q0.a_2.C(Q0.a_2.P(composer))
                    val chipRowPolicy = r.O_2.a(r.k_2.g(8f), verticalCenter, composer, 6)
                    val chipRowKey = composer.P
                    val chipRowLocals = composer.m()
                    val chipRowMaterialized = V.a_2.c(composer, scrollModifier)
                    val chipRowFactory = t0.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(chipRowFactory)
                    } else {
                        composer.d0()
                    }
                    J.d_2.Q(composer, t0.i_2.e, chipRowPolicy)
                    J.d_2.Q(composer, t0.i_2.d, chipRowLocals)
                    val setChipRowKey = t0.i_2.f
                    if (composer.O || composer.G() != chipRowKey) {
                        m_2.l(chipRowKey, composer, chipRowKey, setChipRowKey)
                    }
                    J.d_2.Q(composer, t0.i_2.c, chipRowMaterialized)
                    composer.Q(-1122552278)
                    for (name in commentators) {
                        val isSelected = name == selectedCommentator.value
                        val chipTextSize = l0.c_2.Q(12)
                        // A selected chip uses v_2.e text on theme.accentColor; the others use
                        // secondary text on the surface colour.
                        val chipTextColor = if (isSelected) v_2.e else theme.secondaryTextColor
                        val chipModifier = androidx.compose.foundation.a_2.a(
                            O0.p_2.S(modifierCompanion, x.f_2.a(16f)),
                            if (isSelected) theme.accentColor else surfaceColor,
                            K_2.a
                        )
                        composer.Q(882177893)
                        val clickInvalid = composer.f(name) or composer.h(settings)
                        var click = composer.G()
                        if (clickInvalid || click == empty) {
                            // Besides the name and settings, CommentatorClickHandler receives the
                            // expanded and language states.
                            click = CommentatorClickHandler(name, settings, selectedCommentator, isExpanded, selectedLanguage)
                            composer.a0(click)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = click as () -> Unit
                        composer.p(false)
                        v1_2.b(
                            name,
                            androidx.compose.foundation.layout.b_2.g(
                                androidx.compose.foundation.a_2.d(chipModifier, false, null, onClick, 7), 10f, 6f
                            ),
                            chipTextColor, chipTextSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            3072, 0, 131056
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                }
                composer.p(false)
                // With no commentary in the selected language, the italic message replaces the
                // body, the toggle and the attribution.
                if (commentary != null) {
                    composer.Q(-1864481174)
                    // Body size is fontSize and line height is fontSize plus 4, both built by
                    // l0.c_2.a0 with the same second argument; fontSize 18 gives 18 and 22.
                    val bodySize = l0.c_2.a0(fontSize, 4294967296L)
                    val bodyLineHeight = l0.c_2.a0(4 + fontSize, 4294967296L)
                    v1_2.b(
                        displayText, androidx.compose.animation.b_2.a(), theme.textColor, bodySize, null, null, null, 0L,
                        null, bodyLineHeight, 0, false, 0, 0, null, composer, 0, 0, 130032
                    )
                    composer.Q(-2138346152)
                    // The toggle lambda is created only when its slot is empty and never rebuilt,
                    // since it reaches isExpanded through the remembered state.
                    if (isLong) {
                        val toggleLabel = if (isExpanded.value) "Show less" else "Read more..."
                        val toggleSize = l0.c_2.Q(14)
                        composer.Q(-2138338248)
                        var toggle = composer.G()
                        if (toggle == empty) {
                            toggle = { isExpanded.value = !isExpanded.value }
                            composer.a0(toggle)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onToggle = toggle as () -> Unit
                        composer.p(false)
                        v1_2.b(
                            toggleLabel, androidx.compose.foundation.a_2.d(modifierCompanion, false, null, onToggle, 7),
                            theme.accentColor, toggleSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            3072, 0, 131056
                        )
                    }
                    composer.p(false)
                    val attribution = "\u2014 " + commentary.author
                    val attributionSize = l0.c_2.Q(12)
                    v1_2.b(
                        attribution, null, theme.secondaryTextColor, attributionSize, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3072, 0, 131058
                    )
                    composer.p(false)
                } else {
                    composer.Q(-1863733547)
                    val messageSize = l0.c_2.Q(14)
                    val italic = H0.j_2(1)
                    v1_2.b(
                        "No commentary available for this language.", null, theme.secondaryTextColor, messageSize,
                        italic, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131042
                    )
                    composer.p(false)
                }
                composer.p(true)
                // After the body runs, the lambda below receives modifierCompanion rather than the
                // caller's modifier.
                usedModifier = modifierCompanion
            } else {
                composer.L()
                usedModifier = modifier
            }
            // Registered on every path except the early return for an empty list, which registers
            // its own; changed or 1 sets bit 0 for the re-run.
            composer.r()?.d = { nextComposer, _ ->
                commentarySection(commentaries, theme, fontSize, settings, usedModifier, nextComposer, changed or 1)
            }
        }

        /**
         * Same NaN rule as roundToIntChecked, for Double to Long. Math.round saturates
         * out-of-range values at the Long bounds.
         */
        @JvmStatic
        fun roundToLongChecked(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Builds a new O0.c_2 from two 1.0f values on every call.
         */
        @JvmStatic
        fun defaultDensity(): O0.c_2 {
            return O0.c_2(1.0f, 1.0f)
        }

        /**
         * Maps the three known hyphens codes to names: 1, 2 and Int.MIN_VALUE. Any other value
         * prints "Invalid".
         */
        @JvmStatic
        fun hyphensToString(hyphens: Int): String {
            if (hyphens == 1) {
                return "Hyphens.None"
            }
            if (hyphens == 2) {
                return "Hyphens.Auto"
            }
            if (hyphens == Int.MIN_VALUE) {
                return "Hyphens.Unspecified"
            }
            return "Invalid"
        }

        /**
         * Font-size picker: a title, then a row with a small "A", a slider and a large "A", then a
         * preview line drawn at the current size. The slider reports through onFontSizeChange, but
         * this function only shows the fontSize it is given, so the caller has to pass the new
         * value back in.
         */
        @JvmStatic
        fun fontSizeSection(
            fontSize: Float,
            theme: ReaderTheme,
            onFontSizeChange: (Float) -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(1879601531)
            // Flags as in commentarySection: fontSize is 4 or 2, theme 32 or 16, onFontSizeChange
            // 256 or 128. The body is skipped only when all three read 2 (146 under 0x93) and
            // composer.x() is true.
            val dirty = changed or (if (composer.c(fontSize)) 4 else 2) or (if (composer.f(theme)) 32 else 16) or
                (if (composer.h(onFontSizeChange)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val spacing = r.k_2.g(12f)
                val modifierCompanion = V.l_2.a
                val columnPolicy = r.s_2.a(spacing, V.b_2.p, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = V.a_2.c(composer, modifierCompanion)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = t0.i_2.e
                J.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                val setLocals = t0.i_2.d
                J.d_2.Q(composer, setLocals, columnLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != columnKey) {
                    m_2.l(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = t0.i_2.c
                J.d_2.Q(composer, setModifier, columnMaterialized)
                val titleSize = l0.c_2.Q(18)
                val titleWeight = H0.l_2.h
                v1_2.b(
                    "Font Size", null, theme.textColor, titleSize, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 199686, 0, 131026
                )
                val rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val verticalCenter = V.b_2.n
                val rowPolicy = r.O_2.a(r.k_2.g(8f), verticalCenter, composer, 54)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = V.a_2.c(composer, rowModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, rowPolicy)
                J.d_2.Q(composer, setLocals, rowLocals)
                if (composer.O || composer.G() != rowKey) {
                    m_2.l(rowKey, composer, rowKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, rowMaterialized)
                val smallSize = l0.c_2.Q(14)
                v1_2.b(
                    "A", null, theme.secondaryTextColor, smallSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3078, 0, 131058
                )
                // The slider runs from 14 to 28, the same sizes as the two "A" labels on either
                // side.
                val range = a2.a_2(14.0f, 28.0f)
                val sliderModifier = r.Q_2.a()
                val transparent = v_2.i
                val defaultColors = P0_2.d(composer.k(G.v_2.a) as G.t_2)
                val accent = theme.accentColor
                val thumbColor: Long
                // 16L counts as unset: an accent of 16L falls back to defaultColors.a for the
                // thumb and defaultColors.b for the active track. Every other colour takes v_2.i,
                // unless that is 16L, in which case the matching defaultColors field is used.
                if (accent != 16L) {
                    thumbColor = accent
                } else {
                    thumbColor = defaultColors.a
                }
                val activeTrackColor = if (accent == 16L) defaultColors.b else accent
                val activeTickColor = if (transparent != 16L) transparent else defaultColors.c
                val inactiveTrackColor = if (transparent != 16L) transparent else defaultColors.d
                val inactiveTickColor = if (transparent != 16L) transparent else defaultColors.e
                val disabledThumbColor = if (transparent != 16L) transparent else defaultColors.f
                val disabledActiveTrackColor = if (transparent != 16L) transparent else defaultColors.g
                val disabledActiveTickColor = if (transparent != 16L) transparent else defaultColors.h
                val disabledInactiveTrackColor = if (transparent != 16L) transparent else defaultColors.i
                val disabledInactiveTickColor = if (transparent != 16L) transparent else defaultColors.j
                // The flags pass fontSize's slot unchanged (0xe) and move onFontSizeChange's slot
                // from 0x380 down to 0x70, the slot of the second argument.
                c1_2.b(
                    fontSize, onFontSizeChange, sliderModifier, false, range, 13,
                    I0_2(
                        thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
                        disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor,
                        disabledInactiveTrackColor, disabledInactiveTickColor
                    ),
                    null, composer, (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70)
                )
                val largeSize = l0.c_2.Q(28)
                v1_2.b(
                    "A", null, theme.secondaryTextColor, largeSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3078, 0, 131058
                )
                composer.p(true)
                // The label truncates: fontSize 17.8 reads "Preview text at 17pt".
                val preview = "Preview text at " + fontSize.toInt() + "pt"
                val previewSize = l0.c_2.a0(fontSize, 4294967296L)
                v1_2.b(
                    preview, null, theme.textColor, previewSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131058
                )
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                fontSizeSection(fontSize, theme, onFontSizeChange, nextComposer, changed or 1)
            }
        }

        /**
         * Places content in a popup positioned by a remembered C.n_2 built from alignment and
         * offsetProvider. The provider is rebuilt only when either input is flagged as changed.
         */
        @JvmStatic
        fun handlePopup(offsetProvider: C.o_2, alignment: V.c_2, content: R.a_2, composer: J.p_2, changed: Int) {
            composer.S(476043083)
            var dirty: Int
            if ((changed and 6) == 0) {
                // When the caller set bit 8, the provider is compared with composer.h instead of
                // composer.f. The same bit decides whether providerChanged asks composer.f again.
                dirty = (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val alignmentChanged = (dirty and 0x70) == 32
                // A slot value of 4 means the provider was reported changed; with bit 8 set,
                // composer.f is asked again.
                val providerChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.f(offsetProvider))
                var positionProvider = composer.G()
                if ((providerChanged or alignmentChanged) || positionProvider == J.l_2.a) {
                    positionProvider = C.n_2(alignment, offsetProvider)
                    composer.a0(positionProvider)
                }
                // Moves content's slot from 0x380 to 0x1c00, the fourth argument's slot in
                // R0.n_2.a, and sets 0x180 for the fixed third argument.
                R0.n_2.a(
                    positionProvider as C.n_2, null, R0.D(1, false, false), content, composer,
                    ((dirty shl 3) and 0x1c00) or 0x180, 2
                )
            }
            composer.r()?.d = { nextComposer, _ ->
                handlePopup(offsetProvider, alignment, content, nextComposer, changed or 1)
            }
        }

        /**
         * Packs first into the high 32 bits and second into the low 32, masked so a negative
         * second cannot overwrite the high half: (1, -1) gives 0x00000001FFFFFFFF.
         * roundToIntOffset uses the same layout.
         */
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        /**
         * A clickable label used by the language row. When selected, it shows bold v_2.e text on
         * the accent colour; otherwise, normal-weight secondary text on v_2.h. The value 8 feeds
         * both x.f_2.a for the clip shape and the vertical padding, with 16 for horizontal
         * padding.
         */
        @JvmStatic
        fun languageChip(
            label: String,
            selected: Boolean,
            theme: ReaderTheme,
            onClick: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(-756783268)
            var dirty: Int
            // Each slot is compared only when the caller left it at zero; a nonzero slot from the
            // caller is taken as is.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(theme)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
            }
            // Skips when all four slots read 2 (1170 under 0x493) and composer.x() is true.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val textSize = l0.c_2.Q(14)
                val fontWeight = if (selected) H0.l_2.h else H0.l_2.f
                val textColor = if (selected) v_2.e else theme.secondaryTextColor
                val modifierCompanion = V.l_2.a
                val padding = 8f
                val clipped = O0.p_2.S(modifierCompanion, x.f_2.a(padding))
                val background: Long
                if (selected) {
                    background = theme.accentColor
                } else {
                    background = v_2.h
                }
                v1_2.b(
                    label,
                    androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.a_2.d(
                            androidx.compose.foundation.a_2.a(clipped, background, K_2.a), false, null, onClick, 7
                        ),
                        16f, padding
                    ),
                    textColor, textSize, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    (dirty and 0xe) or 0xc00, 0, 131024
                )
            }
            composer.r()?.d = { nextComposer, _ ->
                languageChip(label, selected, theme, onClick, nextComposer, changed or 1)
            }
        }

        /**
         * Both lists passed to K0.d_2 are empty, so the paragraph is built from the plain text and
         * style alone. Ellipsis is on when overflow is 2 (Ellipsis).
         */
        @JvmStatic
        fun createParagraph(
            text: String,
            style: I_2,
            constraints: Long,
            density: O0.b_2,
            fontFamilyResolver: H0.e_2,
            maxLines: Int,
            overflow: Int
        ): C0.b_2 {
            // The overflow code is reduced to a Boolean before C0.b_2 sees it, so every code other
            // than 2 gives the same paragraph.
            return C0.b_2(K0.d_2(text, style, emptyList(), emptyList(), fontFamilyResolver, density), maxLines, overflow == 2, constraints)
        }

        /**
         * Emits one selection handle in a popup. isStartHandle, direction and handlesCrossed
         * decide which side it sits on. A start handle is on the left for Ltr without crossing, or
         * for Rtl with crossing; an end handle takes the opposite side. An uncrossed Rtl end
         * handle therefore lands on the left and gets alignment V.a_2.b.
         */
        @JvmStatic
        fun selectionHandle(
            offsetProvider: C.o_2,
            isStartHandle: Boolean,
            direction: N0.f_2,
            handlesCrossed: Boolean,
            size: Long,
            modifier: o_2,
            composer: J.p_2,
            changed: Int
        ) {
            var handleSize = size
            composer.S(-843755800)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(direction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // The size slot is never compared: it is set to 0x2000 here and then cleared by
                // the 0xe000 mask below.
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.L()
            } else {
                composer.N()
                val resolvedDirty: Int
                // handleSize keeps the caller's value only when bit 0 of changed is set and
                // composer.w() returns false. On the other path it is replaced by the constant
                // below, and the recompose lambda captures the replaced value.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    resolvedDirty = dirty and 0xe000.inv()
                } else {
                    resolvedDirty = dirty and 0xe000.inv()
                    // Both packed halves are NaN: unspecified size
                    handleSize = 9205357640488583168L
                }
                composer.q()
                val rtl = N0.f_2.Rtl
                val ltr = N0.f_2.Ltr
                val isLeft: Boolean
                if (isStartHandle) {
                    isLeft = (direction == ltr && !handlesCrossed) || (direction == rtl && handlesCrossed)
                } else {
                    isLeft = !((direction == ltr && !handlesCrossed) || (direction == rtl && handlesCrossed))
                }
                val alignment = if (isLeft) V.a_2.b else V.a_2.a
                val providerFlags = resolvedDirty and 0xe
                // The remembered C.f_2 is rebuilt when isStartHandle's slot reads 32, when the
                // provider counts as changed, or when composer.g reports a new isLeft.
                val semanticsInvalid = ((resolvedDirty and 0x70) == 32) or
                    (providerFlags == 4 || ((resolvedDirty and 8) != 0 && composer.h(offsetProvider))) or
                    composer.g(isLeft)
                var semantics = composer.G()
                if (semanticsInvalid || semantics == J.l_2.a) {
                    semantics = C.f_2(offsetProvider, isStartHandle, isLeft)
                    composer.a0(semantics)
                }
                val semanticsModifier = A0.j_2.a(modifier, false, semantics as C.f_2)
                // The view configuration read through j0_2.q goes, with handleSize and isLeft,
                // into C.d_2, which becomes the popup's content.
                val viewConfiguration = composer.k(j0_2.q) as R0_2
                // providerFlags carries the offsetProvider comparison through to handlePopup, and
                // 0x180 fills the content slot.
                handlePopup(
                    offsetProvider, alignment,
                    R.f_2.b(280174801, C.d_2(viewConfiguration, handleSize, isLeft, semanticsModifier, offsetProvider), composer),
                    composer, providerFlags or 0x180
                )
            }
            composer.r()?.d = { nextComposer, _ ->
                selectionHandle(
                    offsetProvider, isStartHandle, direction, handlesCrossed, handleSize, modifier, nextComposer,
                    changed or 1
                )
            }
        }

        /**
         * Emits the handle through r.c_2.a. Its modifier is sized by F_2.a and F_2.b via c_2.i,
         * then passed to V.a_2.a with C.j_2(isVisible, isStartHandle). modifier is compared only
         * when the caller's slot is zero, while isVisible and isStartHandle are always compared.
         */
        @JvmStatic
        fun defaultSelectionHandle(
            modifier: o_2,
            isVisible: () -> Boolean,
            isStartHandle: Boolean,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(2111672474)
            if (((((if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                    (if (composer.h(isVisible)) 32 else 16) or (if (composer.g(isStartHandle)) 256 else 128)) and 0x93)
                    == 146) && composer.x()
            ) {
                composer.L()
            } else {
                r.c_2.a(
                    composer,
                    V.a_2.a(androidx.compose.foundation.layout.c_2.i(modifier, F_2.a, F_2.b), C.j_2(isVisible, isStartHandle))
                )
            }
            composer.r()?.d = { nextComposer, _ ->
                defaultSelectionHandle(modifier, isVisible, isStartHandle, nextComposer, changed or 1)
            }
        }

        /**
         * Reads four settings as states and builds the top bar (TopBarContent with onBack) and the
         * body (SettingsContent with those states and onAboutClick) through R.f_2.b with fixed
         * keys. Both go to i0_2.a together with theme.background.
         */
        @JvmStatic
        fun settingsScreen(
            settings: SettingsStore,
            theme: ReaderTheme,
            onAboutClick: () -> Unit,
            onBack: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(919432520)
            if (((changed or (if (composer.h(settings)) 4 else 2) or (if (composer.f(theme)) 32 else 16) or
                    (if (composer.h(onAboutClick)) 256 else 128) or (if (composer.h(onBack)) 2048 else 1024)) and 0x493)
                == 1170 && composer.x()
            ) {
                composer.L()
            } else {
                val themeState = J.d_2.u(settings.themeSetting, composer)
                val languageState = J.d_2.u(settings.languageSetting, composer)
                val fontSizeState = J.d_2.u(settings.fontSizeSetting, composer)
                val displayState = J.d_2.u(settings.displaySetting, composer)
                val topBar = R.f_2.b(-456604660, TopBarContent(theme, onBack, 7), composer)
                val content = R.f_2.b(
                    -1047478185,
                    SettingsContent(theme, settings, onAboutClick, displayState, themeState, languageState, fontSizeState),
                    composer
                )
                i0_2.a(null, topBar, null, null, null, 0, theme.background, 0L, null, content, composer, 805306416, 445)
            }
            composer.r()?.d = { nextComposer, _ ->
                settingsScreen(settings, theme, onAboutClick, onBack, nextComposer, changed or 1)
            }
        }

        /**
         * Emits one layout node with measure policy C.Q_2.a and the given modifier, and runs
         * content inside it with flags 6. composer.p(true) pairs with the opening composer.U().
         */
        @JvmStatic
        fun layoutWithContent(modifier: o_2, content: R.a_2, composer: J.p_2, changed: Int) {
            composer.S(-2105228848)
            if ((((if (composer.f(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val measurePolicy = C.Q_2.a
                val compositeKey = composer.P
                val locals = composer.m()
                val materialized = V.a_2.c(composer, modifier)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, t0.i_2.e, measurePolicy)
                J.d_2.Q(composer, t0.i_2.d, locals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != compositeKey) {
                    m_2.l(compositeKey, composer, compositeKey, setCompositeKey)
                }
                J.d_2.Q(composer, t0.i_2.c, materialized)
                content.j(composer, 6)
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                layoutWithContent(modifier, content, nextComposer, changed or 1)
            }
        }

        /**
         * Theme picker: a title over a column of two rows, SATTVA with PARCHMENT and DUSK with
         * LOTUS. An option is selected when currentTheme equals its lower-case id exactly, so
         * "Sattva" with a capital matches none. Each option's click lambda calls onThemeChange
         * with that id.
         */
        @JvmStatic
        fun themeSection(
            currentTheme: String,
            theme: ReaderTheme,
            onThemeChange: (String) -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(1617515385)
            val dirty = changed or (if (composer.f(currentTheme)) 4 else 2) or (if (composer.f(theme)) 32 else 16) or
                (if (composer.h(onThemeChange)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val spacing = 12f
                val columnArrangement = r.k_2.g(spacing)
                val modifierCompanion = V.l_2.a
                val start = V.b_2.p
                val columnPolicy = r.s_2.a(columnArrangement, start, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = V.a_2.c(composer, modifierCompanion)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = t0.i_2.e
                J.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                val setLocals = t0.i_2.d
                J.d_2.Q(composer, setLocals, columnLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != columnKey) {
                    m_2.l(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = t0.i_2.c
                J.d_2.Q(composer, setModifier, columnMaterialized)
                val titleSize = l0.c_2.Q(18)
                val titleWeight = H0.l_2.h
                v1_2.b(
                    "Theme", null, theme.textColor, titleSize, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 199686, 0, 131026
                )
                val optionsPolicy = r.s_2.a(r.k_2.g(spacing), start, composer, 6)
                val optionsKey = composer.P
                val optionsLocals = composer.m()
                val optionsMaterialized = V.a_2.c(composer, modifierCompanion)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, optionsPolicy)
                J.d_2.Q(composer, setLocals, optionsLocals)
                if (composer.O || composer.G() != optionsKey) {
                    m_2.l(optionsKey, composer, optionsKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, optionsMaterialized)
                val firstRowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val rowArrangement = r.k_2.g(spacing)
                val verticalCenter = V.b_2.m
                val firstRowPolicy = r.O_2.a(rowArrangement, verticalCenter, composer, 6)
                val firstRowKey = composer.P
                val firstRowLocals = composer.m()
                val firstRowMaterialized = V.a_2.c(composer, firstRowModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, firstRowPolicy)
                J.d_2.Q(composer, setLocals, firstRowLocals)
                if (composer.O || composer.G() != firstRowKey) {
                    m_2.l(firstRowKey, composer, firstRowKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, firstRowMaterialized)
                val sattva = ReaderTheme.SATTVA
                val sattvaSelected = currentTheme == "sattva"
                val sattvaModifier = r.Q_2.a()
                composer.Q(1042715268)
                // callbackFlags == 256 means onThemeChange was reported changed, which rebuilds
                // all four remembered click lambdas; otherwise each one is created only once.
                val callbackFlags = dirty and 0x380
                val sattvaInvalid = callbackFlags == 256
                var sattvaClick = composer.G()
                val empty = J.l_2.a
                if (sattvaInvalid || sattvaClick == empty) {
                    sattvaClick = { onThemeChange("sattva") }
                    composer.a0(sattvaClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onSattvaClick = sattvaClick as () -> Unit
                composer.p(false)
                // Moves theme's slot (0x70) up to 0x380, the third slot in themeOption, and sets 6
                // for the option argument's slot.
                val optionFlags = ((dirty shl 3) and 0x380) or 6
                themeOption(sattva, sattvaSelected, theme, sattvaModifier, onSattvaClick, composer, optionFlags)
                val parchment = ReaderTheme.PARCHMENT
                val parchmentSelected = currentTheme == "parchment"
                val parchmentModifier = r.Q_2.a()
                composer.Q(1042721063)
                val parchmentInvalid = callbackFlags == 256
                var parchmentClick = composer.G()
                if (parchmentInvalid || parchmentClick == empty) {
                    parchmentClick = { onThemeChange("parchment") }
                    composer.a0(parchmentClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onParchmentClick = parchmentClick as () -> Unit
                composer.p(false)
                themeOption(parchment, parchmentSelected, theme, parchmentModifier, onParchmentClick, composer, optionFlags)
                // Pairs with the first row's composer.U(); the second row then opens inside the
                // same options column.
                composer.p(true)
                val secondRowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val secondRowPolicy = r.O_2.a(r.k_2.g(spacing), verticalCenter, composer, 6)
                val secondRowKey = composer.P
                val secondRowLocals = composer.m()
                val secondRowMaterialized = V.a_2.c(composer, secondRowModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, secondRowPolicy)
                J.d_2.Q(composer, setLocals, secondRowLocals)
                if (composer.O || composer.G() != secondRowKey) {
                    m_2.l(secondRowKey, composer, secondRowKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, secondRowMaterialized)
                val dusk = ReaderTheme.DUSK
                val duskSelected = currentTheme == "dusk"
                val duskModifier = r.Q_2.a()
                composer.Q(1042731970)
                val duskInvalid = callbackFlags == 256
                var duskClick = composer.G()
                if (duskInvalid || duskClick == empty) {
                    duskClick = { onThemeChange("dusk") }
                    composer.a0(duskClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onDuskClick = duskClick as () -> Unit
                composer.p(false)
                themeOption(dusk, duskSelected, theme, duskModifier, onDuskClick, composer, optionFlags)
                val lotus = ReaderTheme.LOTUS
                val lotusSelected = currentTheme == "lotus"
                val lotusModifier = r.Q_2.a()
                composer.Q(1042737443)
                val lotusInvalid = callbackFlags == 256
                var lotusClick = composer.G()
                if (lotusInvalid || lotusClick == empty) {
                    lotusClick = { onThemeChange("lotus") }
                    composer.a0(lotusClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onLotusClick = lotusClick as () -> Unit
                composer.p(false)
                themeOption(lotus, lotusSelected, theme, lotusModifier, onLotusClick, composer, optionFlags)
                // These three composer.p(true) calls pair, in order, with the second row, the
                // options column and the outer column; changing the nesting changes this count.
                composer.p(true)
                composer.p(true)
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                themeSection(currentTheme, theme, onThemeChange, nextComposer, changed or 1)
            }
        }

        /**
         * One theme choice: a clickable column holding a swatch in option.background, with "Aa" in
         * option.textColor above a short accent bar, followed by option.name. The swatch always
         * shows the option's own colours. The label takes the current theme's accent when selected
         * and its secondary text colour otherwise.
         */
        @JvmStatic
        fun themeOption(
            option: ReaderTheme,
            selected: Boolean,
            theme: ReaderTheme,
            modifier: o_2,
            onClick: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(1980193887)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(option)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(theme)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            if (((if ((changed and 0x6000) == 0) dirty or (if (composer.h(onClick)) 16384 else 8192) else dirty) and 0x2493)
                == 9362 && composer.x()
            ) {
                composer.L()
            } else {
                // The whole column, swatch and label together, is the click target.
                val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, onClick, 7)
                val centerHorizontally = V.b_2.q
                val spacing = 8f
                val columnPolicy = r.s_2.a(r.k_2.g(spacing), centerHorizontally, composer, 54)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = V.a_2.c(composer, clickable)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = t0.i_2.e
                J.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                val setLocals = t0.i_2.d
                J.d_2.Q(composer, setLocals, columnLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != columnKey) {
                    m_2.l(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = t0.i_2.c
                J.d_2.Q(composer, setModifier, columnMaterialized)
                val modifierCompanion = V.l_2.a
                val swatchModifier = androidx.compose.foundation.a_2.a(
                    O0.p_2.S(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 60f
                        ),
                        x.f_2.a(spacing)
                    ),
                    option.background, K_2.a
                )
                val accent = option.accentColor
                val border: o_2
                // A selected option appends a BorderModifierNodeElement of width 2 in the option's
                // accent colour, using the same corner value 8 as the swatch.
                if (selected) {
                    val shape = x.f_2.a(spacing)
                    val brush = Q_2(accent)
                    border = BorderModifierNodeElement(2f, brush, shape)
                } else {
                    border = modifierCompanion
                }
                val swatch = swatchModifier.j(border)
                val boxPolicy = r.o_2.e(V.b_2.h, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = V.a_2.c(composer, swatch)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, boxPolicy)
                J.d_2.Q(composer, setLocals, boxLocals)
                if (composer.O || composer.G() != boxKey) {
                    m_2.l(boxKey, composer, boxKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, boxMaterialized)
                val innerPolicy = r.s_2.a(r.k_2.c, centerHorizontally, composer, 48)
                val innerKey = composer.P
                val innerLocals = composer.m()
                val innerMaterialized = V.a_2.c(composer, modifierCompanion)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, innerPolicy)
                J.d_2.Q(composer, setLocals, innerLocals)
                if (composer.O || composer.G() != innerKey) {
                    m_2.l(innerKey, composer, innerKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, innerMaterialized)
                val sampleSize = l0.c_2.Q(20)
                v1_2.b(
                    "Aa", null, option.textColor, sampleSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3078, 0, 131058
                )
                // A 4-unit spacer separates "Aa" from the accent bar, which r.o_2.a builds from
                // c_2.c(…, 3f) and c_2.b(…, 0.2f).
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4f))
                r.o_2.a(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 3f), 0.2f
                        ),
                        accent, x.f_2.a(2f)
                    ),
                    composer, 0
                )
                // These two composer.p(true) calls pair with the inner column and then the box;
                // the label below sits in the outer column.
                composer.p(true)
                composer.p(true)
                val labelSize = l0.c_2.Q(12)
                val labelColor = if (selected) theme.accentColor else theme.secondaryTextColor
                v1_2.b(
                    option.name, null, labelColor, labelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 131058
                )
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                themeOption(option, selected, theme, modifier, onClick, nextComposer, changed or 1)
            }
        }

        /**
         * Chip variant that takes a modifier and wraps its label in a box. When selected, it uses
         * an accent background, v_2.e text and weight H0.l_2.h; otherwise, a v_2.h background,
         * secondary text and H0.l_2.f.
         */
        @JvmStatic
        fun selectableChip(
            label: String,
            selected: Boolean,
            theme: ReaderTheme,
            modifier: o_2,
            onClick: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(-976419727)
            if (((changed or (if (composer.g(selected)) 32 else 16) or (if (composer.f(theme)) 256 else 128) or
                    (if (composer.f(modifier)) 2048 else 1024) or (if (composer.h(onClick)) 16384 else 8192)) and 0x2493)
                == 9362 && composer.x()
            ) {
                composer.L()
            } else {
                val padding = 8f
                val chipModifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.a_2.a(
                            O0.p_2.S(modifier, x.f_2.a(padding)),
                            if (selected) theme.accentColor else v_2.h,
                            K_2.a
                        ),
                        false, null, onClick, 7
                    ),
                    16f, padding
                )
                val boxPolicy = r.o_2.e(V.b_2.h, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = V.a_2.c(composer, chipModifier)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, t0.i_2.e, boxPolicy)
                J.d_2.Q(composer, t0.i_2.d, boxLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != boxKey) {
                    m_2.l(boxKey, composer, boxKey, setCompositeKey)
                }
                J.d_2.Q(composer, t0.i_2.c, boxMaterialized)
                val textSize = l0.c_2.Q(14)
                val fontWeight = if (selected) H0.l_2.h else H0.l_2.f
                v1_2.b(
                    label, null, if (selected) v_2.e else theme.secondaryTextColor, textSize, null, fontWeight, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131026
                )
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                selectableChip(label, selected, theme, modifier, onClick, nextComposer, changed or 1)
            }
        }

        /**
         * Lays out one verse in a column: Sanskrit text with transliteration, an action row,
         * translations, a divider, then commentarySection. The eleven parameters need more than
         * the ten three-bit slots that fit in dirty, so onCopy's flag lives in extraDirty, and
         * both must read unchanged before the body is skipped.
         */
        @JvmStatic
        fun verseContent(
            verse: Verse,
            theme: ReaderTheme,
            fontSize: Float,
            isActive: Boolean,
            isSaved: Boolean,
            isEnabled: Boolean,
            settings: SettingsStore,
            onActivate: () -> Unit,
            onSave: () -> Unit,
            onShare: () -> Unit,
            onCopy: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(-858079758)
            val dirty = changed or (if (composer.h(verse)) 4 else 2) or (if (composer.f(theme)) 32 else 16) or
                (if (composer.c(fontSize)) 256 else 128) or (if (composer.g(isActive)) 2048 else 1024) or
                (if (composer.g(isSaved)) 16384 else 8192) or (if (composer.g(isEnabled)) 131072 else 65536) or
                (if (composer.h(settings)) 1048576 else 524288) or (if (composer.h(onActivate)) 8388608 else 4194304) or
                (if (composer.h(onSave)) 67108864 else 33554432) or (if (composer.h(onShare)) 536870912 else 268435456)
            val extraDirty: Int
            if (composer.h(onCopy)) {
                extraDirty = 4
            } else {
                extraDirty = 2
            }
            // 306783378 is ten slots reading 2 under mask 0x12492493.
            if ((0x12492493 and dirty) == 306783378 && (extraDirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val scrollModifier = androidx.compose.foundation.layout.b_2.f(
                    Q0.a_2.Z(androidx.compose.foundation.layout.c_2.b, Q0.a_2.P(composer)), 16f
                )
                val columnPolicy = r.s_2.a(r.k_2.g(20f), V.b_2.p, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = V.a_2.c(composer, scrollModifier)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, t0.i_2.e, columnPolicy)
                J.d_2.Q(composer, t0.i_2.d, columnLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != columnKey) {
                    m_2.l(columnKey, composer, columnKey, setCompositeKey)
                }
                J.d_2.Q(composer, t0.i_2.c, columnMaterialized)
                // Each callee gets flags in its own argument order. shifted and 0x1c00 carries
                // theme's slot to the fourth position, (dirty shr 3) and 0x380 carries isActive's
                // to the third, and shifted and 0xe000 carries fontSize's to the fifth. That
                // matches the positions of theme, isActive and fontSize in a.a_2.f.
                val shifted = dirty shl 6
                val activeFlags = shifted and 0x1c00
                val transliteration = verse.transliteration
                a.a_2.f(
                    verse.sanskrit, transliteration, isActive, theme, fontSize, null, composer,
                    ((dirty shr 3) and 0x380) or activeFlags or (shifted and 0xe000)
                )
                val highFlags = dirty shr 15
                val middleFlags = dirty shr 6
                // Same remapping for l0.c_2.c: onCopy's slot from extraDirty, for example, moves
                // 21 bits up into 0x1c00000, the eighth slot, where onCopy sits in that call.
                l0.c_2.c(
                    isEnabled, isActive, isSaved, theme, onShare, onActivate, onSave, onCopy, null, composer,
                    (highFlags and 0xe000) or ((highFlags and 0xe) or (middleFlags and 0x70) or (middleFlags and 0x380) or activeFlags) or
                        (0x70000 and middleFlags) or (0x380000 and middleFlags) or ((extraDirty shl 21) and 0x1c00000)
                )
                // Keeps theme and fontSize in place (0x3f0) and moves settings nine bits down,
                // from 0x380000 to 0x1c00, the fourth slot in both l0.c_2.n and commentarySection.
                // The verse slot is dropped because those calls receive lists taken from the
                // verse.
                val sectionFlags = (dirty and 0x3f0) or ((dirty shr 9) and 0x1c00)
                l0.c_2.n(verse.translations, theme, fontSize, settings, null, composer, sectionFlags)
                // A divider tinted by v_2.b with 0.3 and theme.secondaryTextColor, the same call
                // navigationButtons makes.
                a0_2.b(null, 0.0f, v_2.b(0.3f, theme.secondaryTextColor), composer, 0, 3)
                commentarySection(verse.commentaries, theme, fontSize, settings, null, composer, sectionFlags)
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                verseContent(
                    verse, theme, fontSize, isActive, isSaved, isEnabled, settings, onActivate, onSave, onShare, onCopy,
                    nextComposer, changed or 1
                )
            }
        }

        /**
         * Pages through dataService.verses. The pager starts at the index of verseId, or at page 0
         * when that id is not found. A coroutine scope is remembered once, while the page-count
         * lambda and VersePageEffect are rebuilt when their inputs change. The top bar, bottom bar
         * and pager content all share one pagerState.
         */
        @JvmStatic
        fun verseScreen(
            verseId: String,
            dataService: DataService,
            settings: SettingsStore,
            readingProgress: C0.p_2,
            audioService: AudioService,
            theme: ReaderTheme,
            onSettingsClick: () -> Unit,
            onBack: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(281061736)
            if (((changed or (if (composer.f(verseId)) 4 else 2) or (if (composer.h(dataService)) 32 else 16) or
                    (if (composer.h(settings)) 256 else 128) or (if (composer.h(readingProgress)) 2048 else 1024) or
                    (if (composer.h(audioService)) 16384 else 8192) or (if (composer.f(theme)) 131072 else 65536) or
                    (if (composer.h(onSettingsClick)) 1048576 else 524288) or (if (composer.h(onBack)) 8388608 else 4194304))
                    and 0x492493) != 4793490 || !composer.x()
            ) {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val verses = dataService.verses
                // indexOfFirst returns -1 for an unknown id, which is clamped to 0 so the pager
                // opens on the first verse.
                var initialPage = verses.indexOfFirst { it.id == verseId }
                if (initialPage < 0) {
                    initialPage = 0
                }
                val themeState = J.d_2.u(settings.themeSetting, composer)
                val languageState = J.d_2.u(settings.languageSetting, composer)
                val fontSizeState = J.d_2.u(settings.fontSizeSetting, composer)
                val playbackState = J.d_2.u(settings.playbackSetting, composer)
                val isPlayingState = J.d_2.u(audioService.isPlaying, composer)
                val currentTrackState = J.d_2.u(audioService.currentTrack, composer)
                var scopeHolder = composer.G()
                val empty = J.l_2.a
                // The scope holder is created only when its slot is empty and never rebuilt, so
                // VerseBottomBar receives the same coroutineScope on every call.
                if (scopeHolder == empty) {
                    val scope = J.d_2.x(composer)
                    val holder = J.y_2(scope)
                    composer.a0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as J.y_2).d
                composer.Q(1873941189)
                val versesChanged = composer.h(verses)
                var pageCount = composer.G()
                if (versesChanged || pageCount == empty) {
                    // The lambda captures verses, so it is rebuilt when composer.h reports a new
                    // verses value; until then, it returns the size of the list it captured.
                    pageCount = { verses.size }
                    composer.a0(pageCount)
                }
                @Suppress("UNCHECKED_CAST")
                val pageCountProvider = pageCount as () -> Int
                composer.p(false)
                val pagerState = u.H_2.b(initialPage, pageCountProvider, composer, 0, 2)
                composer.Q(1873944449)
                // VersePageEffect is rebuilt when pagerState, verses, readingProgress,
                // currentTrackState or audioService changes, and J.d_2.e runs it keyed on
                // pagerState.
                val pageEffectInvalid = composer.f(pagerState) or composer.h(verses) or composer.h(readingProgress) or
                    composer.f(currentTrackState) or composer.h(audioService)
                var pageEffect = composer.G()
                if (pageEffectInvalid || pageEffect == empty) {
                    pageEffect = VersePageEffect(pagerState, verses, readingProgress, audioService, currentTrackState, null)
                    composer.a0(pageEffect)
                }
                val onPageChange = pageEffect as VersePageEffect
                composer.p(false)
                J.d_2.e(composer, onPageChange, pagerState)
                val topBar = R.f_2.b(303621164, VerseTopBar(verses, pagerState, theme, onBack, onSettingsClick), composer)
                val bottomBar = R.f_2.b(1588683693, VerseBottomBar(pagerState, verses, theme, coroutineScope), composer)
                val content = R.f_2.b(
                    -1457814665,
                    VersePagerContent(
                        pagerState, verses, theme, settings, fontSizeState, audioService, languageState, context,
                        themeState, playbackState, isPlayingState, currentTrackState
                    ),
                    composer
                )
                i0_2.a(null, topBar, bottomBar, null, null, 0, theme.background, 0L, null, content, composer, 805306800, 441)
            } else {
                composer.L()
            }
            composer.r()?.d = { nextComposer, _ ->
                verseScreen(
                    verseId, dataService, settings, readingProgress, audioService, theme, onSettingsClick, onBack,
                    nextComposer, changed or 1
                )
            }
        }

        /**
         * A column holding a divider from a0_2.b and a row with two a0_2.d calls. Each call gets
         * its callback, its enable flag, and NavigationButtonContent with 0 for previous and 1 for
         * next.
         */
        @JvmStatic
        fun navigationButtons(
            canGoPrevious: Boolean,
            canGoNext: Boolean,
            theme: ReaderTheme,
            onPrevious: () -> Unit,
            onNext: () -> Unit,
            composer: J.p_2,
            changed: Int
        ) {
            composer.S(1854066939)
            val dirty = changed or (if (composer.g(canGoPrevious)) 4 else 2) or (if (composer.g(canGoNext)) 32 else 16) or
                (if (composer.f(theme)) 256 else 128) or (if (composer.h(onPrevious)) 2048 else 1024) or
                (if (composer.h(onNext)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.x()) {
                composer.L()
            } else {
                val modifierCompanion = V.l_2.a
                val columnPolicy = r.s_2.a(r.k_2.c, V.b_2.p, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = V.a_2.c(composer, modifierCompanion)
                val nodeFactory = t0.i_2.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = t0.i_2.e
                J.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                val setLocals = t0.i_2.d
                J.d_2.Q(composer, setLocals, columnLocals)
                val setCompositeKey = t0.i_2.f
                if (composer.O || composer.G() != columnKey) {
                    m_2.l(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = t0.i_2.c
                J.d_2.Q(composer, setModifier, columnMaterialized)
                a0_2.b(null, 0.0f, v_2.b(0.3f, theme.secondaryTextColor), composer, 0, 3)
                val rowModifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 8f, 4f
                )
                val rowPolicy = r.O_2.a(r.k_2.f, V.b_2.n, composer, 54)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = V.a_2.c(composer, rowModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                J.d_2.Q(composer, setMeasurePolicy, rowPolicy)
                J.d_2.Q(composer, setLocals, rowLocals)
                if (composer.O || composer.G() != rowKey) {
                    m_2.l(rowKey, composer, rowKey, setCompositeKey)
                }
                J.d_2.Q(composer, setModifier, rowMaterialized)
                // Flags remap slots: onPrevious moves nine bits down from 0x1c00 to the first
                // slot, and canGoPrevious moves six bits up from the first slot to 0x380, the
                // third argument's slot. The next button does the same, shifting onNext by 12 and
                // canGoNext by 3.
                a0_2.d(
                    onPrevious, null, canGoPrevious, null, null, null,
                    R.f_2.b(-933635324, NavigationButtonContent(canGoPrevious, theme, 0), composer), composer,
                    ((dirty shr 9) and 0xe) or 0x30000000 or ((dirty shl 6) and 0x380), 506
                )
                a0_2.d(
                    onNext, null, canGoNext, null, null, null,
                    R.f_2.b(1224341677, NavigationButtonContent(canGoNext, theme, 1), composer), composer,
                    ((dirty shr 12) and 0xe) or 0x30000000 or ((dirty shl 3) and 0x380), 506
                )
                composer.p(true)
                composer.p(true)
            }
            composer.r()?.d = { nextComposer, _ ->
                navigationButtons(canGoPrevious, canGoNext, theme, onPrevious, onNext, nextComposer, changed or 1)
            }
        }

        // Waits until every pointer of an event is up
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: y_2): i_2 {
            // Reads events with n0.j_2.Main and returns the first one in which p_2.a holds for
            // every change; an event with no changes is returned at once.
            var event = scope.a(n0.j_2.Main) as i_2
            while (true) {
                val changes = event.a as List<*>
                val size = changes.size
                var index = 0
                while (index < size) {
                    if (!p_2.a(changes[index] as r_2)) {
                        break
                    }
                    index++
                }
                if (index >= size) {
                    return event
                }
                event = scope.a(n0.j_2.Main) as i_2
            }
        }

        /**
         * Looks up the ranges for both rects and returns H_2.b if either is missing. The result
         * takes the high half of startRange and the low half of endRange. Ranges packed like
         * packInts(3, 7) and packInts(10, 15) therefore yield 3 and 15, which go to l0.c_2.m.
         */
        @JvmStatic
        fun rangeBetweenRects(state: O_2, startRect: d_2, endRect: d_2, granularity: Int): Long {
            val startRange = rangeInRect(state, startRect, granularity)
            if (H_2.b(startRange)) {
                return H_2.b
            }
            val endRange = rangeInRect(state, endRect, granularity)
            if (H_2.b(endRange)) {
                return H_2.b
            }
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, start)
            val end = (endRange and 0xffffffffL).toInt()
            return l0.c_2.m(min, Math.max(end, end))
        }

        /**
         * Returns a copy two slots longer, with first and second inserted at index and index + 1:
         * [a, b, c] with index 1 gives [a, first, second, b, c]. The tail is copied before the
         * pair is written. index may equal array.size, which appends.
         */
        @JvmStatic
        fun insertPairAt(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        /**
         * At a line's start (h) or end (d with false), compares layoutResult.i(offset) with
         * a(offset). Elsewhere it compares a(offset) with a(offset - 1), so offset - 1 is read
         * only for offsets strictly inside a line.
         */
        @JvmStatic
        fun hasDirectionChangeAt(layoutResult: C0.F_2, offset: Int): Boolean {
            val line = layoutResult.e(offset)
            if (if (offset != layoutResult.h(line) && offset != layoutResult.d(line, false)) {
                    layoutResult.a(offset) != layoutResult.a(offset - 1)
                } else {
                    layoutResult.i(offset) != layoutResult.a(offset)
                }
            ) {
                return true
            }
            return false
        }

        /**
         * Handles one press of a mouse gesture. It counts consecutive clicks and picks a selection
         * adjustment from that count. It starts the selection through manager.v when the Y_2 in
         * manager.b allows it, then follows the drag. The previous down change is kept in
         * clickCounter.g, so the count carries over between calls.
         */
        @JvmStatic
        suspend fun detectMouseSelection(scope: y_2, manager: A.F_2, clickCounter: C.l_2, downEvent: i_2) {
            val previous = clickCounter.g as r_2?
            val down = (downEvent.a as List<*>)[0] as r_2
            if (previous != null) {
                val elapsed = down.b - previous.b
                val viewConfiguration = clickCounter.f as R0_2
                // A click extends the count only when it arrives within viewConfiguration.e() of
                // the previous one and within slop of its position. The slop is scaled by C_2.a
                // when the previous change's i is 2. Three quick clicks on one spot reach a count
                // of 3.
                if (elapsed < viewConfiguration.e()) {
                    val slop = if (previous.i == 2) viewConfiguration.a() * C_2.a else viewConfiguration.a()
                    if (c_2.c(c_2.g(previous.c, down.c)) < slop) {
                        clickCounter.e++
                    } else {
                        clickCounter.e = 1
                    }
                } else {
                    clickCounter.e = 1
                }
            } else {
                clickCounter.e = 1
            }
            // Stored before the selection check, so counting continues even when no selection
            // starts.
            clickCounter.g = down
            val firstChange = (downEvent.a as List<*>)[0] as r_2
            val clicks = clickCounter.e
            // One click selects characters, two select words, more select paragraphs
            val adjustment = if (clicks != 1) (if (clicks != 2) C.t_2.f else C.t_2.e) else C.t_2.d
            val position = firstChange.c
            val selectionState = manager.b as Y_2
            val started: Boolean
            // A selection starts only when selectionState.h() is true, j().a.a has non-zero length
            // and d?.d() is non-null. In that case l is set to the press position, q to -1, and
            // f(true) is called before manager.v.
            if (selectionState.h() && selectionState.j().a.a.length != 0 && selectionState.d?.d() != null) {
                selectionState.i?.b()
                selectionState.l = position
                selectionState.q = -1
                selectionState.f(true)
                manager.v(selectionState.j(), selectionState.l, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            // The drag runs through C_2.c with B1.l_2(manager, 1, adjustment), and after
            // completion the same change cleanup as in detectDragAfterLongPress runs. No
            // CancellationException is caught here, so cancellation propagates directly.
            val dragCompleted = C_2.c(scope, firstChange.a, B1.l_2(manager, 1, adjustment)) as Boolean
            if (dragCompleted) {
                val changes = scope.h.u.a as List<*>
                for (index in changes.indices) {
                    val change = changes[index] as r_2
                    if (p_2.b(change)) {
                        change.a()
                    }
                }
            }
        }
    }
}
