/*
 * Stand-in for androidx.lifecycle.ViewModelProvider under its new name: returns the store's view model
 * under a key, creating and storing it through the factory when there is none of that class.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelResolver {
    private final ModelStore store;
    private final ViewModelFactory factory;
    private final ViewModelExtras extras;

    public ViewModelResolver(ModelStore store, ViewModelFactory factory, ViewModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(KClass modelClass, String key) {
        Object model = store.get(key);
        if (JvmClassMappingKt.getJavaClass(modelClass).isInstance(model)) {
            return model;
        }
        model = factory.create(modelClass, extras);
        store.put(key, model);
        return model;
    }
}
