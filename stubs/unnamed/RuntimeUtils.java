/*
 * Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner.get under its new name: walks from
 * a view up through its parents to the nearest view-model-store owner tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.rendavio.gitavani.R;

public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static Object findViewModelStoreOwner(View view) {
        return ComposeUtils.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
