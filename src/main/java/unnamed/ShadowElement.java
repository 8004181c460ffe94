/*
 * Builds a shadow layer with a fixed elevation of 3 and fixed ambient and spot colors, so only the
 * shape and the clip flag vary between instances. g creates an il node around a ra1 block bound to
 * this element. h stores a fresh block in an existing node's x. When layer.j.w is set, h also
 * passes the block to the coordinator found by gj.L(layer, 2).
 */
package unnamed;

public final class ShadowElement extends ft1 {
    public final ot2 shape;
    public final boolean clip;

    public ShadowElement(ot2 shape, boolean clip) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object obj) {
        // Elevation and both shadow colors are constants, so only shape and clip can differ.
        boolean colorsEqual = rd3.a(-72057594037927936L, -72057594037927936L);
        if (this != obj) {
            // instanceof is used here, so any ShadowElement with an equal shape and the same clip
            // flag is equal.
            return (obj instanceof ShadowElement) && od0.b(3.0F, 3.0F) && this.shape.equals(((ShadowElement) obj).shape) && this.clip == ((ShadowElement) obj).clip && colorsEqual && colorsEqual;
        }
        return true;
    }

    @Override
    public final at1 g() {
        return new il(new ra1(this, (byte) 18));
    }

    @Override
    public final void h(at1 node) {
        il layer = (il) node;
        ra1 block = new ra1(this, (byte) 18);
        layer.x = block;
        if (layer.j.w) {
            r02 coordinator = gj.L(layer, 2).E;
            // A null coordinator skips the B1 call, but the new block has already been stored in
            // x.
            if (coordinator != null) {
                coordinator.B1(block, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The constant elevation and colors are folded into the offsets.
        int i = (this.shape.hashCode() - 943718400) * 31;
        return ((Boolean.hashCode(this.clip) + i) * 31 - 16777216) * 31 - 16777216;
    }

    @Override
    public final String toString() {
        // The constant elevation and colors are formatted through od0.c and bx.h so the string
        // shows them next to shape and clip.
        String elevation = od0.c(3.0F);
        String ambientColor = bx.h(-72057594037927936L);
        String spotColor = bx.h(-72057594037927936L);
        return cm0.l(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(elevation).append(", shape=").append(this.shape)
                .append(", clip=").append(this.clip).append(", ambientColor=").append(ambientColor).append(", spotColor="), spotColor, ")");
    }
}
