/*
 * Shared parts of the scripture screens: the empty serializer array that the models' serializers
 * report as their type parameters.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ScriptureUiUtils {
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private ScriptureUiUtils() {
    }
}
