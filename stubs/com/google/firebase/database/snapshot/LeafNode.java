package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;

/** Stand-in for Firebase Realtime Database's leaf node (firebase-database is not served): a value with a priority. */
public abstract class LeafNode implements Node {
    protected final Node priority;

    protected LeafNode(Node priority) {
        this.priority = priority == null ? ChildrenNode.EMPTY : priority;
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
