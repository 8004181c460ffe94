/*
 * Stand-in for Compose's Composer (ComposerImpl) under its new name. It runs the app's composable
 * lambdas for real: a slot table of keyed groups holds remembered values and the values that
 * changed(...) compares, so they survive recomposition by position; groups are matched by key as
 * Compose does. Leaf composables add UiNode entries to the tree that ComposeHostView holds; the tree
 * is built anew on every pass. State reads are observed by the host through the real snapshot
 * system, which recomposes the whole content from the root when a read state changes, so
 * shouldExecute always runs the body.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AppComposer {
    /** One group of the slot table: its key, its slots in call order and its child groups. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();

        Group(int key) {
            this.key = key;
        }
    }

    /** Position of the composer inside one group while it runs. */
    static final class Frame {
        final Group group;
        final boolean inserting;
        int slot;
        int child;
        /** A node this group opened (startReusableNode / createNode), closed by end(true). */
        UiNode node;

        Frame(Group group, boolean inserting) {
            this.group = group;
            this.inserting = inserting;
        }
    }

    private final Group root = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<UiNode> nodes = new ArrayList<>();
    private final Map<Object, Object> locals = new HashMap<>();
    private boolean composedOnce;
    private UiNode rootNode;

    /** True while the current group is new (its slots start empty). */
    public boolean inserting;
    /** Hash of the keys of the groups that enclose the current position. */
    public long compoundKeyHash;

    // ---- whole passes ----

    /** Runs one composition pass of content (a lambda taking composer and change flags). */
    public UiNode compose(Function2 content) {
        frames.clear();
        nodes.clear();
        rootNode = new UiNode("Root", null, null);
        nodes.add(rootNode);
        frames.add(new Frame(root, !composedOnce));
        inserting = !composedOnce;
        compoundKeyHash = 0L;
        try {
            content.invoke(this, 0);
            Frame top = frames.get(0);
            trim(top);
        } finally {
            composedOnce = true;
            frames.clear();
            inserting = false;
        }
        return rootNode;
    }

    public UiNode rootNode() {
        return rootNode;
    }

    // ---- groups ----

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void startGroup(int key) {
        Frame parent = top();
        List<Group> children = parent.group.children;
        Group group = null;
        if (!parent.inserting) {
            for (int i = parent.child; i < children.size(); i++) {
                if (children.get(i).key == key) {
                    group = children.remove(i);
                    children.add(parent.child, group);
                    break;
                }
            }
        }
        boolean isNew = group == null;
        if (isNew) {
            group = new Group(key);
            children.add(parent.child, group);
        }
        parent.child++;
        Frame frame = new Frame(group, parent.inserting || isNew);
        frames.add(frame);
        inserting = frame.inserting;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    private void endGroupFrame() {
        Frame frame = frames.remove(frames.size() - 1);
        trim(frame);
        if (frame.node != null) {
            nodes.remove(nodes.size() - 1);
        }
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ frame.group.key, 3);
        inserting = frames.isEmpty() ? false : top().inserting;
    }

    /** Drops the slots and child groups that this pass did not reach. */
    private void trim(Frame frame) {
        ArrayList<Object> slots = frame.group.slots;
        while (slots.size() > frame.slot) {
            forget(slots.remove(slots.size() - 1));
        }
        ArrayList<Group> children = frame.group.children;
        while (children.size() > frame.child) {
            forgetGroup(children.remove(children.size() - 1));
        }
    }

    private void forgetGroup(Group group) {
        for (Object slot : group.slots) {
            forget(slot);
        }
        for (Group child : group.children) {
            forgetGroup(child);
        }
    }

    private static void forget(Object slot) {
        if (slot instanceof RememberObserver) {
            ((RememberObserver) slot).onForgotten();
        }
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(key ^ (dataKey == null ? 0 : dataKey.hashCode()));
    }

    public AppComposer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    public RestartScope endRestartGroup() {
        endGroupFrame();
        return new RestartScope();
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endGroupFrame();
    }

    /** Defaults are computed again on every pass. */
    public boolean defaultsInvalid() {
        return true;
    }

    /** Closes the current group; isNode closes a node group too. */
    public void endGroup(boolean isNode) {
        endGroupFrame();
    }

    public void end(boolean isNode) {
        endGroupFrame();
    }

    public void endReplaceGroup() {
        endGroupFrame();
    }

    /** Keeps the rest of the current group as it was stored. */
    public void skipToGroupEnd() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    /**
     * The whole content recomposes from its root after a change, so a body whose inputs look
     * unchanged may still have read a changed state: it always runs.
     */
    public boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    // ---- slots ----

    public Object rememberedValue() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot < slots.size()) {
            return slots.get(frame.slot++);
        }
        slots.add(ComposerEmpty.INSTANCE);
        frame.slot++;
        return ComposerEmpty.INSTANCE;
    }

    /** Stores value in the slot that the last rememberedValue call read. */
    public void updateRememberedValue(Object value) {
        Frame frame = top();
        int index = frame.slot - 1;
        Object old = frame.group.slots.set(index, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    private boolean compareAndStore(Object value, boolean identity) {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot < slots.size()) {
            Object old = slots.get(frame.slot);
            boolean same = identity ? old == value : Objects.equals(old, value);
            if (!same) {
                slots.set(frame.slot, value);
            }
            frame.slot++;
            return !same;
        }
        slots.add(value);
        frame.slot++;
        return true;
    }

    public boolean changed(Object value) {
        return compareAndStore(value, false);
    }

    public boolean changedInstance(Object value) {
        return compareAndStore(value, true);
    }

    public boolean changed(int value) {
        return compareAndStore(value, false);
    }

    public boolean changedInt(int value) {
        return compareAndStore(value, false);
    }

    public boolean changed(long value) {
        return compareAndStore(value, false);
    }

    public boolean changed(float value) {
        return compareAndStore(value, false);
    }

    public boolean changedFloat(float value) {
        return compareAndStore(value, false);
    }

    public boolean changed(boolean value) {
        return compareAndStore(value, false);
    }

    public boolean changed(double value) {
        return compareAndStore(value, false);
    }

    // ---- composition locals ----

    /** Provides value for key to this and later passes (a simple CompositionLocalProvider). */
    public void provide(Object key, Object value) {
        locals.put(key, value);
    }

    /**
     * Reads a composition local: a value that was provided for key, else the key's own default when
     * the key is a kotlin Function0 (its default factory), else null.
     */
    public Object consume(Object key) {
        if (locals.containsKey(key)) {
            return locals.get(key);
        }
        if (key instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<?>) key).invoke();
        }
        return null;
    }

    // ---- nodes ----

    /** Node group of Compose's ReusableComposeNode: a group whose node createNode/useNode opens. */
    public void startReusableNode() {
        startGroup(125);
    }

    public void startNode() {
        startGroup(125);
    }

    /** Opens a container node in the current node group. */
    public void createNode(Object factory) {
        openNode(new UiNode("Layout", null, null));
    }

    public void useNode() {
        openNode(new UiNode("Layout", null, null));
    }

    private void openNode(UiNode node) {
        nodes.get(nodes.size() - 1).children.add(node);
        nodes.add(node);
        top().node = node;
    }

    public void endNode() {
        endGroupFrame();
    }

    /** Opens a container node of the given kind inside its own group; endNode closes it. */
    public UiNode startNode(String kind, String text, Function0 onClick) {
        startGroup(125);
        UiNode node = new UiNode(kind, text, onClick);
        openNode(node);
        return node;
    }

    /** Adds a leaf node under the current node. */
    public UiNode emitNode(String kind, String text, Function0 onClick) {
        UiNode node = new UiNode(kind, text, onClick);
        nodes.get(nodes.size() - 1).children.add(node);
        return node;
    }

    /** The node that the next emitted node goes under. */
    public UiNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }
}
