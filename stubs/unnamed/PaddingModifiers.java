/*
 * Stand-in for Compose foundation's PaddingKt (Modifier.padding) under its new name: records the
 * horizontal and vertical padding in dp.
 */
package unnamed;

/**
 * Records padding without Compose's check that rejects negative values.
 */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static ModifierElement padding(ModifierElement modifier, float horizontal, float vertical) {
        return modifier.then(new Padding(horizontal, vertical, horizontal, vertical));
    }

    public static ModifierElement padding(ModifierElement modifier, float all) {
        return modifier.then(new Padding(all, all, all, all));
    }

    public static final class Padding implements ModifierElement {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }
}
