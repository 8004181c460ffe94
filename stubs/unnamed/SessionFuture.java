/*
 * Stand-in for the ListenableFuture<MediaController> that media3's MediaController.Builder
 * buildAsync returns, under its new name: set once with the connected controller or an error;
 * listeners run on their executors when it completes.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Completes only once, and a later set, setException or cancel returns false. Unlike Future.get,
 * which blocks until the future is done, get here throws IllegalStateException while it is not yet
 * done.
 */
public final class SessionFuture {
    public final Looper looper;
    private boolean done;
    private boolean cancelled;
    private SessionController value;
    private Throwable error;
    private final List<Runnable> listeners = new ArrayList<>();

    public SessionFuture(Looper looper) {
        this.looper = looper;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public boolean set(SessionController controller) {
        return complete(controller, null, false);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    public boolean cancel(boolean mayInterrupt) {
        return complete(null, null, true);
    }

    private boolean complete(SessionController controller, Throwable throwable, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = controller;
            error = throwable;
            cancelled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    /** The controller; like Future.get it throws when the connection failed or was cancelled. */
    public SessionController get() throws ExecutionException {
        synchronized (this) {
            if (!done) {
                throw new IllegalStateException("The controller is not connected yet");
            }
            if (cancelled) {
                throw new java.util.concurrent.CancellationException();
            }
            if (error != null) {
                throw new ExecutionException(error);
            }
            return value;
        }
    }
}
