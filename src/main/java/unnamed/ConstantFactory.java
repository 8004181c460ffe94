/*
 * A ValueFactory whose create() returns a new PackedColor from one of two fixed packed values:
 * kind 0 selects the first, any other kind the second. TYPE_ZERO and TYPE_ONE are shared instances
 * for the two kinds.
 */
package unnamed;

public final class ConstantFactory implements ValueFactory {

    public static final ConstantFactory TYPE_ZERO = new ConstantFactory((byte) 0);
    public static final ConstantFactory TYPE_ONE = new ConstantFactory((byte) 1);

    public final byte kind;

    public ConstantFactory(byte id) {
        this.kind = id;
    }
    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new PackedColor(5620469498617266176L);
            default:
                return new PackedColor(-72057594037927936L);
        }
    }
}
