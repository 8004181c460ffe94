/* Stand-in for kotlin.collections listOf(vararg) and the indices extension. */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ListOps {
    public static List listOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static List<Integer> indices(Collection collection) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) list.add(i);
        return list;
    }
}
