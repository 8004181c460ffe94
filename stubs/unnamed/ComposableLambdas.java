/*
 * Stand-in for Compose's ComposableLambdaKt (rememberComposableLambda / composableLambda) under its
 * new name: remembers a ComposableContent for the key in the composer's slots and updates its body
 * on every pass.
 */
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableBody composableLambda(int key, Object block, AppComposer composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        ComposableContent content;
        if (slot == ComposerEmpty.INSTANCE) {
            content = new ComposableContent(key, true, block);
            composer.updateRememberedValue(content);
        } else {
            content = (ComposableContent) slot;
            content.update(block);
        }
        composer.endGroup(false);
        return content;
    }

    /** A composable lambda that is not remembered (ComposableLambdaKt.composableLambdaInstance). */
    public static ComposableBody composableLambdaInstance(int key, boolean tracked, Object block) {
        return new ComposableContent(key, tracked, block);
    }
}
