/*
 * Stand-in for Compose runtime's SnapshotStateKt.mutableStateOf and androidx.savedstate's
 * ViewTreeSavedStateRegistryOwner.get under their new name.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.rendavio.gitavani.R;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A snapshot state holding value, compared structurally. */
    public static ObservableState mutableStateOf(Object value) {
        return new ObservableState(value);
    }

    public static Object findSavedStateRegistryOwner(View view) {
        return findTag(view, R.id.view_tree_saved_state_registry_owner);
    }

    /** The tag under id of the view or of its nearest ancestor view that has one, else null. */
    static Object findTag(View view, int id) {
        while (view != null) {
            Object tag = view.getTag(id);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
