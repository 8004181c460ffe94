/*
 * Stand-in for the default factory and creation extras that a ComponentActivity gives to
 * ViewModelProvider, under its new name.
 */
package unnamed;

import android.app.Activity;

public final class ViewModelHelpers {
    private ViewModelHelpers() {
    }

    public static ViewModelFactory defaultFactory(Activity activity) {
        return new ViewModelFactory(activity.getApplication());
    }

    public static ViewModelExtras defaultExtras(Activity activity) {
        return new ViewModelExtras(activity.getApplication());
    }
}
