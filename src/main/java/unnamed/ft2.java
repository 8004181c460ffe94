/*
 * V copies set into a new LinkedHashSet sized by vh1.R, then appends element; an element already
 * present keeps its position.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ft2 extends i01 {
    public static LinkedHashSet V(Set set, px1 element) {
        set.getClass();
        LinkedHashSet result = new LinkedHashSet(vh1.R(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
