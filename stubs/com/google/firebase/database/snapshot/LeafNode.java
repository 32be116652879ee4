package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;

/**
 * Stand-in for firebase-database's LeafNode: a node holding one value and no children.
 */
public abstract class LeafNode implements Node {
    protected final Node priority;

    protected LeafNode(Node priority) {
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }
}
