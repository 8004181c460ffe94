/*
 * Stand-in for Compose UI's ComposeView / AbstractComposeView under its new name. It holds the
 * composer and the node tree of its content. Composition runs the content inside
 * Snapshot.observe, which records every snapshot state the content reads; a write to one of those
 * states (seen through the global write observer and the apply observer of the real compose
 * runtime) schedules a recomposition of the whole content on the main thread. Nothing is drawn:
 * screenText() prints the tree, tap(text) clicks the item that shows that text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public class ComposeHostView extends FrameLayout {
    private final AppComposer composer = new AppComposer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Identity set of the state objects that the last pass read. */
    private final Set<Object> readStates = Collections.newSetFromMap(new IdentityHashMap<>());
    private Function2 content;
    private Object parentContext;
    private ObserverHandle writeHandle;
    private ObserverHandle applyHandle;
    private volatile boolean applyScheduled;
    private volatile boolean invalid;
    private boolean composing;
    private UiNode tree = new UiNode("Root", null, null);

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(Function2 content) {
        this.content = content;
        startObserving();
        recompose();
    }

    private void startObserving() {
        if (writeHandle != null) {
            return;
        }
        Snapshot.Companion snapshots = Snapshot.Companion;
        // A write in the global snapshot is applied when sendApplyNotifications runs, which is
        // posted to the main thread once per batch of writes.
        writeHandle = snapshots.registerGlobalWriteObserver(state -> {
            scheduleApply();
            return kotlin.Unit.INSTANCE;
        });
        applyHandle = snapshots.registerApplyObserver((changed, snapshot) -> {
            boolean hit = false;
            synchronized (readStates) {
                for (Object state : changed) {
                    if (readStates.contains(state)) {
                        hit = true;
                        break;
                    }
                }
            }
            if (hit) {
                invalid = true;
                handler.post(this::invalidateContent);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    private void scheduleApply() {
        if (applyScheduled) {
            return;
        }
        applyScheduled = true;
        handler.post(() -> {
            applyScheduled = false;
            Snapshot.Companion.sendApplyNotifications();
        });
    }

    private void invalidateContent() {
        if (invalid && !composing) {
            recompose();
        }
    }

    /** Runs the whole content again from the root and replaces the node tree. */
    public void recompose() {
        if (content == null) {
            return;
        }
        composing = true;
        int passes = 0;
        try {
            do {
                invalid = false;
                Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
                UiNode root = Snapshot.Companion.observe(state -> {
                    reads.add(state);
                    return kotlin.Unit.INSTANCE;
                }, null, () -> composer.compose(content));
                // States created in this pass count as modified when they are written later.
                Snapshot.Companion.notifyObjectsInitialized();
                synchronized (readStates) {
                    readStates.clear();
                    readStates.addAll(reads);
                }
                tree = root;
            } while (invalid && ++passes < 16);
        } finally {
            composing = false;
        }
    }

    /** Applies pending snapshot writes now and recomposes if the content read one of them. */
    public void flush() {
        Snapshot.Companion.sendApplyNotifications();
        invalidateContent();
    }

    public UiNode getTree() {
        return tree;
    }

    /** The composed screen as text: one line per node, indented by depth. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (UiNode child : tree.children) {
            child.print(out, 0);
        }
        return out.toString();
    }

    /**
     * Taps the first clickable node that shows exactly text (itself or in a child, or as all its
     * text joined); when none does, the first clickable node whose text contains it. Returns false when no node matches.
     */
    public boolean tap(String text) {
        UiNode node = findClickable(tree, text, true);
        if (node == null) {
            node = findClickable(tree, text, false);
        }
        if (node == null) {
            return false;
        }
        node.onClick.invoke();
        flush();
        return true;
    }

    /** Types text into the first text field whose label is label. Returns false when there is none. */
    public boolean type(String label, String text) {
        UiNode field = findField(tree, label);
        if (field == null) {
            return false;
        }
        field.onValueChange.invoke(text);
        flush();
        return true;
    }

    private static UiNode findField(UiNode node, String label) {
        if (node.onValueChange != null && node.kind.equals("Field " + label)) {
            return node;
        }
        for (UiNode child : node.children) {
            UiNode found = findField(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static UiNode findClickable(UiNode node, String text, boolean exact) {
        if (node.onClick != null) {
            if (exact ? node.hasText(text) || node.allText().equals(text) : node.allText().contains(text)) {
                return node;
            }
        }
        for (UiNode child : node.children) {
            UiNode found = findClickable(child, text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Stops observing state changes (the composition is disposed). */
    public void disposeComposition() {
        if (writeHandle != null) {
            writeHandle.dispose();
            applyHandle.dispose();
            writeHandle = null;
            applyHandle = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }
}
