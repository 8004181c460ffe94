/*
 * Pairs an int index with a ts2 target, and dispatch hands the target to the inherited k.
 */
package unnamed;

public final class ScopedAction extends o0 {
    public final int index;
    public final ts2 target;

    public ScopedAction(int index, ts2 action) {
        this.index = index;
        this.target = action;
    }

    public final void dispatch() {
        super.k(this.target);
    }
}
