/*
 * A KSerializer that also reports serializers for its type parameters, empty by default, and for
 * its child elements.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface TypedSerializer extends GeneratedSerializer
{
	/**
	 * Serializers for the type parameters; none by default.
	 */
	default KSerializer[] typeParametersSerializers()
	{
		return ScriptureUiUtils.EMPTY_SERIALIZERS;
	}

	/**
	 * Serializers for the child elements.
	 */
	KSerializer[] childSerializers();
}
