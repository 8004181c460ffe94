/*
 * Stand-in for kotlin stdlib CollectionsKt.firstOrNull and CollectionsKt.sorted.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static List sorted(Iterable items) {
        return kotlin.collections.CollectionsKt.sorted(items);
    }
}
