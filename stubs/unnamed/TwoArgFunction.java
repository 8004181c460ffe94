/*
 * Stand-in for kotlin.jvm.functions.Function2 under its new name: a lambda of two untyped arguments.
 */
package unnamed;

public interface TwoArgFunction extends LambdaFunction, kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
