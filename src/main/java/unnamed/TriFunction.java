/*
 * A LambdaFunction that takes three untyped arguments and returns an untyped result.
 */
package unnamed;

public interface TriFunction extends LambdaFunction {
    Object invoke(Object self, Object other, Object result);
}
