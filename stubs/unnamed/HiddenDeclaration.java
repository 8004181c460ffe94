/* Stand-in for kotlin's @Deprecated(level = HIDDEN) under its new name: marks the generated serializers. */
package unnamed;

public @interface HiddenDeclaration {
}
