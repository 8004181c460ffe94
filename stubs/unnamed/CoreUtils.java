/*
 * Stand-in for the androidx.lifecycle helper that the app calls under this name.
 */
package unnamed;

public final class CoreUtils {
    private CoreUtils() {}

    /** androidx.lifecycle's ViewTreeLifecycleOwner.get: the nearest lifecycle owner tag up the tree. */
    public static TreeLifecycleOwner findLifecycleOwner(android.view.View view) {
        Object tag = ComposeUtils.findTag(view, com.rendavio.gitavani.R.id.view_tree_lifecycle_owner);
        return tag instanceof TreeLifecycleOwner ? (TreeLifecycleOwner) tag : null;
    }
}
