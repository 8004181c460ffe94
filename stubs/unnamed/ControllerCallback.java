/*
 * Stand-in for media3's MediaController.Listener under its new name (the app keeps the defaults).
 */
package unnamed;

public final class ControllerCallback {
    public ControllerCallback(byte tag) {
    }
}
