/*
 * Stand-in for androidx.core's ContextCompat.getMainExecutor under a new name.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs commands inline when already on the main thread, unlike ContextCompat, which always posts.
 */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static Executor mainExecutor(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        return command -> HandlerUtils.postOrRun(handler, command);
    }
}
