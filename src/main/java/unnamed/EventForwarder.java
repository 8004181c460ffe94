package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventForwarder implements hr1, zf0 {
    public final pr1 parent;
    public final or1 childSource;

    public EventForwarder(pr1 parent, or1 childSource) {
        this.parent = parent;
        this.childSource = childSource;
    }

    @Override
    public final void I(int windowIndex, br1 mediaId, ve1 load, hn0 media) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            // The pair passes on the shifted window index as its first element and the mapped id,
            // possibly null, as its second.
            this.parent.j.e(new kr1(this, target, load, media, (byte) 1));
        }
    }

    @Override
    public final void M(int windowIndex, br1 mediaId, ve1 load, hn0 media, int value) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new am1(this, target, load, media, value, (byte) 1));
        }
    }

    @Override
    public final void N(int windowIndex, br1 mediaId, ve1 load, hn0 media, IOException iOException, boolean z) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new pn1(this, target, load, media, iOException, z));
        }
    }

    @Override
    public final void O(int windowIndex, br1 mediaId) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new lr1(this, target, (byte) 1));
        }
    }

    @Override
    public final void a(int windowIndex, br1 mediaId, hn0 media) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new oa(this, target, media, (byte) 12));
        }
    }

    // Maps an event of the child source to the parent's index space, or null if the id is not the child's.
    public final Pair mapEventTarget(int windowIndex, br1 mediaId) {
        or1 child = this.childSource;
        br1 mapped = null;
        // A null id skips the search entirely, and the event keeps a null id with only its window
        // index shifted.
        if (mediaId != null) {
            int index = 0;
            while (true) {
                if (index >= child.c.size()) {
                    break;
                } else if (((br1) child.c.get(index)).d == mediaId.d) {
                    Object periodUid = mediaId.a;
                    Object childUid = child.b;
                    int ignored = mc2.n;
                    // The forwarded id is derived from mediaId by a, given a pair of the child's b
                    // and the original period uid.
                    mapped = mediaId.a(Pair.create(childUid, periodUid));
                    break;
                } else {
                    index++;
                }
            }
            // An id that matches none of the child's ids means the event is not the child's, so
            // every callback drops it.
            if (mapped == null) {
                return null;
            }
        }
        // Window indices are offset by child.d; for example, window 2 of a child with d = 5
        // becomes window 7 for the parent.
        return Pair.create(Integer.valueOf(windowIndex + child.d), mapped);
    }

    @Override
    public final void l(int windowIndex, br1 mediaId, Exception exc) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new oa(this, target, exc, (byte) 13));
        }
    }

    @Override
    public final void o(int windowIndex, br1 mediaId, ve1 load, hn0 media) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new kr1(this, target, load, media, (byte) 0));
        }
    }

    @Override
    public final void q(int windowIndex, br1 mediaId, int value) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new rb0((byte) 2, value, this, target));
        }
    }

    @Override
    public final void x(int windowIndex, br1 mediaId, dy0 data) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new oa(this, target, data, (byte) 14));
        }
    }

    @Override
    public final void z(int windowIndex, br1 mediaId) {
        Pair target = mapEventTarget(windowIndex, mediaId);
        if (target != null) {
            this.parent.j.e(new lr1(this, target, (byte) 0));
        }
    }
}
