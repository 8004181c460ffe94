/*
 * A CancellationException whose kind selects the stack trace fillInStackTrace installs: an empty
 * array for 0, TraceDefaults.TRACE for 1, and UiSupport.NO_STACK_TRACE otherwise. The no-argument
 * constructor uses kind 1 with a fixed message about leaving the composition.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompositionCancellationException extends CancellationException {
    public final byte kind;

    public CompositionCancellationException() {
        kind = 1;
        super("The coroutine was canceled because it left the composition");
    }

    @Override
    public final Throwable fillInStackTrace() {
        CancellationException result;
        switch (this.kind) {
            case 0: {
                this.setStackTrace(new StackTraceElement[0]);
                result = this;
                break;
            }
            case 1: {
                this.setStackTrace(TraceDefaults.TRACE);
                result = this;
                break;
            }
            default: {
                this.setStackTrace(UiSupport.NO_STACK_TRACE);
                result = this;
            }
        }

        return result;
    }

    /**
     * Lets callers choose both the message and the stack-trace kind.
     */
    public CompositionCancellationException(String message, byte code) {
        kind = code;
        super(message);
    }
}
