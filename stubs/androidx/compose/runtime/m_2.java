package androidx.compose.runtime;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Composer: a tree of keyed groups whose remembered slots and nodes are
 * kept across passes, restart scopes a host can rerun, and a frame clock the host advances. No
 * snapshots, no applier: the host drives every pass.
 */
public class m_2 {
    public static final a_2 a = new a_2();
    static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private final Group root = new Group(0);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final i0_2 locals;
    private int lastRead = -1;
    private long frameTimeMillis;

    public m_2(i0_2 locals) {
        this.locals = locals;
    }

    /** Composer.Companion: a() is Empty, what a slot holds before anything is remembered. */
    public static final class a_2 {
        public Object a() {
            return EMPTY;
        }
    }

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        Object node;
        z3_2 scope;

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        int slot;
        int child;

        Frame(Group group, boolean inserting) {
            this.group = group;
            this.inserting = inserting;
        }
    }

    // Host: one pass of content from the root.
    public void compose(Function2 content) {
        this.frames.push(new Frame(this.root, false));
        content.invoke(this, 0);
        end();
    }

    // Host: reruns the restart scopes at the root, each with its force flag.
    public void recompose() {
        // Every root scope reruns, not only invalidated ones as in Compose. Deeper scopes run only
        // through their parents, and the root frame is popped without end(), so root groups this
        // pass did not reach are kept.
        Frame frame = new Frame(this.root, false);
        this.frames.push(frame);
        for (int i = 0; i < this.root.children.size(); i++) {
            z3_2 scope = this.root.children.get(i).scope;
            if (scope != null && scope.block != null) {
                frame.child = i;
                scope.block.invoke(this, 1);
            }
        }
        this.frames.pop();
    }

    // Host: the nodes, depth first.
    public List<Object> nodes() {
        List<Object> nodes = new ArrayList<>();
        collect(this.root, nodes);
        return nodes;
    }

    private static void collect(Group group, List<Object> nodes) {
        if (group.node != null) {
            nodes.add(group.node);
        }
        for (Group child : group.children) {
            collect(child, nodes);
        }
    }

    public void advanceTimeBy(long millis) {
        this.frameTimeMillis += millis;
    }

    public long frameTimeMillis() {
        return this.frameTimeMillis;
    }

    private void start(int key) {
        Frame frame = this.frames.peek();
        List<Group> children = frame.group.children;
        Group group = frame.child < children.size() ? children.get(frame.child) : null;
        // A different key replaces the group at this position, losing its slots, node and scope;
        // Compose first looks among the remaining siblings for a group with that key and moves it.
        boolean inserting = group == null || group.key != key;
        if (inserting) {
            group = new Group(key);
            if (frame.child < children.size()) {
                children.set(frame.child, group);
            } else {
                children.add(group);
            }
        }
        frame.child++;
        this.frames.push(new Frame(group, inserting));
        this.lastRead = -1;
    }

    // Ends the current group, dropping what this pass did not reach.
    private void end() {
        Frame frame = this.frames.pop();
        List<Object> slots = frame.group.slots;
        slots.subList(frame.slot, slots.size()).clear();
        List<Group> children = frame.group.children;
        children.subList(frame.child, children.size()).clear();
        this.lastRead = -1;
    }

    // startRestartGroup
    public m_2 g(int key) {
        start(key);
        Group group = this.frames.peek().group;
        if (group.scope == null) {
            group.scope = new z3_2();
        }
        return this;
    }

    // endRestartGroup
    public z3_2 j() {
        z3_2 scope = this.frames.peek().group.scope;
        end();
        return scope;
    }

    // getSkipping
    public boolean h() {
        // Here this only means the group already existed; Compose also requires that the scope is
        // not invalidated and that providers are unchanged.
        return !this.frames.peek().inserting;
    }

    // skipToGroupEnd
    public void M() {
        Frame frame = this.frames.peek();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    // startReplaceGroup
    public void W(int key) {
        start(key);
    }

    // endReplaceGroup
    public void Q() {
        end();
    }

    // rememberedValue
    public Object D() {
        Frame frame = this.frames.peek();
        if (frame.slot < frame.group.slots.size()) {
            this.lastRead = frame.slot;
            return frame.group.slots.get(frame.slot++);
        }
        this.lastRead = -1;
        return EMPTY;
    }

    // updateRememberedValue: replaces the slot just read, or adds one
    public void t(Object value) {
        Frame frame = this.frames.peek();
        if (this.lastRead >= 0) {
            frame.group.slots.set(this.lastRead, value);
        } else {
            frame.group.slots.add(frame.slot++, value);
        }
        this.lastRead = -1;
    }

    // changed(Object)
    public boolean V(Object value) {
        Object previous = D();
        if (previous != EMPTY && Objects.equals(previous, value)) {
            return false;
        }
        t(value);
        return true;
    }

    // changedInstance
    public boolean F(Object value) {
        Object previous = D();
        if (previous == value) {
            return false;
        }
        t(value);
        return true;
    }

    // changed(Long)
    public boolean d(long value) {
        return V(value);
    }

    // consume(CompositionLocal)
    public Object n(i0_2.a_2 local) {
        return this.locals.get(local);
    }

    // getCurrentCompositionLocalMap
    public i0_2 r() {
        return this.locals;
    }

    // getApplier: the root stands in for it
    public Object i() {
        return this.root;
    }

    // startReusableNode
    public void I() {
        start(125);
    }

    // getInserting
    public boolean e() {
        return this.frames.peek().inserting;
    }

    // createNode
    public void u(Function0 factory) {
        this.frames.peek().group.node = factory.invoke();
    }

    // useNode
    public void s() {
        if (this.frames.peek().group.node == null) {
            throw new IllegalStateException("no node to use");
        }
    }

    // endNode
    public void w() {
        end();
    }

    // apply(value, block) on the current node
    public void m(Object value, Function2 block) {
        block.invoke(this.frames.peek().group.node, value);
    }

    // the compound key of the groups now open
    long keyHash() {
        long hash = 0;
        for (Frame frame : this.frames) {
            // Combines open group keys and child positions, so its values will not match Compose's
            // compound key hash.
            hash = hash * 31 + frame.group.key * 17L + frame.child;
        }
        return hash;
    }
}
