/*
 * An immutable pair of two values compared field by field. Equality needs the exact
 * ValuePair class, and the hash is 31 times the first hash plus the second hash.
 */
package unnamed;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ValuePair.class != object.getClass()) {
            return false;
        }
        ValuePair valuePair = (ValuePair) object;
        // Both fields must be non-null here and in hashCode, since each calls a method on them.
        return this.first.equals(valuePair.first) && this.second.equals(valuePair.second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[").append(this.first);
        // When both halves are equal the second is left out, so a pair of x and x prints as [x]
        // and a pair of x and y prints as [x, y].
        return StringBuilders.concatenate(builder, this.first.equals(this.second) ? "" : ", " + this.second, "]");
    }
}
