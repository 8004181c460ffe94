/*
 * Stand-in for Compose's ScopeUpdateScope / RecomposeScopeImpl, as returned by
 * Composer.endRestartGroup: updateBlock is the lambda (composer, changed) that would re-run the
 * group. The stand-in composer recomposes from the root, so the block is only kept.
 */
package unnamed;

public final class RestartScope {
    public Object updateBlock;

    public void updateScope(Object block) {
        this.updateBlock = block;
    }
}
