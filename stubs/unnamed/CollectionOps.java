/* Stand-in for kotlin.collections toSet(): an insertion-ordered set of the items. */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionOps {
    public static Set toSet(Collection items) {
        return new LinkedHashSet(items);
    }
}
