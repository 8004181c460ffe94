/*
 * A character predicate that is true only when both wrapped predicates match. The second is tested
 * only after the first matches.
 */
package unnamed;

public final class AndCharMatcher extends CharPredicate {
    public final CharPredicate first;
    public final CharPredicate second;

    @Override
    public final String toString() {
        return "CharMatcher.and(" + this.first + ", " + this.second + ")";
    }

    public AndCharMatcher(CharPredicate first, CharPredicate second) {
        this.first = first;
        // The second predicate is null-checked here, so a null one throws at construction.
        second.getClass();
        this.second = second;
    }

    @Override
    public final boolean matches(char c) {
        return this.first.matches(c) && this.second.matches(c);
    }
}
