/*
 * Deactivates target according to kind. Kind 0 treats it as a paired controller and deactivates
 * both halves, kind 1 as a ToggleHandle, and any other value as a StateHandle.
 */
package unnamed;

public final class ClosureRunner {
    public final Object target;
    public final byte kind;

    public ClosureRunner(CallbackOwner cont, Object target, byte id) {
        this.kind = id;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                PairHolder controller = (PairedController) this.target;
                ((PrimaryHandle) controller.first).setActive(false);
                ((SecondaryHandle) controller.second).setActive(false);
                break;
            case 1:
                ToggleHandle toggle = (ToggleHandle) this.target;
                toggle.setActive(false);
                break;
            default:
                StateHandle state = (StateHandle) this.target;
                state.setActive(false);
        }
    }
}
