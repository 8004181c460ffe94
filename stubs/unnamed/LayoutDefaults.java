/*
 * Stand-in for activity-compose's ComponentActivityKt DefaultActivityContentLayoutParams under its
 * new name: the wrap-content layout params that setContent uses for the compose view.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    public static final ViewGroup.LayoutParams CONTENT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutDefaults() {
    }
}
