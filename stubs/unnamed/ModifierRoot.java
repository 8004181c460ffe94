/*
 * Stand-in for Compose UI's Modifier companion (the empty modifier) under its new name.
 */
package unnamed;

public final class ModifierRoot implements ModifierElement {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
    }
}
