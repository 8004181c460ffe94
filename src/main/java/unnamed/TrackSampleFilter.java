/*
 * Records a node's d field and the f ids of those children returned by lr2.j(4, node) that the
 * filter accepts, sizing the id set for all of the children.
 */
package unnamed;

import java.util.List;

public final class TrackSampleFilter {
    public final gr2 root;
    public final pv1 ids;

    public TrackSampleFilter(lr2 node, m21 filter) {
        this.root = node.d;
        List children = lr2.j(4, node);
        this.ids = new pv1(children.size());
        int size = children.size();
        for (int i = 0; i < size; i++) {
            lr2 child = (lr2) children.get(i);
            if (filter.a(child.f)) {
                this.ids.a(child.f);
            }
        }
    }
}
