/*
 * Stand-in for androidx.lifecycle.ViewModelStore under its new name: the view models of an owner by
 * key, kept across configuration changes and cleared when the owner is finally destroyed.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ModelStore {
    public final Map<String, Object> map = new LinkedHashMap<>();

    public final void put(String key, Object model) {
        map.put(key, model);
    }

    public final Object get(String key) {
        return map.get(key);
    }

    public final Set<String> keys() {
        return map.keySet();
    }

    public void clear() {
        map.clear();
    }
}
