/*
 * A snapshot for the global state. C and u create nested snapshots through vx2.b, wrapping the
 * given read and write observers. c runs o while holding the vx2.d lock, m delegates to vx2.c, and
 * w always throws an IllegalStateException. k and l call ww0.F and then throw null, so if F
 * returns they raise a NullPointerException and never return normally.
 */
package unnamed;

public final class GlobalSnapshot extends lw1 {
    @Override
    public final lw1 C(zq0 readObserver, zq0 writeObserver) {
        h9 observers = new h9(readObserver, writeObserver, (byte) 8);
        return (lw1) (px2) vx2.b(new vs0(observers, (byte) 3));
    }

    @Override
    public final void c() {
        // Holding vx2.d keeps o from running while other code holds the same lock.
        synchronized (vx2.d) {
            o();
        }
    }

    @Override
    public final void k() {
        ww0.F();
        throw null;
    }

    @Override
    public final void l() {
        ww0.F();
        throw null;
    }

    @Override
    public final void m() {
        vx2.c();
    }

    @Override
    public final px2 u(zq0 readObserver) {
        lt0 observer = new lt0(readObserver, (byte) 0);
        return (fh2) (px2) vx2.b(new vs0(observer, (byte) 3));
    }

    @Override
    public final hv0 w() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public GlobalSnapshot(long id, tx2 invalid, zq0 readObserver, zq0 writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }
}
