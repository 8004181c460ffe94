/*
 * Delivers part of a cv2 state to an nb2 listener passed as the argument, with the variant byte
 * choosing the callback. Most cases forward a single field. Cases 8 and 10 pass two values, 11 and
 * 19 make two calls, 20 and 22 pair a field with b, and 24 passes a value computed from the whole
 * state by ne2.H1. Any byte outside 0 to 26, negative values included, falls to the default case
 * and forwards h.
 */
package unnamed;

public final class ConsumerAction implements me1 {
    public final byte variant;
    public final cv2 state;

    public ConsumerAction(cv2 state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final void b(Object obj) {
        switch (this.variant) {
            // The argument must be an nb2, otherwise the cast throws a ClassCastException before
            // any callback runs.
            case 0:
                ((nb2) obj).e(this.state.j);
                break;
            case 1:
                ((nb2) obj).k(this.state.k);
                break;
            case 2:
                ((nb2) obj).H(this.state.l);
                break;
            case 3:
                ((nb2) obj).m(this.state.o);
                break;
            case 4:
                ((nb2) obj).B(this.state.p);
                break;
            case 5:
                ((nb2) obj).b(this.state.s);
                break;
            case 6:
                ((nb2) obj).F(this.state.u);
                break;
            case 7:
                ((nb2) obj).j(this.state.D);
                break;
            case 8:
                ((nb2) obj).K(this.state.x.a, this.state.x.b);
                break;
            case 9:
                ((nb2) obj).y(this.state.q);
                break;
            case 10:
                ((nb2) obj).T(this.state.v, this.state.w);
                break;
            case 11:
                ((nb2) obj).t(this.state.t.a);
                ((nb2) obj).L(this.state.t);
                break;
            case 12:
                ((nb2) obj).E(this.state.z);
                break;
            case 13:
                ((nb2) obj).D(this.state.a);
                break;
            case 14:
                ((nb2) obj).S(this.state.f);
                break;
            case 15:
                ya2 ya2 = this.state.f;
                String str = hf3.a;
                ((nb2) obj).P(ya2);
                break;
            case 16:
                ((nb2) obj).p(this.state.n);
                break;
            case 17:
                ((nb2) obj).Q(this.state.B);
                break;
            case 18:
                ((nb2) obj).i(this.state.C);
                break;
            case 19:
                ((nb2) obj).g(this.state.i);
                ((nb2) obj).r(this.state.i);
                break;
            case 20:
                ((nb2) obj).v(this.state.d, this.state.b);
                break;
            case 21:
                ((nb2) obj).G(this.state.d);
                break;
            case 22:
                ((nb2) obj).w(this.state.c, this.state.b);
                break;
            case 23:
                ((nb2) obj).c(this.state.e);
                break;
            case 24:
                ((nb2) obj).U(ne2.H1(this.state));
                break;
            case 25:
                ((nb2) obj).C(this.state.m);
                break;
            case 26:
                ((nb2) obj).d(this.state.g);
                break;
            default:
                ((nb2) obj).J(this.state.h);
                break;
        }
    }
}
