/*
 * Stand-in for Compose material3's TextKt.Text(String, ...) under its new name: adds a Text node
 * with the string to the composed tree (colour, size, weight and the other styling are not drawn).
 */
package unnamed;

public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, ModifierElement modifier, long color, long fontSize, Object fontStyle,
            FontWeightValue fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, AppComposer composer,
            int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1218416440);
        composer.emitNode("Text", text, null);
        composer.endGroup(false);
    }
}
