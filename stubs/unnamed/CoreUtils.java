/*
 * Stand-in for kotlin stdlib helpers (CollectionsKt.listOf over an array, Intrinsics.areEqual) that
 * the app calls under this name.
 */
package unnamed;

import java.util.List;

public final class CoreUtils {
    private CoreUtils() {}

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** androidx.lifecycle's ViewTreeLifecycleOwner.get: the nearest lifecycle owner tag up the tree. */
    public static TreeLifecycleOwner findLifecycleOwner(android.view.View view) {
        Object tag = ComposeUtils.findTag(view, com.rendavio.gitavani.R.id.view_tree_lifecycle_owner);
        return tag instanceof TreeLifecycleOwner ? (TreeLifecycleOwner) tag : null;
    }

    /** Intrinsics.checkNotNull(value, message): throws NullPointerException with message for null. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Guava's Preconditions.checkState as media3 calls it. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Guava's Preconditions.checkArgument as media3 calls it. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
