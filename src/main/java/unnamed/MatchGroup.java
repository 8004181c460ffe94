/*
 * Immutable pair of a matched string and its IndexRange, equal when both fields are equal.
 */
package unnamed;

public final class MatchGroup {

    public final String value;
    public final IndexRange range;

    public MatchGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MatchGroup)) {
            return false;
        }

        MatchGroup other = (MatchGroup) obj;

        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return value.equals(other.value)
                && range.equals(other.range);
    }

    @Override
    public final int hashCode() {
        return range.hashCode() + value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
