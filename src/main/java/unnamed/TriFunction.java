/*
 * A kotlin Function that takes three untyped arguments and returns an untyped result.
 */
package unnamed;

import kotlin.Function;

public interface TriFunction extends Function<Object> {
    Object invoke(Object self, Object other, Object result);
}
