/*
 * Stand-in for Compose's Composer.Empty: the marker that rememberedValue returns for a slot that
 * has not been filled yet.
 */
package unnamed;

public final class ComposerEmpty {
    public static final ComposerEmpty INSTANCE = new ComposerEmpty();

    private ComposerEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
