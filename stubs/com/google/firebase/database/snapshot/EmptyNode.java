package com.google.firebase.database.snapshot;

import java.util.TreeMap;

/**
 * Stand-in for firebase-database's EmptyNode: no value, no children, no priority.
 */
public final class EmptyNode extends ChildrenNode {
    private static final EmptyNode empty = new EmptyNode();

    private EmptyNode() {
        super(new TreeMap<>(), null);
    }

    public static EmptyNode Empty() {
        return empty;
    }

    @Override
    public Node getPriority() {
        return this;
    }
}
