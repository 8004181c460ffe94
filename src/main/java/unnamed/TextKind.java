/*
 * Two kinds of text, editable and static, declared in that order.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText;

    TextKind() {
    }
}
