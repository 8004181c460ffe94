/*
 * Stand-in for a log helper (android.util.Log.w with a fixed tag) under a new name.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("GitaVani", message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
