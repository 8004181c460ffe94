/*
 * Stand-in for kotlin.jvm.internal.Reflection under its new name: the Kotlin class of a Java class,
 * handed on to the real one.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass classOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
