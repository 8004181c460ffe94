/*
 * Walks entry indexes of an xw2 from index up to end, jumping over each entry's span stored at j[i
 * * 5 + 3], and wraps each entry in a yw2. zw2.e() is called when table.p is set at creation or
 * when table.q no longer matches the captured count, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class SpanIterator implements Iterator, s51 {
    public final xw2 table;
    public final int end;
    public int index;
    public final int expectedModCount;

    public SpanIterator(xw2 table, int index, int end) {
        this.table = table;
        this.end = end;
        this.index = index;
        this.expectedModCount = table.q;
        if (table.p) {
            zw2.e();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        xw2 table = this.table;
        if (table.q != this.expectedModCount) {
            zw2.e();
        }
        int i = this.index;
        // Example: at i = 4 with j[23] = 3, the next index is 7.
        this.index = table.j[i * 5 + 3] + i;
        return new yw2(table, i, this.expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
