/*
 * Stand-in for Compose's ComposableLambda type under its new name: a composable lambda that can be
 * invoked with the composer and change flags, with or without a leading argument (a scope).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableBody extends Function2<Object, Object, Object>, TriFunction {
}
