/* Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair): a map in the given order. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapOps {
    public static Map mapOf(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Pair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
