/*
 * Stand-in for Compose UI's LayoutNode tree: one node of the composed screen (a text, a clickable
 * item, a row, a column, a list, a divider) that ComposeHostView holds. Nothing is drawn; the tree
 * prints as text and a clickable node can be tapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class UiNode {
    public final String kind;
    public String text;
    public Function0 onClick;
    /** The input of a text field node (TextFields.textField): takes the typed text. */
    public kotlin.jvm.functions.Function1<String, Object> onValueChange;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind, String text, Function0 onClick) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
    }

    /** All text of this node and its descendants, joined by single spaces. */
    public String allText() {
        StringBuilder sb = new StringBuilder();
        collectText(sb);
        return sb.toString().trim();
    }

    /** True when this node or a descendant shows exactly text. */
    public boolean hasText(String wanted) {
        if (wanted.equals(text)) {
            return true;
        }
        for (UiNode child : children) {
            if (child.hasText(wanted)) {
                return true;
            }
        }
        return false;
    }

    private void collectText(StringBuilder sb) {
        if (text != null && !text.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(text);
        }
        for (UiNode child : children) {
            child.collectText(sb);
        }
    }

    public void print(StringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(kind);
        if (onClick != null) {
            out.append(" [tap]");
        }
        if (text != null) {
            out.append(": ").append(text);
        }
        out.append('\n');
        for (UiNode child : children) {
            child.print(out, depth + 1);
        }
    }
}
