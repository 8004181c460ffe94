/*
 * Stand-in for androidx.lifecycle.LifecycleOwner under its new name: what the view tree's
 * lifecycle-owner tag holds. getLifecycleState names the owner's current state.
 */
package unnamed;

public interface TreeLifecycleOwner {
    String getLifecycleState();
}
