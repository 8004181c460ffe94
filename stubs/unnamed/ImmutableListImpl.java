/*
 * Stand-in for Guava's ImmutableList under its new name: EMPTY is the empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ImmutableListImpl {
    public static final List EMPTY = Collections.EMPTY_LIST;
}
