/*
 * Wraps the d10 session held in owner.b, and most calls forward straight to it. The id, the two
 * flags, a lazily created x82, a set of observed sets and a hw1 of composers stay local. t raises
 * owner.A and c lowers it, so the two should be called in pairs. p adds composers to slots. u
 * removes one composer's v() from every observed set and passes the composer to slots.l, and
 * pruneRemoved does the same removal for every composer stored in slots before calling slots.b().
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ForwardingSession extends d10 {
    public final hs0 owner;
    public final hw1 slots;
    public final l72 lazyValue;
    /**
     * Stays null until the first call to o, and u and pruneRemoved skip all set work while it is
     * null.
     */
    public HashSet observers;
    public long id;
    public final boolean debuggable;
    public final boolean secure;

    public ForwardingSession(hs0 owner, long id, boolean debuggable, boolean secure, te context) {
        this.owner = owner;
        this.id = id;
        this.debuggable = debuggable;
        this.secure = secure;
        hw1 emptySet = ln2.a;
        this.slots = new hw1();
        // i() reads this value on each call and casts it to x82.
        this.lazyValue = new l72(x82.m, k02.o);
    }

    @Override
    public final void a(k10 recomposeScope, nr0 callback) {
        owner.b.a(recomposeScope, callback);
    }

    @Override
    public final hw1 b(k10 sourceScope, iu2 destinationScope, nr0 callback) {
        return owner.b.b(sourceScope, destinationScope, callback);
    }

    @Override
    public final void c() {
        owner.A--;
    }

    @Override
    public final boolean d() {
        return owner.b.d();
    }

    @Override
    public final boolean e() {
        return debuggable;
    }

    @Override
    public final boolean f() {
        return secure;
    }

    @Override
    public final long g() {
        return id;
    }

    @Override
    public final c10 h() {
        return owner.h;
    }

    @Override
    public final x82 i() {
        return (x82) lazyValue.getValue();
    }

    @Override
    public final o40 j() {
        return owner.b.j();
    }

    @Override
    public final boolean k() {
        return owner.b.k();
    }

    @Override
    public final void l(k10 recomposeScope) {
        d10 session;
        hs0 composer = owner;
        session = composer.b;
        // The session is told about owner.h before the given scope.
        session.l(composer.h);
        session.l(recomposeScope);
    }

    @Override
    public final du1 m(eu1 route) {
        return owner.b.m(route);
    }

    @Override
    public final hw1 n(k10 sourceScope, iu2 destinationScope, hw1 callback) {
        return owner.b.n(sourceScope, destinationScope, callback);
    }

    @Override
    public final void o(Set observableSet) {
        HashSet observers = this.observers;
        // Creates the holder on first use, so adding the same set twice keeps one entry.
        if (observers == null) {
            observers = new HashSet();
            this.observers = observers;
        }
        observers.add(observableSet);
    }

    @Override
    public final void p(hs0 composer) {
        slots.a(composer);
    }

    @Override
    public final void q(ih2 colorProvider) {
        owner.b.q(colorProvider);
    }

    @Override
    public final void r(k10 recomposeScope) {
        owner.b.r(recomposeScope);
    }

    @Override
    public final np s(t4 controlledCompositionKey) {
        return owner.b.s(controlledCompositionKey);
    }

    @Override
    public final void t() {
        owner.A++;
    }

    @Override
    public final void u(hs0 composer) {
        HashSet observers = this.observers;
        if (observers != null) {
            Iterator set = observers.iterator();
            while (set.hasNext()) {
                ((Set) set.next()).remove(composer.v());
            }
        }
        if (composer != null) {
            slots.l(composer);
        }
    }

    @Override
    public final void v(k10 recomposeScope) {
        owner.b.v(recomposeScope);
    }

    public final void pruneRemoved() {
        hw1 slots = this.slots;
        // Does nothing unless slots.h() is true, and slots.b() runs only in that case.
        if (slots.h()) {
            HashSet observers = this.observers;
            if (observers != null) {
                // Walks the control bytes and drops every stored composer from each observed set
                long[] control = slots.a;
                long[] longArray = control;
                // Each long packs eight control bytes, one per slot, so the element for byte i of
                // word index sits at b[index * 8 + i].
                int length = longArray.length - 2;
                if (length >= 0) {
                    int index = 0;
                    for (;;) {
                        long value = longArray[index];
                        // The negative literal equals 0x8080808080808080L, so a word is skipped
                        // only when every byte has its top bit set and bit 6 clear.
                        if ((~value << 7 & value & 0x8080808080808080L) != -9187201950435737472L) {
                            // This is 8 for every word before the last and 7 for the last one.
                            // With three longs, length is 1: word 0 scans 8 bytes, and word 1
                            // scans 7 and then ends the loop.
                            int number2 = 8 - (~(index - length) >>> 31);
                            int i = 0;
                            do {
                                // A byte below 128 has its top bit clear and marks an occupied
                                // slot.
                                if ((value & 255) < 128) {
                                    hs0 composer = (hs0) slots.b[(index << 3) + i];
                                    Iterator set = observers.iterator();
                                    for (;;) {
                                        if (!set.hasNext()) break;
                                        Set destinationScope = (Set) set.next();
                                        destinationScope.remove(composer.v());
                                    }
                                }
                                value >>= 8;
                                i++;
                            } while (i != number2);
                            if (number2 != 8) {
                                break;
                            }
                        }
                        if (index == length) {
                            break;
                        }
                        index++;
                    }
                }
            }
            slots.b();
        }
    }
}
