/*
 * Stand-in for Compose material3's TextField under a new name: adds a "Field <label>" node showing
 * the value, whose input (ComposeHostView.type) hands the typed text to onValueChange.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextFields {
    private TextFields() {
    }

    public static void textField(String label, String value, Function1<String, Object> onValueChange, AppComposer composer) {
        composer.emitNode("Field " + label, value, null).onValueChange = onValueChange;
    }
}
