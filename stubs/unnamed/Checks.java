/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under its new name: equality and the
 * lateinit-property check.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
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
