/*
 * createDefaultStyle builds a fresh em with x set to z4.n, and subclasses may override either
 * method.
 */
package unnamed;

public abstract class BaseStyleProvider implements zs1 {
    public at1 createDefaultStyle() {
        uk base = z4.n;
        em style = new em();
        style.x = base;
        return style;
    }

    public void applyStyle(at1 style) {
        // Only checks that the node has the expected type
        l6 node = (l6) style;
    }
}
