/*
 * Supplies a rebuilt item list on demand. Each get copies the items from the source using the
 * owner's ordering and comparator state, then moves items with the stored start, end and order
 * values. It finally rebuilds from the source and the moved copy.
 */
package unnamed;

import java.util.ArrayList;

public final class SortedListFactory implements ValueSupplier {
    public final QueueOwner owner;
    public final ItemSource source;
    public final int start;
    public final int end;
    public final int order;

    public SortedListFactory(QueueOwner owner, ItemSource source, int start, int end, int order) {
        this.owner = owner;
        this.source = source;
        this.start = start;
        this.end = end;
        this.order = order;
    }

    @Override
    public final Object get() {
        QueueOwner owner = this.owner;
        ItemOrdering ordering = owner.ordering;
        ItemComparatorState comparatorState = (ItemComparatorState) owner.comparatorState;
        ItemSource src = this.source;
        // A new copy is made on every call, so each get starts from the source's items as they are
        // at that moment.
        ArrayList nonNullListCopy = QueueOwner.copyItems(src, ordering, comparatorState);
        MediaUtil.moveItems(nonNullListCopy, this.start, this.end, this.order);
        return QueueOwner.rebuild(src, nonNullListCopy, ordering, comparatorState);
    }
}
