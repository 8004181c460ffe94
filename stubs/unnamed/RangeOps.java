/* Stand-in for kotlin.ranges until(): the ints from start up to, not including, end. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RangeOps {
    public static List<Integer> until(int start, int end) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = start; i < end; i++) list.add(i);
        return list;
    }
}
