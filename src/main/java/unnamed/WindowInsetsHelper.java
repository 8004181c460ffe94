/*
 * Returns null when the view has no root window insets, as when it is not attached to a window.
 * Otherwise the wrapper's delegate receives the wrapper itself, the root view's bounds and the
 * root view before refreshInsets runs.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static InsetsWrapper computeInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        InsetsWrapper result = InsetsWrapper.wrap(insets, null);
        InsetsImpl delegate = result.impl;

        delegate.setRootInsets(result);
        View rootView = view.getRootView();
        delegate.copyRootViewBounds(rootView);
        delegate.setRootView(rootView);
        delegate.refreshInsets();
        return result;
    }
}
