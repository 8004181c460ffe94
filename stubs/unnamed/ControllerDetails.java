/*
 * Stand-in for media3's MediaSession.ControllerInfo under its new name: who asks for the session.
 */
package unnamed;

public final class ControllerDetails {
    public final String packageName;

    public ControllerDetails(String packageName) {
        this.packageName = packageName;
    }
}
