package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot Node: a leaf value or a set of named children, each
 * with a priority node.
 */
public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isLeafNode();

    Node getPriority();

    Object getValue();
}
