/*
 * Stand-in for androidx.lifecycle's default ViewModelProvider.Factory under its new name: it creates a
 * view model through its constructor taking the Application, as application view models are made,
 * else through its no-argument constructor.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelFactory {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    public Object create(KClass modelClass, ViewModelExtras extras) {
        Class<?> type = JvmClassMappingKt.getJavaClass(modelClass);
        try {
            try {
                return type.getConstructor(Application.class).newInstance(extras.application);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
