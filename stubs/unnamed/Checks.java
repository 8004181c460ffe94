/*
 * Stand-in for media3's Assertions under its new name: the argument and state checks.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    /** media3's Assertions.checkArgument. */
    public static void argument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** media3's Assertions.checkState. */
    public static void state(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
