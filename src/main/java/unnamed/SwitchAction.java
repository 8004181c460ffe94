/*
 * Bundles an action with three shared state holders into a callback. When called, a passes first,
 * second, third and the action to og.d and returns the unit value me3.a. Each case of the switch
 * on the stored variant makes this same call with the same arguments.
 */
package unnamed;

public final class SwitchAction implements xq0 {
    public final byte variant;
    public final xq0 action;
    public final mw1 first;
    public final mw1 second;
    public final mw1 third;

    public SwitchAction(xq0 action, mw1 first, mw1 second, mw1 third, byte variant) {
        this.variant = variant;
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        byte variant = this.variant;
        me3 unit = me3.a;
        mw1 third = this.third;
        mw1 second = this.second;
        mw1 first = this.first;
        xq0 action = this.action;
        switch (variant) {
            case 0:
                og.d(first, second, third, action);
                return unit;
            case 1:
                og.d(first, second, third, action);
                return unit;
            default:
                og.d(first, second, third, action);
                return unit;
        }
    }
}
