/*
 * Stand-in for Compose's ComposableLambdaImpl under its new name: holds a key, the tracked flag and
 * the lambda of the composable body. Invoking it opens a group with the key around the body, then
 * runs the body with the composer (and the leading scope argument when there is one).
 */
package unnamed;

public final class ComposableContent implements ComposableBody {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Swaps the body (ComposableLambdaImpl.update). */
    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppComposer c = (AppComposer) composer;
        c.startReplaceGroup(key);
        Object result = ((kotlin.jvm.functions.Function2) block).invoke(composer, changed);
        c.endGroup(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        AppComposer c = (AppComposer) composer;
        c.startReplaceGroup(key);
        Object result = block instanceof TriFunction
                ? ((TriFunction) block).invoke(scope, composer, changed)
                : ((kotlin.jvm.functions.Function3) block).invoke(scope, composer, changed);
        c.endGroup(false);
        return result;
    }
}
