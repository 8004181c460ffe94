/*
 * Configures a node from a selected flag, a role and a click callback: g creates a fresh nq2 with
 * these values, and h updates an existing node in place. equals and hashCode use the same three
 * values. onClick is compared by identity, so a new callback instance counts as a change.
 */
package unnamed;

final class SurfaceModifierElement extends ft1 {
    public final boolean selected;
    public final cl2 role;
    public final xq0 onClick;

    public SurfaceModifierElement(boolean selected, cl2 role, xq0 onClick) {
        this.selected = selected;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj != null && SurfaceModifierElement.class == obj.getClass() && this.selected == ((SurfaceModifierElement) obj).selected && this.role.equals(((SurfaceModifierElement) obj).role) && this.onClick == ((SurfaceModifierElement) obj).onClick;
        }
        return true;
    }

    @Override
    public final at1 g() {
        xq0 onClick = this.onClick;
        cl2 role = this.role;
        nq2 node = new nq2(null, null, true, true, null, role, onClick);
        node.V = this.selected;
        return node;
    }

    @Override
    public final int hashCode() {
        // The constant arguments passed to the node are folded into the seed.
        int seed = ((Boolean.hashCode(this.selected) * 29791 + 1231) * 31 + 1231) * 31;
        return this.onClick.hashCode() + cm0.b(this.role.a, seed, 31);
    }

    @Override
    public final void h(at1 node) {
        nq2 target = (nq2) node;
        boolean current = target.V;
        boolean selected = this.selected;
        // V is written and hv0.C is called only when the selected flag has changed, but role and
        // onClick are passed to h1 on every update.
        if (current != selected) {
            target.V = selected;
            hv0.C(target);
        }
        target.h1(null, null, true, true, null, this.role, this.onClick);
    }
}
