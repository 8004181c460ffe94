/*
 * Stand-in for the androidx.lifecycle and Guava helpers that the app calls under this name.
 */
package unnamed;

public final class CoreUtils {
    private CoreUtils() {}

    /** androidx.lifecycle's ViewTreeLifecycleOwner.get: the nearest lifecycle owner tag up the tree. */
    public static TreeLifecycleOwner findLifecycleOwner(android.view.View view) {
        Object tag = ComposeUtils.findTag(view, com.rendavio.gitavani.R.id.view_tree_lifecycle_owner);
        return tag instanceof TreeLifecycleOwner ? (TreeLifecycleOwner) tag : null;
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
