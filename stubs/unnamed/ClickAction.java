/*
 * Stand-in for kotlin.jvm.functions.Function0 as Compose's onClick type (() -> Unit): a lambda with
 * no arguments.
 */
package unnamed;

public interface ClickAction extends LambdaFunction, kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
