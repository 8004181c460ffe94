/*
 * The app's theme settings as DataLoadCoroutine's theme task reads them: the theme's name ("sattva"
 * or "dusk") and its background colour (a packed Compose colour value).
 */
package unnamed;

public final class ThemeSettings {
    public final String themeName;
    public final long backgroundColor;

    public ThemeSettings(String themeName, long backgroundColor) {
        this.themeName = themeName;
        this.backgroundColor = backgroundColor;
    }
}
