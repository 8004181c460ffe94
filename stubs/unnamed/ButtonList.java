/*
 * Stand-in for Guava's ImmutableList<CommandButton> as media3's session builder keeps it (custom
 * layout, media button preferences, command buttons); the app sets none.
 */
package unnamed;

import java.util.ArrayList;

public final class ButtonList extends ArrayList<Object> {
}
