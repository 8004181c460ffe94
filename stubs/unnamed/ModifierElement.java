/*
 * Stand-in for Compose UI's Modifier type under its new name: modifiers chain with then(...). The
 * stand-in draws nothing, so a modifier only records what was asked for.
 */
package unnamed;

public interface ModifierElement {
    default ModifierElement then(ModifierElement other) {
        return other == ModifierRoot.INSTANCE ? this : this == ModifierRoot.INSTANCE ? other : new Chain(this, other);
    }

    final class Chain implements ModifierElement {
        public final ModifierElement outer;
        public final ModifierElement inner;

        public Chain(ModifierElement outer, ModifierElement inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}
