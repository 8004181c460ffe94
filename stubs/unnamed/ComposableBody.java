/*
 * Stand-in for Compose's ComposableLambda type under its new name: a composable lambda that can be
 * invoked with the composer and change flags, with or without a leading argument (a scope).
 */
package unnamed;

public interface ComposableBody extends TwoArgFunction, TriFunction {
}
