/*
 * An IllegalArgumentException subtype with a message-only constructor and a message-with-cause
 * constructor.
 */
package unnamed;

public class MediaArgumentException extends IllegalArgumentException {
    public MediaArgumentException(String str) {
        super(str);
    }

    public MediaArgumentException(String str, Throwable cause) {
        super(str, cause);
    }
}
