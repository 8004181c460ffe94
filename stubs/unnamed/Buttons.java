/*
 * Stand-in for Compose material3's TextButton / RadioButton under a new name: a button adds a
 * clickable Button node showing its label; a radio button adds a RadioButton node, "(selected)"
 * when selected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    private Buttons() {
    }

    public static void textButton(String label, Function0 onClick, AppComposer composer) {
        composer.startNode("Button", null, onClick);
        composer.emitNode("Text", label, null);
        composer.endNode();
    }

    public static void radioButton(boolean selected, Function0 onClick, AppComposer composer) {
        composer.emitNode("RadioButton", selected ? "(selected)" : "( )", onClick);
    }
}
