/*
 * Stand-in for Compose material3's ListItem (with a clickable modifier) under its new name: adds a
 * clickable ListItem node holding the headline, the supporting and the trailing contents.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void listItem(ComposableBody headline, Function0 onClick, ComposableBody supporting, ComposableBody trailing,
            boolean selected, ModifierElement modifier, Object colors, AppComposer composer, int changed, int defaults) {
        composer.startNode("ListItem", null, onClick);
        headline.invoke(composer, 0);
        if (supporting != null) {
            supporting.invoke(composer, 0);
        }
        if (trailing != null) {
            trailing.invoke(composer, 0);
        }
        composer.endNode();
    }
}
