/*
 * Holds the static LocalProvider DEFAULT, created once when the class loads.
 */
package unnamed;

public abstract class SharedConfig {
    public static final LocalProvider DEFAULT = new LocalProvider(new ValueFactory((byte) 7), (byte) 0);

    public SharedConfig() {
    }
}
