/*
 * Stand-in for the Kotlin lambda base type (kotlin.jvm.internal.Lambda / kotlin.Function) under its
 * new name: the common type of the app's lambda classes.
 */
package unnamed;

public interface LambdaFunction extends kotlin.Function<Object> {
}
